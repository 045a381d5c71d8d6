/*
 * Builds the Room open helper for the skin database and hands out its single DAO. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates, drops, opens and validates the `data` table. The
 * same identity hash is passed to the helper and written into room_master_table, so the two
 * strings must stay equal. The invalidation tracker watches `data`, which is how the DAO's
 * LiveData lists refresh after a write. collectionDao builds CollectionDaoImpl lazily, once per
 * database.
 */
package com.cymevia.princessesskins.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.skins.data.CollectionDao;
import app.skins.data.CollectionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Written by hand in the form of Room 2.3's generated implementation (no annotation processor runs), so that
 * collectionDao() returns CollectionDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {

    private volatile CollectionDao _collectionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version, 1, must equal the version in AppDatabase's @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types and NOT NULL flags here must agree with the TableInfo that
                // onValidateSchema expects; otherwise a freshly created file would fail its own
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data` (`id` INTEGER NOT NULL, `file_preview` TEXT, `file_skin` TEXT, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abe3f032837bf73b1e98870d98210167')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `data`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // Without this call, writes to `data` would not reach the tracker, and observers
                // of the DAO's lists would never refresh.
                internalInitInvalidationTracker(_db);
            }

            // Runs when the file has no room_master_table, as the bundled content.db: Room then writes the hash.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsData = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are name, type, not-null flag and primary-key position.
                // Only id is a key, at position 1; id and is_favorite are NOT NULL, while the two
                // file columns may hold null.
                _columnsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsData.put("file_preview", new TableInfo.Column("file_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsData.put("file_skin", new TableInfo.Column("file_skin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsData.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoData = new TableInfo("data", _columnsData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the columns, keys and indices that the file really has. A missing table or
                // a changed column type or nullability makes the comparison below fail.
                final TableInfo _existingData = TableInfo.read(_db, "data");
                if (!_infoData.equals(_existingData)) {
                    // An invalid result stops Room from opening the database, and this message
                    // shows the expected and the found table side by side.
                    return new RoomOpenHelper.ValidationResult(false, "data(com.cymevia.princessesskins.data.CollectionItemEntity).\n"
                            + " Expected:\n" + _infoData + "\n"
                            + " Found:\n" + _existingData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "abe3f032837bf73b1e98870d98210167");
        // Keeps the name Room was given, so the helper opens that file; with a null name the
        // helper would use an in-memory database instead.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Every table that a LiveData query reads must be listed here; `data` is the only table.
        return new InvalidationTracker(this, "data");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `data`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful ran, so a failed
            // DELETE leaves the rows in place.
            super.endTransaction();
        }
    }

    @Override
    public CollectionDao collectionDao() {
        // Once the DAO exists, this fast path skips the lock. The field is volatile, so a DAO
        // built on another thread is seen fully constructed.
        if (_collectionDao != null) {
            return _collectionDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null still build only one
            // DAO.
            if (_collectionDao == null) {
                _collectionDao = new CollectionDaoImpl(this);
            }
            return _collectionDao;
        }
    }
}
