package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;

public class CollectionItemBindingImpl extends CollectionItemBinding {
    public final ImageView previewImage;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public CollectionItemBindingImpl(DataBindingComponent components, View root) {
        // 3 slots, no id map: root, preview image and favorite checkbox.
        this(components, root, ViewDataBinding.mapBindings(components, root, 3, null));
    }


    private CollectionItemBindingImpl(DataBindingComponent components, View root, Object[] views) {
        super(components, root, 0, (CheckBox) views[2]);
        this.dirtyFlags = -1;
        this.favoriteCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.previewImage = (ImageView) views[1];
        this.previewImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the initial state, bit 1 an item change; executeBindings() acts on either.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean favorite = false;
        String filePreview = null;
        synchronized (this) {
            // Take and clear the flags under the lock so a setItem during executeBindings() is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionItemEntity item = this.item;
        // A null item leaves favorite false and the path null, so the box is unchecked.
        if ((dirtyFlags & 3) != 0 && item != null) {
            favorite = item.isFavorite();
            filePreview = item.getFilePreview();
        }
        if ((dirtyFlags & 3) != 0) {
            // Only touch the check state when it differs, to avoid firing listeners needlessly
            if (this.favoriteCheck.isChecked() != favorite) {
                this.favoriteCheck.setChecked(favorite);
            }
            ImageLoader.loadAssetImage(this.previewImage, filePreview);
        }
    }

    @Override
    public void setItem(@Nullable CollectionItemEntity item) {
        this.item = item;
        synchronized (this) {
            // Mark the item as changed so the next executeBindings() rebinds the box and image.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
