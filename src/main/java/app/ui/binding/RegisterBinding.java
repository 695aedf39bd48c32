/*
 * Declares the base binding for the activity_register layout, holding its thirteen views as final
 * fields set once by the constructor. The static factories inflate or bind through
 * ViewDataBinding, which picks the concrete binding class registered for the layout. The
 * deprecated overloads take an explicit component, and the others pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.tvview.SpanTextView;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etInvitationCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwd2;
    @NonNull
    public final EditText etUser;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShowPwd;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final SpanTextView tvGoSignIn;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTipText;

    public RegisterBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final EditText etCode, final EditText etInvitationCode, final EditText etPwd, final EditText etPwd2, final EditText etUser, final ImageView ivBack, final ImageView ivShowPwd, final ImageView ivTip, final LinearLayout llTip, final SpanTextView tvGoSingIn, final TextView tvLogin, final TextView tvSendcode, final TextView tvTipText) {
        // _localFieldCount is the number of observable fields the base class tracks for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etInvitationCode = etInvitationCode;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.etUser = etUser;
        this.ivBack = ivBack;
        this.ivShowPwd = ivShowPwd;
        this.ivTip = ivTip;
        this.llTip = llTip;
        this.tvGoSignIn = tvGoSingIn;
        this.tvLogin = tvLogin;
        this.tvSendCode = tvSendcode;
        this.tvTipText = tvTipText;
    }

    @Deprecated
    @NonNull
    public static RegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The result is cast to RegisterBinding, so the layout id must map to a subclass of it;
        // otherwise a ClassCastException is thrown.
        return (RegisterBinding) ViewDataBinding.inflateInternal(inflater, (int)R.layout.activity_register, (ViewGroup)root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with a null parent and no attachment, so the root gets no layout params from a
        // parent.
        return (RegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    @Deprecated
    public static RegisterBinding bind(@NonNull final View view, @Nullable final Object component) {
        // view must be the root of an inflated activity_register tree, because the binding class
        // is chosen by that layout id.
        return (RegisterBinding) ViewDataBinding.bind(component, view, R.layout.activity_register);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
