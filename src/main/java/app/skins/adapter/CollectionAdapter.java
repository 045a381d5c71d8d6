/*
 * Feeds a RecyclerView from a list of collection entities. It inflates one data-bound row per item
 * and hands each row its click callbacks. In selectable mode, a favorite tap goes through a
 * RemoveItemAction that drops the row first; otherwise the favorite callback is passed straight
 * through. The list starts empty and callers fill it through the public items field.
 */
package app.skins.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionItemBinding;
import app.skins.collection.CollectionViewHolder;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CollectionAdapter extends RecyclerView.Adapter {
    /**
     * Called by RemoveItemAction once the last row is gone; may be null, so the caller checks
     * before invoking.
     */
    public final Function0<Unit> onEmpty;
    /**
     * Backing list shared with RemoveItemAction, which removes from it by index; getItemCount
     * reports its size.
     */
    public final ArrayList<CollectionItemEntity> items;
    /**
     * Decides at bind time whether a favorite tap removes the row or only reports it.
     */
    public final boolean selectable;
    public final Function1<CollectionItemEntity, Unit> onItemClick;
    public final Function1<CollectionItemEntity, Unit> onFavoriteClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both branches bind the same entity and row-click handler; only the favorite handler
        // differs.
        if (!this.selectable) {
            CollectionItemEntity item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "all[position]");
            ((CollectionViewHolder) holder).bind(item, this.onItemClick, this.onFavoriteClick);
        } else {
            // The new RemoveItemAction captures this position, which stays correct only if later
            // binds refresh it. That is why the action notifies the whole range after removing.
            CollectionItemEntity item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "all[position]");
            ((CollectionViewHolder) holder).bind(item, this.onItemClick, new RemoveItemAction(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null parent, the row root's XML layout params are not resolved against the
        // RecyclerView.
        CollectionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_collection_item, null, false,
                null);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewCollectionItemBinding.inflate(inflater)");
        return new CollectionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public CollectionAdapter(boolean selectable, Function1<? super CollectionItemEntity, Unit> onClick,
            Function1<? super CollectionItemEntity, Unit> onFavoriteClick, Function0<Unit> onEmpty) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onFavoriteClick, "onFavoriteClick");
        this.selectable = selectable;
        // The casts narrow the wildcard types so the callbacks can be stored and passed on; erased
        // generics mean nothing is checked at runtime.
        this.onItemClick = (Function1<CollectionItemEntity, Unit>) onClick;
        this.onFavoriteClick = (Function1<CollectionItemEntity, Unit>) onFavoriteClick;
        this.onEmpty = onEmpty;
        this.items = new ArrayList<>();
    }
}
