/*
 * View model that owns a ContentRepository built from the application and offers one write:
 * updateCollectionItem runs an UpdateCollectionItem coroutine block against that repository.
 */
package app.ui.nav.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.content.ContentRepository;
import app.content.UpdateCollectionItem;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class CollectionViewModel extends AndroidViewModel {

    public final ContentRepository repository;

    public CollectionViewModel(Application application) {
        super(application);
        repository = new ContentRepository(application);
    }

    public final Job updateCollectionItem(CollectionItemEntity collectionItemEntity) {
        Intrinsics.checkNotNullParameter(collectionItemEntity, "collectionItemEntity");
        UpdateCollectionItem block = new UpdateCollectionItem(repository, collectionItemEntity, null);
        // Launched in GlobalScope on the main dispatcher, so the job is not cancelled when this
        // view model is cleared; the returned Job lets the caller cancel or join it.
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    }
}
