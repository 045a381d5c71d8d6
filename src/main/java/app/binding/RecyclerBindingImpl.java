/*
 * Binds a layout whose root is itself the recycler. mapBindings with one slot and no id map
 * returns the root in slot 0, which becomes the list.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cymevia.princesseskins.R;

public class RecyclerBindingImpl extends RecyclerBinding {
    public long dirtyFlags;


    public RecyclerBindingImpl(DataBindingComponent components, View root) {
        this(components, root, ViewDataBinding.mapBindings(components, root, 1, null));
    }


    private RecyclerBindingImpl(DataBindingComponent components, View root, Object[] views) {
        super(components, root, 0, (RecyclerView) views[0]);
        this.dirtyFlags = -1;
        // Clears the plain tag, which stays separate from the keyed dataBinding tag set next.
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so hasPendingBindings() returns true before the first executeBindings().
            this.dirtyFlags = 1;
        }
        // Queues executeBindings, whose only job here is resetting the flag to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing bound, so executeBindings() only clears.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until the first executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
