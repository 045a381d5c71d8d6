/*
 * Maps the rows of the prepared statement it holds into a list of CollectionItemEntity; in the
 * code shown, that statement is the favorites query from CollectionDaoImpl.getFavorites. Each call
 * opens a cursor on the DAO's database and resolves the column indexes by name. For each row it
 * reads the id, the two file paths and the favorite flag, and it closes the cursor before
 * returning.
 */
package app.skins.data;

import android.database.Cursor;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CollectionItemsFetcher implements Callable<List<CollectionItemEntity>> {
    public final CollectionDaoImpl dao;
    public final RoomSQLiteQuery _statement;

    @Override
    public List<CollectionItemEntity> call() {
        // The statement already carries its bound favorite value, so it runs as is, with no cursor
        // copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails fast if the schema lacks a column, instead of returning
            // -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "file_preview");
            final int _cursorIndexOfFileSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "file_skin");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // The initial capacity equals the number of matched rows; an empty result gives an
            // empty list, not null.
            final List<CollectionItemEntity> _result = new ArrayList<CollectionItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CollectionItemEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFilePreview;
                // Either path can come back null when the column holds NULL.
                _tmpFilePreview = _cursor.getString(_cursorIndexOfFilePreview);
                final String _tmpFileSkin;
                _tmpFileSkin = _cursor.getString(_cursorIndexOfFileSkin);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Stored 1 maps to true and 0 to false; any other nonzero value also counts as
                // true.
                _tmpIsFavorite = _tmp != 0;
                _item = new CollectionItemEntity(_tmpId, _tmpFilePreview, _tmpFileSkin, _tmpIsFavorite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed on every exit, including exceptions from the mapping loop.
            _cursor.close();
        }
    }

    public CollectionItemsFetcher(CollectionDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    @Override
    public void finalize() {
        // Releases the pooled statement only at garbage collection, since the LiveData may call
        // this object many times.
        _statement.release();
    }
}
