/*
 * Describes the item preview screen: back, game and gallery buttons, a container for ads, and the
 * collection item being shown. The subclass finds these views in the layout and decides how
 * setItem turns the item into the preview image.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cymevia.princessesskins.data.CollectionItemEntity;

public abstract class PreviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adsContainer;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatButton galleryButton;
    @NonNull
    public final AppCompatButton gameButton;
    /**
     * Holds the last item given to setItem; it is read on each rebind and may be null.
     */
    public CollectionItemEntity item;

    public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adsContainer, ImageButton backButton, AppCompatButton galleryButton
        , AppCompatButton gameButton, ConstraintLayout constraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.adsContainer = adsContainer;
        this.backButton = backButton;
        this.galleryButton = galleryButton;
        this.gameButton = gameButton;
    }
    /**
     * The subclass stores the item, flags it as changed and requests a rebind.
     */
    public abstract void setItem(@Nullable CollectionItemEntity item);
}
