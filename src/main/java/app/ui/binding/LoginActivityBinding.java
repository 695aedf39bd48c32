/*
 * Declares typed view fields for the activity_login layout through data binding. The static
 * factories pass R.layout.activity_login to ViewDataBinding, which returns the concrete binding,
 * and each result is cast to this abstract type. The fields cover two EditTexts, two ImageViews,
 * three LinearLayouts, three TextViews and one SpanTextView, all set once in the constructor and
 * final afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.tvview.SpanTextView;

import androidx.databinding.DataBindingUtil;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llModeFacebook;

  @NonNull
  public final LinearLayout llModeGoogle;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Declared with the SpanTextView type, unlike the other text fields in this class.
   */
  @NonNull
  public final SpanTextView tvGoSingUp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTipText;

  /**
   * Arguments must arrive in the fixed order of this signature, since several neighbours share a
   * type and a swap would still compile; the first three go to ViewDataBinding unchanged.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etUser, ImageView ivBack, ImageView ivTip,
      LinearLayout llModeFacebook, LinearLayout llModeGoogle, LinearLayout llTip,
      TextView tvForgotPassword, SpanTextView tvGoSingUp, TextView tvLogin, TextView tvTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etUser = etUser;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.llModeFacebook = llModeFacebook;
    this.llModeGoogle = llModeGoogle;
    this.llTip = llTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoSingUp = tvGoSingUp;
    this.tvLogin = tvLogin;
    this.tvTipText = tvTipText;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with DataBindingUtil's default component, which in turn
    // inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in; when attachToRoot is
    // true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_login layout ID so ViewDataBinding can build the matching binding for
    // view; the cast throws ClassCastException if that binding is of another type.
    return (LoginActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
