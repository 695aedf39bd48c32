/*
 * Exposes the web view and its enclosing RelativeLayout from the activity_locaweb layout as typed
 * fields, with static factories that either inflate that layout or attach to a view that is
 * already inflated. Each factory without a component argument delegates to its counterpart that
 * takes one, passing DataBindingUtil's default component. The casts on inflateInternal and
 * ViewDataBinding.bind are therefore the only places where a concrete instance is obtained.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public abstract class ActivityLocawebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webviewLayout;

  /**
   * Stores both views as given and passes the local field count to ViewDataBinding unchanged.
   */
  public ActivityLocawebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView myweb, RelativeLayout webviewRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = myweb;
    this.webviewLayout = webviewRelativeLayout;
  }

  @NonNull
  public static ActivityLocawebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocawebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocawebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding built for activity_locaweb is a subclass of this type; any
    // other binding class would throw ClassCastException here.
    return (ActivityLocawebBinding) inflateInternal(inflater, R.layout.activity_locaweb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLocawebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // parent.
    return (ActivityLocawebBinding) inflateInternal(inflater, R.layout.activity_locaweb, null, false, component);
  }

  public static ActivityLocawebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocawebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocawebBinding)ViewDataBinding.bind(component, view, R.layout.activity_locaweb);
  }
}
