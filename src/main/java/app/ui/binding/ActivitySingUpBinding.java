/*
 * Inflates or wraps the sign-up activity layout and exposes only its root ConstraintLayout; no
 * child views are looked up. Both inflate overloads funnel into bind, which checks only for a null
 * view before casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorviria.bestwin.R;

public final class ActivitySingUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ActivitySingUpBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivitySingUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent only supplies layout params; when
        // attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_sing_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySingUpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivitySingUpBinding((ConstraintLayout)rootView);
        }
    }
}
