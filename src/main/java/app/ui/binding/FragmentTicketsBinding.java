/*
 * Abstract data-binding base for the tickets fragment layout, holding a coordinator root, an
 * included placeholder binding and a web view container frame. The deprecated
 * inflateWithComponent, inflateWithRoot and bindWithComponent methods do the work through
 * ViewDataBinding, and the plain inflate and bind overloads forward to them with DataBindingUtil's
 * default component. Each result is cast to this type, so the layout must map to a subclass of it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public abstract class FragmentTicketsBinding
        extends ViewDataBinding {

    @NonNull
    public final LayoutPlaceholderBinding replaceInclude;

    @NonNull
    public final CoordinatorLayout mainCoordinator;

    @NonNull
    public final FrameLayout webviewContainer;

    /**
     * Hands the component, root and observable field count to ViewDataBinding, then stores the
     * three views; the webviewRelativeLayout argument is kept as webviewContainer.
     */
    public FragmentTicketsBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, CoordinatorLayout mainCoordinator,
                                  LayoutPlaceholderBinding replaceInclude,
                                  FrameLayout webviewRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCoordinator = mainCoordinator;
        this.replaceInclude = replaceInclude;
        this.webviewContainer = webviewRelativeLayout;
    }

    @Deprecated
    @NonNull
    public static FragmentTicketsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params.
        return (FragmentTicketsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tickets, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTicketsBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true needs a non-null root to attach to.
        return (FragmentTicketsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tickets, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentTicketsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentTicketsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tickets);
    }

    @NonNull
    public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate overloads, the result here carries no NonNull annotation.
     */
    public static FragmentTicketsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
