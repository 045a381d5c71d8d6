/*
 * Data access for the skin table: a write of one changed row, plus two observable lists, one of
 * all rows and one of favourites only.
 */
package app.skins.data;

import androidx.lifecycle.LiveData;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import java.util.List;

public interface CollectionDao {

    void update(CollectionItemEntity item);

    LiveData<List<CollectionItemEntity>> getAll();

    LiveData<List<CollectionItemEntity>> getFavorites();
}
