package app.content;

import android.app.Application;

import androidx.room.RoomDatabase;

import app.skins.data.CollectionDao;

import com.cymevia.princessesskins.data.AppDatabase;

import e.r.v.c_2;

public final class ContentRepository {

    public final CollectionDao dao;

    public ContentRepository(Application application) {
        // Lazily create the shared database instance
        if (AppDatabase.instance == null) {
            synchronized (AppDatabase.class) {
                if (AppDatabase.instance == null) {
                    RoomDatabase.Builder builder = c_2.u(application.getApplicationContext(), AppDatabase.class, "content_v1.db");
                    builder.m = "content.db";
                    builder.i = false;
                    builder.j = true;
                    builder.i = true;
                    builder.j = true;
                    AppDatabase.instance = (AppDatabase) builder.b();
                }
            }
        }
        // Every repository shares this one instance and its DAO.
        AppDatabase database = AppDatabase.instance;
        dao = database.collectionDao();
    }
}
