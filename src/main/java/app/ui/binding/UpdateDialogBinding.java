/*
 * Wraps the dialog_update layout, whose root is a RelativeLayout, in a view-binding holder.
 * inflate creates the view tree without attaching it and hands it to bind. bind finds the FIULL
 * box, two UBt buttons and two text views by id, and throws if any is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.fm.shiyong.sbtn.UBt;
import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FIULL llBox;
    @NonNull
    public final RelativeLayout outRelativeLayout;
    @NonNull
    public final UBt tvCancel;
    @NonNull
    public final UBt tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private UpdateDialogBinding(@NonNull final RelativeLayout rootView, @NonNull final FIULL llBox, @NonNull final RelativeLayout outRelativeLayout, @NonNull final UBt tvCancel, @NonNull final UBt tvConfirm, @NonNull final TextView tvContent, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.llBox = llBox;
        this.outRelativeLayout = outRelativeLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress so the exception names the first missing view. For
        // example, if tv_confirm is absent, id is R.id.tv_confirm when the checks stop, and the
        // message ends with its resource name.
        int id = R.id.ll_box;
        final FIULL fiull = rootView.findViewById(R.id.ll_box);
        if (fiull != null) {
            // The root cast happens only after ll_box is found, so a missing box is reported by id
            // before any ClassCastException from a root that is not a RelativeLayout.
            final RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.tv_cancel;
            final UBt tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                final UBt tvConfirm = rootView.findViewById(R.id.tv_confirm);
                if (tvConfirm != null) {
                    id = R.id.tv_content;
                    final TextView tvContent = rootView.findViewById(R.id.tv_content);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        final TextView tvTitle = rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // The root is passed twice, so outRelativeLayout and getRoot() return
                            // the same view.
                            return new UpdateDialogBinding(relativeLayout, fiull, relativeLayout, tvCancel, tvConfirm, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false uses the parent for layout params only. The view is added once below when
        // attachToParent is true, and a null parent in that case throws NullPointerException.
        final View inflate = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
