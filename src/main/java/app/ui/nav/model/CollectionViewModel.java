package app.ui.nav.model;

import android.app.Application;

import app.content.ContentRepository;
import app.content.UpdateCollectionItem;

import c.a.n0;
import c.a.p;
import c.a.r;
import c.a.x0;
import c.a.z;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import f.i.e_2;
import f.i.f_2;
import f.i.h;
import f.k.b.j;

public final class CollectionViewModel extends e.p.a {

    public final ContentRepository repository;

    public CollectionViewModel(Application application) {
        super(application);
        repository = new ContentRepository(application);
    }

    /**
     * Starts UpdateCollectionItem for the entity on a new coroutine and returns that coroutine
     * without waiting for it.
     */
    public final n0 loadCollectionItem(CollectionItemEntity collectionItemEntity) {
        j.e(collectionItemEntity, "collectionItemEntity");
        UpdateCollectionItem block = new UpdateCollectionItem(repository, collectionItemEntity, null);
        h emptyContext = h.e;
        boolean debug = p.a_3;
        r defaultDispatcher = z.a;
        f_2 context = c.a.a.j.b_4.plus(emptyContext);
        r dispatcher = z.a;
        // z.a is added only when the context has no entry under e_2.a.a, so an element already
        // present there is kept.
        if (context != dispatcher) {
            int interceptorKey = e_2.b_4;
            if (context.get(e_2.a.a) == null) {
                context = context.plus(dispatcher);
            }
        }
        c.a.b_2 coroutine = new x0(context, true);
        coroutine.L();
        b.d.b.b.a.S(block, coroutine, coroutine);
        return coroutine;
    }
}
