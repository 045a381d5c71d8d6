/*
 * Maps one row of `data` to an object: the id, the preview and skin file paths, and the favourite
 * flag. The class is Serializable so a row can travel as a navigation argument. Only the flag can
 * change after construction, and changing it edits this object alone; the table changes only when
 * the DAO's update is called.
 */
package com.cymevia.princessesskins.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One skin of the bundled catalogue: a row of table `data`. Both paths are relative to the assets.
 */
@Entity(tableName = "data")
public final class CollectionItemEntity implements Serializable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private final int id;

    @ColumnInfo(name = "file_preview")
    private final String filePreview;

    @ColumnInfo(name = "file_skin")
    private final String fileSkin;

    /**
     * Stored as INTEGER NOT NULL, as 1 for true and 0 for false.
     */
    @ColumnInfo(name = "is_favorite")
    private boolean isFavorite;

    public CollectionItemEntity(int id, String filePreview, String fileSkin, boolean isFavorite) {
        this.id = id;
        this.filePreview = filePreview;
        this.fileSkin = fileSkin;
        this.isFavorite = isFavorite;
    }

    public int getId() {
        return id;
    }

    public String getFilePreview() {
        return filePreview;
    }

    public String getFileSkin() {
        return fileSkin;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
