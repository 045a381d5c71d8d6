/*
 * Binds a collection item to the preview screen's image. setItem stores the item and sets a dirty
 * bit, and requestRebind schedules executeBindings. executeBindings reads and clears the bits
 * under the object lock and, if either bit is set, loads the item's preview asset into the image
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;

public class PreviewBindingImpl extends PreviewBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the preview container and slots 3 to 6 are the back, game, gallery and ads
        // views; slot 1, the preview image, is not found through this map.
        sViewsWithIds.put(R.id.simple_preview_container, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.btn_to_game, 4);
        sViewsWithIds.put(R.id.btn_to_gallery, 5);
        sViewsWithIds.put(R.id.ads, 6);
    }
    public final ImageView previewImage;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public PreviewBindingImpl(DataBindingComponent components, View root) {
        // Seven slots are needed: 0 for the root, 1 for the preview image, and 2 to 6 from the id
        // map.
        this(components, root, ViewDataBinding.mapBindings(components, root, 7, sViewsWithIds));
    }


    private PreviewBindingImpl(DataBindingComponent components, View root, Object[] views) {
        super(components, root, 0, (LinearLayout) views[6],
                (ImageButton) views[3], (AppCompatButton) views[5],
                (AppCompatButton) views[4], (ConstraintLayout) views[2]);
        this.dirtyFlags = -1;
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
    public void setItem(@Nullable CollectionItemEntity item) {
        this.item = item;
        synchronized (this) {
            // Mark the item as changed so the next executeBindings() reloads the image.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String filePreview = null;
        synchronized (this) {
            // Take and clear the flags under the lock so a setItem during executeBindings() is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionItemEntity item = this.item;
        // For example, right after construction the flags are 2, so 2 & 3 is nonzero, but with no
        // item the path stays null. After setItem(x) the flags become 3 and x's preview path is
        // read.
        if ((dirtyFlags & 3) != 0 && item != null) {
            filePreview = item.getFilePreview();
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs even when the item is null, handing a null path to the loader.
            ImageLoader.loadAssetImage(this.previewImage, filePreview);
        }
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
