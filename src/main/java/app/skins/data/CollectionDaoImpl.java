package app.skins.data;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import e.t.b_2;
import e.t.h;
import e.v.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CollectionDaoImpl implements CollectionDao {

    public final h __db;
    public final b_2<CollectionItemEntity> __insertionAdapterOfCollectionItemEntity;

    public CollectionDaoImpl(h __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Updates a row matched by id; under OR ABORT, a constraint conflict aborts only this
        // statement.
        this.__insertionAdapterOfCollectionItemEntity = new b_2<CollectionItemEntity>(__db) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `data` SET `id` = ?,`file_preview` = ?,`file_skin` = ?,`is_favorite` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f_2 stmt, CollectionItemEntity value) {
                // The id is bound twice, as the value set (1) and in the WHERE match (5).
                stmt.e.bindLong(1, value.getId());
                // Null paths become SQL NULL rather than text.
                if (value.getFilePreview() == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.getFilePreview());
                }
                if (value.getFileSkin() == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.getFileSkin());
                }
                // Stored as 0 or 1, matching the read side, where any nonzero value means true.
                final int _tmp = value.isFavorite() ? 1 : 0;
                stmt.e.bindLong(4, _tmp);
                stmt.e.bindLong(5, value.getId());
            }
        };
    }

}
