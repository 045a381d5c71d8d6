/*
 * Holds the views of a list screen: a recycler that shows the items and a text view used as a
 * hint. The subclass finds both views and hands them to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemsListBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintView;
    @NonNull
    public final RecyclerView itemsList;

    public ItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hintView, RecyclerView itemsList
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.hintView = hintView;
        this.itemsList = itemsList;
    }
}
