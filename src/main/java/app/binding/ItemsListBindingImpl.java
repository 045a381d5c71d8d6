/*
 * Builds the list screen binding from an inflated layout by pulling the recycler and hint view out
 * by id. Nothing here is bound to data, so a rebind only clears the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cymevia.princesseskins.R;

public class ItemsListBindingImpl extends ItemsListBinding {
    /**
     * Maps layout view ids to binding slots, so mapBindings puts the items list in slot 1 and the
     * empty hint in slot 2, and the constructor casts those slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items_list, 1);
        sViewsWithIds.put(R.id.hint_empty, 2);
    }
    public final RelativeLayout rootLayout;
    public long dirtyFlags;


    public ItemsListBindingImpl(DataBindingComponent components, View root) {
        // Three slots are needed: 0 for the root layout, and 1 and 2 from the id map above.
        this(components, root, ViewDataBinding.mapBindings(components, root, 3, sViewsWithIds));
    }


    private ItemsListBindingImpl(DataBindingComponent components, View root, Object[] views) {
        super(components, root, 0, (TextView) views[2],
                (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so hasPendingBindings() returns true before the first executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
