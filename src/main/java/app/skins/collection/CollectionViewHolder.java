/*
 * Holds one collection row's binding. On each bind it sets the row's item and installs two click
 * listeners: a tap on the favorite check calls onFavoriteClick, and a tap on the row view calls
 * onClick. Each listener passes the bound entity.
 */
package app.skins.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionItemBinding;

import com.cymevia.princessesskins.data.CollectionItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final CollectionItemBinding binding;

    public CollectionViewHolder(CollectionItemBinding binding) {
        // The binding's root becomes this ViewHolder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(final CollectionItemEntity collectionItemEntity,
            final Function1<? super CollectionItemEntity, Unit> onClick,
            final Function1<? super CollectionItemEntity, Unit> onFavoriteClick) {
        Intrinsics.checkNotNullParameter(collectionItemEntity, "collectionItemEntity");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onFavoriteClick, "onFavoriteClick");

        // setItem hands the entity to the layout's data-binding expressions.
        this.binding.setItem(collectionItemEntity);
        // Listeners are replaced on every bind because recycled views keep their old ones. Each
        // captures the entity from this call, not from a later one.
        this.binding.favoriteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onFavoriteClick.invoke(collectionItemEntity);
            }
        });
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onClick.invoke(collectionItemEntity);
            }
        });
    }
}
