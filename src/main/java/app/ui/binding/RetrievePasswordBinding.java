/*
 * Declares typed view fields for R.layout.activity_retrieve: four EditTexts, two ImageViews, a
 * LinearLayout and three TextViews. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind, then cast
 * the result to this type. The short forms take DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms that accept a component.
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

import androidx.databinding.DataBindingUtil;

public abstract class RetrievePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final EditText pwdConfirmInput;
    @NonNull
    public final EditText pwdInput;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final ImageView tipImage;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final EditText userInput;

    /**
     * Parameters are grouped by view type (EditTexts, then ImageViews, the LinearLayout, then
     * TextViews), which is not the field order. With four EditTexts in a row, a swapped argument
     * still compiles and makes, for example, codeInput and pwdInput point at each other's views.
     */
    public RetrievePasswordBinding(Object bindingComponent, View root, int localFieldCount, EditText codeInput, EditText pwdInput, EditText pwdConfirmInput, EditText userInput, ImageView backImage, ImageView tipImage, LinearLayout tipLayout, TextView loginText, TextView sendCodeText, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.codeInput = codeInput;
        this.pwdInput = pwdInput;
        this.pwdConfirmInput = pwdConfirmInput;
        this.userInput = userInput;
        this.backImage = backImage;
        this.tipImage = tipImage;
        this.tipLayout = tipLayout;
        this.loginText = loginText;
        this.sendCodeText = sendCodeText;
        this.tipText = tipText;
    }

    @Deprecated
    @NonNull
    public static RetrievePasswordBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root detached until the caller adds
        // it somewhere.
        return (RetrievePasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_retrieve, null, false, component);
    }

    @Deprecated
    @NonNull
    public static RetrievePasswordBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (RetrievePasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_retrieve, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static RetrievePasswordBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (RetrievePasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_retrieve);
    }

    @NonNull
    public static RetrievePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflateWithComponent with the default component, so the result is never
        // attached to a parent.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static RetrievePasswordBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RetrievePasswordBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as inflateWithParent with the default component; attachToRoot decides whether the
        // root is added to viewGroup.
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
