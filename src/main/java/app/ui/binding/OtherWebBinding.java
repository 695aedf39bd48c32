/*
 * Declares typed view fields for R.layout.activity_otherweb, plus static factories that inflate or
 * bind that layout and cast the result to this type. Besides a CoordinatorLayout and a
 * RelativeLayout, it holds a nested binding, contentInclude, for an included layout. The short
 * factory forms fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

import androidx.databinding.DataBindingUtil;

public abstract class OtherWebBinding extends ViewDataBinding {
    /**
     * Holds the binding of the included placeholder layout. The included views are reached through
     * this object, not as direct fields of this class.
     */
    @NonNull
    public final LayoutPlaceholderBinding contentInclude;
    @NonNull
    public final CoordinatorLayout mainLayout;
    @NonNull
    public final RelativeLayout webviewLayout;

    /**
     * mainLayout comes before contentInclude here, although the fields are declared in the other
     * order; subclasses must pass arguments by this position.
     */
    public OtherWebBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout mainLayout, LayoutPlaceholderBinding contentInclude, RelativeLayout webviewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.contentInclude = contentInclude;
        this.webviewLayout = webviewLayout;
    }

    @Deprecated
    @NonNull
    public static OtherWebBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (OtherWebBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_otherweb, null, false, component);
    }

    @Deprecated
    @NonNull
    public static OtherWebBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (OtherWebBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_otherweb, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static OtherWebBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The layout id tells data binding which binding class to
        // build, and the cast assumes it is this one.
        return (OtherWebBinding) ViewDataBinding.bind(component, view, R.layout.activity_otherweb);
    }

    @NonNull
    public static OtherWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static OtherWebBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherWebBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
