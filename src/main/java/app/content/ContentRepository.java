/*
 * Hands out the collection DAO of one shared Room database, which is built on first use.
 */
package app.content;

import android.app.Application;

import androidx.room.Room;

import app.skins.data.CollectionDao;

import com.cymevia.princessesskins.data.AppDatabase;

public final class ContentRepository {

    public final CollectionDao dao;

    public ContentRepository(Application application) {
        // Lazily create the shared database instance
        if (AppDatabase.instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock so that two threads arriving together build the
                // database only once.
                if (AppDatabase.instance == null) {
                    // On first open, Room copies the bundled content.db into content_v1.db; a
                    // version downgrade discards and rebuilds the database.
                    AppDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), AppDatabase.class, "content_v1.db")
                            .createFromAsset("content.db")
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .build();
                }
            }
        }
        dao = AppDatabase.instance.collectionDao();
    }
}
