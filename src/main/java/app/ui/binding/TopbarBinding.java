/*
 * Wraps R.layout.include_topbar with plain view binding instead of data binding. inflate and
 * inflateAttach inflate the layout and pass the view to bind, which looks up three child views and
 * builds the holder. bind throws a NullPointerException naming the first id it cannot find, and
 * the root itself must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class TopbarBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout topLayout;

    private TopbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage, @NonNull ImageView closeImage, @NonNull RelativeLayout topLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.topLayout = topLayout;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflateAttach(layoutInflater, null, false);
    }

    @NonNull
    public static TopbarBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself. If attachToParent is
        // true and viewGroup is null, addView throws NullPointerException.
        View inflatedView = layoutInflater.inflate(R.layout.include_topbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public static TopbarBinding bind(@NonNull View view) {
        // Ids of the back image, close image and title text, in lookup order
        int id = R.id.iv_back;
        // id is updated before each lookup so the exception below names the lookup that failed.
        // For example, it names R.id.iv_close when the back image exists but the close image does
        // not.
        ImageView backImage = (ImageView) view.findViewById(R.id.iv_back);
        if (backImage != null) {
            id = R.id.iv_close;
            ImageView closeImage = (ImageView) view.findViewById(R.id.iv_close);
            if (closeImage != null) {
                // The same RelativeLayout is passed as both rootView and topLayout. A root of any
                // other type throws ClassCastException here.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.tv_title;
                TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                if (titleText != null) {
                    return new TopbarBinding(relativeLayout, backImage, closeImage, relativeLayout, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
