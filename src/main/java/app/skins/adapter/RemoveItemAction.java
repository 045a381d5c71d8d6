/*
 * Removes the bound row from its adapter when a favorite is tapped in selectable mode and tells
 * the RecyclerView. If nothing is left, it fires the adapter's empty callback. It then passes the
 * entity on to the adapter's favorite callback.
 */
package app.skins.adapter;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction extends Lambda implements Function1 {
    public final CollectionAdapter adapter;
    public final int position;

    @Override
    public Object invoke(Object p1) {
        this.invoke((CollectionItemEntity) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(CollectionItemEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Removes by the position captured at bind. For example, with rows 0 to 2, removing 1
        // leaves the old row 2 at index 1 until it is rebound.
        this.adapter.items.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);

        // Rebind every row so the positions captured by the click handlers match the list again.
        this.adapter.notifyItemRangeChanged(0, this.adapter.items.size());

        if (this.adapter.items.isEmpty()) {
            Function0<Unit> onEmpty = this.adapter.onEmpty;
            if (onEmpty != null) {
                onEmpty.invoke();
            }
        }

        // Runs after the list has changed, so the favorite callback sees the entity already gone
        // from the adapter.
        this.adapter.onFavoriteClick.invoke(it);
    }

    public RemoveItemAction(CollectionAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }
}
