/*
 * Base activity that inflates its layout through data binding in onCreate, keeps the binding for
 * subclasses, and then calls initViews.
 */
package app.skins.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T binding;
    public final int layoutId;

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view from the constructor's layout and returns its binding in one step.
        T contentBinding = DataBindingUtil.setContentView(this, this.layoutId);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setContentView(this, layout)");
        this.binding = contentBinding;
        // initViews runs only after binding is assigned, so subclasses can call getBinding inside
        // it.
        this.initViews();
    }

    public BaseBindingActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    public final T getBinding() {
        T binding = this.binding;
        // Before onCreate the field is null, and access throws instead of returning null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }
}
