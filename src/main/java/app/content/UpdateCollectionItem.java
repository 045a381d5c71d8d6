/*
 * Wraps one entity update as a coroutine block: the constructor keeps the repository and the
 * entity, and invoke passes both to UpdateCollectionItemKt.update and returns Unit once that call
 * returns.
 */
package app.content;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block CollectionViewModel launches: runs the Kotlin update for one entity.
 */
public final class UpdateCollectionItem implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ContentRepository repository;
    public final CollectionItemEntity entity;

    public UpdateCollectionItem(ContentRepository repository, CollectionItemEntity entity, Continuation<? super Unit> completion) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The update runs on the dispatcher of the scope that launches this block, because the
        // block itself switches no context.
        UpdateCollectionItemKt.update(repository, entity);
        return Unit.INSTANCE;
    }
}
