/*
 * Binds the activity_web3 layout to a WebView, its RelativeLayout container and two included
 * layouts, which are held as nested bindings rather than plain views. The static inflate and bind
 * overloads all go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_web3 layout id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityWeb3Binding
  extends ViewDataBinding
{
  @NonNull
  public final ErrorLayoutBinding errorInclude;
  @NonNull
  public final LayoutGameloadingBinding replaceInclude;
  @NonNull
  public final WebView webView;
  @NonNull
  public final RelativeLayout webviewRelativeLayout;
  
  /**
   * The included layouts arrive already bound, so errorInclude and replaceInclude give direct
   * access to the views inside each include.
   */
  public ActivityWeb3Binding(Object paramObject, View paramView, int paramInt, ErrorLayoutBinding paramErrorLayoutBinding, LayoutGameloadingBinding paramLayoutGameloadingBinding, WebView paramWebView, RelativeLayout paramRelativeLayout)
  {
    super(paramObject, paramView, paramInt);
    this.errorInclude = paramErrorLayoutBinding;
    this.replaceInclude = paramLayoutGameloadingBinding;
    this.webView = paramWebView;
    this.webviewRelativeLayout = paramRelativeLayout;
  }
  
  @NonNull
  public static ActivityWeb3Binding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityWeb3Binding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ActivityWeb3Binding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Deprecated only for the explicit component argument; the behaviour matches the parent-less
    // overload above.
    return (ActivityWeb3Binding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_web3, null, false, paramObject);
  }
  
  @NonNull
  @Deprecated
  public static ActivityWeb3Binding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (ActivityWeb3Binding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_web3, paramViewGroup, paramBoolean, paramObject);
  }
  
  public static ActivityWeb3Binding bind(@NonNull View paramView)
  {
    // The view must come from activity_web3, as the layout id chooses the binding class the
    // library builds.
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityWeb3Binding bind(@NonNull View paramView, @Nullable Object paramObject)
  {
    return (ActivityWeb3Binding)ViewDataBinding.bind(paramObject, paramView, R.layout.activity_web3);
  }
}
