package app.skins.adapter;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import f.g;
import f.k.a.l;
import f.k.b.j;
import f.k.b.k;

/**
 * Favorite-click handler for selectable lists: removes the bound row, then passes the item on.
 */
public final class RemoveItemAction extends k implements l {
    public final CollectionAdapter adapter;
    /**
     * Captured when the row was bound; it must still match the item's index when the click
     * arrives.
     */
    public final int position;

    @Override
    public Object d(Object p1) {
        this.invoke((CollectionItemEntity) p1);
        return g.a;
    }

    public final void invoke(CollectionItemEntity it) {
        j.e(it, "it");
        this.adapter.items.remove(this.position);
        this.adapter.a.d(this.position, 1);

        // Rebind every row so the positions captured by the click handlers match the list again.
        int size = this.adapter.items.size();
        this.adapter.a.c(0, size);

        // The optional empty callback fires only when this removal leaves the list empty.
        if (this.adapter.items.isEmpty()) {
            f.k.a.a<g> onEmpty = this.adapter.onEmpty;
            if (onEmpty != null) {
                onEmpty.a();
            }
        }

        // The outer favorite callback runs only after the list has been updated.
        this.adapter.onFavoriteClick.d(it);
    }

    public RemoveItemAction(CollectionAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }
}
