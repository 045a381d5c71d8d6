/*
 * Declares the Room database: one entity at schema version 1, and the DAO accessor that
 * AppDatabase_Impl fills in.
 */
package com.cymevia.princessesskins.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.skins.data.CollectionDao;

/**
 * The bundled skin catalogue. Room's build() loads the implementation AppDatabase_Impl by name.
 */
@Database(entities = {CollectionItemEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Filled once by ContentRepository.
    public static AppDatabase instance;

    // AppDatabase_Impl implements this: it builds the DAO once and returns that same object on
    // every later call.
    public abstract CollectionDao collectionDao();
}
