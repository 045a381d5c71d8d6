/*
 * Implements the collection DAO on a Room database. Updates go through one prepared UPDATE
 * statement inside a transaction. The two queries return LiveData that re-runs a mapping Callable
 * whenever the data table is invalidated. getAll uses CollectionItemsCallable and getFavorites
 * uses CollectionItemsFetcher; both turn cursor rows into CollectionItemEntity objects.
 */
package app.skins.data;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class CollectionDaoImpl implements CollectionDao {

    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<CollectionItemEntity> __updateAdapterOfCollectionItemEntity;

    public CollectionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfCollectionItemEntity = new EntityDeletionOrUpdateAdapter<CollectionItemEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rolls back this statement on a constraint conflict; the row to
                // change is matched by id.
                return "UPDATE OR ABORT `data` SET `id` = ?,`file_preview` = ?,`file_skin` = ?,`is_favorite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectionItemEntity value) {
                // Parameters 1 to 4 fill the SET list and parameter 5 fills the WHERE clause, so
                // the id is bound twice. For id 7, both slots 1 and 5 get 7.
                stmt.bindLong(1, value.getId());
                if (value.getFilePreview() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilePreview());
                }
                if (value.getFileSkin() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFileSkin());
                }
                // Stores the boolean as 1 for true and 0 for false, matching the nonzero test the
                // Callables use on read.
                final int _tmp = value.isFavorite() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public void update(CollectionItemEntity item) {
        // The finally block ends the transaction either way. Without setTransactionSuccessful
        // having run, that end rolls the change back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCollectionItemEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<CollectionItemEntity>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data", 0);
        // The false flag means the query is not wrapped in a transaction; the table list tells the
        // tracker which changes re-run it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new CollectionItemsCallable(this, _statement));
    }

    @Override
    public LiveData<List<CollectionItemEntity>> getFavorites() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data WHERE is_favorite = ?", 1);
        // Binding 1 selects only rows stored as favorites.
        _statement.bindLong(1, 1);
        return __db.getInvalidationTracker().createLiveData(new String[]{"data"}, false, new CollectionItemsFetcher(this, _statement));
    }
}
