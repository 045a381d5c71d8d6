package app.skins.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionItemBinding;
import app.skins.collection.CollectionViewHolder;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;

import e.l.d_2;

import f.g;
import f.k.a.l;
import f.k.b.j;

import java.util.ArrayList;

/**
 * One row type. Callers fill items directly; the list starts empty.
 */
public final class CollectionAdapter extends RecyclerView.Adapter {
    public final f.k.a.a<g> onEmpty;
    public final ArrayList<CollectionItemEntity> items;
    /**
     * When true, a favorite click also removes the row, through RemoveItemAction.
     */
    public final boolean selectable;
    public final l<CollectionItemEntity, g> onItemClick;
    public final l<CollectionItemEntity, g> onFavoriteClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        j.e(holder, "holder");
        // Both branches pass the same row-click handler and differ only in the favorite handler.
        if (!this.selectable) {
            Object item = this.items.get(position);
            j.d(item, "all[position]");
            ((CollectionViewHolder) holder).bind((CollectionItemEntity) item, this.onItemClick, this.onFavoriteClick);
        } else {
            Object item = this.items.get(position);
            j.d(item, "all[position]");
            ((CollectionViewHolder) holder).bind((CollectionItemEntity) item, this.onItemClick, new RemoveItemAction(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent and not attached; the RecyclerView adds the row itself.
        CollectionItemBinding binding = (CollectionItemBinding) d_2.c(inflater, R.layout.view_collection_item, null, false,
                ViewDataBinding.a(null));
        j.d(binding, "ViewCollectionItemBinding.inflate(inflater)");
        return new CollectionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * onClick and onFavoriteClick are checked for null; onEmpty may be null and is then skipped.
     */
    public CollectionAdapter(boolean selectable, l<? super CollectionItemEntity, g> onClick,
            l<? super CollectionItemEntity, g> onFavoriteClick, f.k.a.a<g> onEmpty) {
        super();
        j.e(onClick, "onClick");
        j.e(onFavoriteClick, "onFavoriteClick");
        this.selectable = selectable;
        this.onItemClick = (l<CollectionItemEntity, g>) onClick;
        this.onFavoriteClick = (l<CollectionItemEntity, g>) onFavoriteClick;
        this.onEmpty = onEmpty;
        this.items = new ArrayList<>();
    }
}
