/*
 * Declares the binding for one collection item row. It holds a favorite check box and the item
 * whose state that box shows, and the subclass decides how setItem pushes the item into the views.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cymevia.princessesskins.data.CollectionItemEntity;

public abstract class CollectionItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public CollectionItemEntity item;
    @NonNull
    public final CheckBox favoriteCheck;

    public CollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox favoriteCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.favoriteCheck = favoriteCheck;
    }
    /**
     * Implementations store the item, mark it changed and request a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable CollectionItemEntity item);
}
