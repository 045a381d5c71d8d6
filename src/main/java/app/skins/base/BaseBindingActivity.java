package app.skins.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import e.b.c.h;
import e.l.b_2;
import e.l.d_2;

import f.k.b.j;

/**
 * Uses the layout id given by the subclass for the content view and binding, then hands over to
 * initViews.
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends h {
    public T binding;
    public final int layoutId;

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2 defaultComponent = d_2.a;
        this.setContentView(this.layoutId);
        View rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // Looks the binding up under the window's content root, which setContentView has just
        // filled.
        ViewDataBinding contentBinding = d_2.b((b_2) null, (ViewGroup) rootView, 0, this.layoutId);
        j.d(contentBinding, "DataBindingUtil.setContentView(this, layout)");
        this.binding = (T) contentBinding;
        // Runs after the binding is assigned, so subclasses may call getBinding here.
        this.initViews();
    }

    public BaseBindingActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Ends in an exception instead of returning null if read before onCreate has run.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding == null) {
            j.i("binding");
            throw null;
        }

        return binding;
    }
}
