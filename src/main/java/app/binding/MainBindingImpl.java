/*
 * Turns an inflated main layout into a binding. mapBindings fills three slots using the id map,
 * and the constructor casts slot 0 to the coordinator root, slot 1 to the fragment container and
 * slot 2 to the bottom bar. It then tags the root and schedules a rebind, which only clears the
 * flag because no values are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cymevia.princesseskins.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainBindingImpl extends MainBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_view, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags;


    public MainBindingImpl(DataBindingComponent components, View root) {
        this(components, root, ViewDataBinding.mapBindings(components, root, 3, sViewsWithIds));
    }


    private MainBindingImpl(DataBindingComponent components, View root, Object[] views) {
        super(components, root, 0, (BottomNavigationView) views[2],
                (FragmentContainerView) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (CoordinatorLayout) views[0];
        this.rootLayout.setTag(null);
        // Stored under the dataBinding key so the binding can be recovered from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero so hasPendingBindings() reports pending work until executeBindings() runs.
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
            // Stays true from construction until the scheduled executeBindings sets the flag to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
