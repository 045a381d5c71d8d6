package app.skins.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionItemBinding;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import f.g;
import f.k.a.l;
import f.k.b.j;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final CollectionItemBinding binding;

    public CollectionViewHolder(CollectionItemBinding binding) {
        super(binding.c);
        this.binding = binding;
    }

    /**
     * Sets both listeners on every bind, so a recycled holder never keeps the previous item's
     * callbacks. Each listener keeps the item it was bound with.
     */
    public final void bind(final CollectionItemEntity collectionItemEntity,
            final l<? super CollectionItemEntity, g> onClick,
            final l<? super CollectionItemEntity, g> onFavoriteClick) {
        j.e(collectionItemEntity, "collectionItemEntity");
        j.e(onClick, "onClick");
        j.e(onFavoriteClick, "onFavoriteClick");

        CollectionItemBinding binding = this.binding;
        binding.setItem(collectionItemEntity);
        // The favorite toggle has its own listener, separate from the row click, and receives the
        // same item.
        binding.favoriteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onFavoriteClick.d(collectionItemEntity);
            }
        });
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onClick.d(collectionItemEntity);
            }
        });
    }
}
