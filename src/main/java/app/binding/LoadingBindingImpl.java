/*
 * Wraps an inflated loading layout, finding the title and progress bar through the id map and
 * tagging the root so the binding can be looked up later. No data is bound, so the dirty flag only
 * tracks whether the first rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.views.SegmentedProgressBar;

public class LoadingBindingImpl extends LoadingBinding {
    /**
     * Slot 1 receives the loading title and slot 2 the progress bar, while slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_loading, 1);
        sViewsWithIds.put(R.id.loading_progress, 2);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public LoadingBindingImpl(DataBindingComponent components, View root) {
        this(components, root, ViewDataBinding.mapBindings(components, root, 3, sViewsWithIds));
    }


    private LoadingBindingImpl(DataBindingComponent components, View root, Object[] views) {
        super(components, root, 0, (SegmentedProgressBar) views[2],
                (TextView) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty so hasPendingBindings() returns true before the first executeBindings().
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag and so ends the pending state.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No bound values here, so executeBindings() only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the 1 set in the constructor, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
