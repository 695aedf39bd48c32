/*
 * Wraps the float_view_menu layout, whose root is a FIULL, and exposes its four image views as
 * fields. inflate creates the view tree and hands it to bind. bind looks up each child by id and
 * builds the holder only when all four exist; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

public final class FloatViewMenuBinding implements ViewBinding {
    @NonNull
    private final FIULL rootView;
    @NonNull
    public final ImageView itemIvGuize;
    @NonNull
    public final ImageView itemIvService;
    @NonNull
    public final ImageView itemIvSigin;
    @NonNull
    public final ImageView tvMessage;

    private FloatViewMenuBinding(@NonNull final FIULL rootView, @NonNull final ImageView itemIvGuize, @NonNull final ImageView itemIvService, @NonNull final ImageView itemIvSigin, @NonNull final ImageView tvMessage) {
        this.rootView = rootView;
        this.itemIvGuize = itemIvGuize;
        this.itemIvService = itemIvService;
        this.itemIvSigin = itemIvSigin;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public FIULL getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FloatViewMenuBinding bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so the exception at the end names the first
        // missing one. For example, if item_iv_service is absent, id is still R.id.item_iv_service
        // when the checks stop, and the message ends with that resource name.
        int id = R.id.item_iv_guize;
        final ImageView itemIvGuize = rootView.findViewById(R.id.item_iv_guize);
        if (itemIvGuize != null) {
            id = R.id.item_iv_service;
            final ImageView itemIvService = rootView.findViewById(R.id.item_iv_service);
            if (itemIvService != null) {
                id = R.id.item_iv_sigin;
                final ImageView itemIvSigin = rootView.findViewById(R.id.item_iv_sigin);
                if (itemIvSigin != null) {
                    id = R.id.tv_message;
                    final ImageView tvMessage = rootView.findViewById(R.id.tv_message);
                    if (tvMessage != null) {
                        // The root is cast to FIULL, so binding a tree with any other root type
                        // throws ClassCastException.
                        return new FloatViewMenuBinding((FIULL) rootView, itemIvGuize, itemIvService, itemIvSigin, tvMessage);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FloatViewMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatViewMenuBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is always inflated with false, so the parent supplies layout params without the
        // view being added twice; it is added below only when asked. With attachToParent true and
        // a null parent, addView throws NullPointerException.
        final View inflate = inflater.inflate(R.layout.float_view_menu, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
