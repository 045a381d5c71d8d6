/*
 * Runs the prepared statement it is given against the DAO's database and turns each cursor row
 * into a CollectionItemEntity, returning the list. LiveData from CollectionDaoImpl.getAll calls it
 * again on each invalidation, so the same statement is reused until the object is finalized.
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

public class CollectionItemsCallable implements Callable<List<CollectionItemEntity>> {
    public final CollectionDaoImpl dao;
    public final RoomSQLiteQuery _statement;

    @Override
    public List<CollectionItemEntity> call() {
        // False skips copying the cursor, and null means no cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per call; a missing column throws rather
            // than reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "file_preview");
            final int _cursorIndexOfFileSkin = CursorUtil.getColumnIndexOrThrow(_cursor, "file_skin");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // Presizing to the row count keeps the list from growing while it fills.
            final List<CollectionItemEntity> _result = new ArrayList<CollectionItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CollectionItemEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFilePreview;
                // getString yields null for a NULL column, matching how update binds a null path.
                _tmpFilePreview = _cursor.getString(_cursorIndexOfFilePreview);
                final String _tmpFileSkin;
                _tmpFileSkin = _cursor.getString(_cursorIndexOfFileSkin);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Any nonzero value reads as true, the inverse of the 0 or 1 write in update.
                _tmpIsFavorite = _tmp != 0;
                _item = new CollectionItemEntity(_tmpId, _tmpFilePreview, _tmpFileSkin, _tmpIsFavorite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            _cursor.close();
        }
    }

    public CollectionItemsCallable(CollectionDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's pool when this object is collected; until then every
        // call reuses it.
        _statement.release();
    }
}
