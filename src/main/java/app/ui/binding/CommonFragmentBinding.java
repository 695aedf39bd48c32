/*
 * Declares typed view fields for the fragment_common layout on top of data binding. Each static
 * inflate and bind method passes R.layout.fragment_common to ViewDataBinding, which returns the
 * concrete binding object, and the result is cast back to this abstract type. The fields hold a
 * CoordinatorLayout, two included sub-layout bindings and a FrameLayout container, set once in the
 * constructor and final afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

import androidx.databinding.DataBindingUtil;

public abstract class CommonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout main;

  /**
   * A binding for an included layout, so that layout's own views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final LayoutErrorBinding replaceErrorInclude;

  @NonNull
  public final LayoutPlaceholderBinding replaceInclude;

  @NonNull
  public final FrameLayout webviewRelativeLayout;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the view references come from the
   * concrete subclass instance that inflateInternal or bind returns.
   */
  public CommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout main, LayoutErrorBinding replaceErrorInclude,
      LayoutPlaceholderBinding replaceInclude, FrameLayout webviewRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.replaceErrorInclude = replaceErrorInclude;
    this.replaceInclude = replaceInclude;
    this.webviewRelativeLayout = webviewRelativeLayout;
  }

  @NonNull
  public static CommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component DataBindingUtil currently holds; the two-argument overload then
    // inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CommonFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common, null, false, component);
  }

  @NonNull
  public static CommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CommonFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for view; the cast throws
    // ClassCastException if the result is not a CommonFragmentBinding.
    return (CommonFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_common);
  }
}
