/*
 * Exposes the loading screen's segmented progress bar to callers. The subclass finds it and a
 * title text view in the layout and passes both to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cymevia.princessesskins.views.SegmentedProgressBar;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final SegmentedProgressBar progressBar;

    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SegmentedProgressBar progressBar, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.progressBar = progressBar;
    }
}
