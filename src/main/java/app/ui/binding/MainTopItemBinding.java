/*
 * Binds a top tab item layout made of a LinearLayout root and one text view exposed as
 * tabItemText. inflate builds the view, optionally adds it to a parent and calls bind, which
 * resolves the single child and throws when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.bestwin.R;

public final class MainTopItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tabItemText;

    private MainTopItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabItemTextview) {
        this.root = rootView;
        this.tabItemText = tabItemTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MainTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true with
        // a null parent throws in addView.
        View root = inflater.inflate(R.layout.main_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MainTopItemBinding bind(@NonNull View rootView) {
        TextView tabItemTextview = (TextView)rootView.findViewById(R.id.tab_item_textview);
        // With one required child there is no id tracking; the message uses tab_item_textview
        // directly.
        if (tabItemTextview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tab_item_textview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root is cast to LinearLayout; another root type throws ClassCastException.
            return new MainTopItemBinding((LinearLayout)rootView, tabItemTextview);
        }
    }
}
