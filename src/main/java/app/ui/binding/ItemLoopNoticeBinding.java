/*
 * Binds a looping-notice list item: a root LinearLayout plus a time and a title TextView. Both
 * inflate overloads create the view unattached, optionally add it to the parent and pass it to
 * bind, which fails with the resource name of the first required view missing.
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

public final class ItemLoopNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView itemTimeText;
    @NonNull
    public final TextView itemTitleText;

    private ItemLoopNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvTime, @NonNull TextView itemTvTitle) {
        this.root = rootView;
        this.itemTimeText = itemTvTime;
        this.itemTitleText = itemTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemLoopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true with
        // a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_loop_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLoopNoticeBinding bind(@NonNull View rootView) {
        // Time is checked before title, so if both are missing the message names item_tv_time.
        int id = R.id.item_tv_time;
        TextView itemTvTime = (TextView)rootView.findViewById(R.id.item_tv_time);
        if (itemTvTime != null) {
            id = R.id.item_tv_title;
            TextView itemTvTitle = (TextView)rootView.findViewById(R.id.item_tv_title);
            if (itemTvTitle != null) {
                // The root is cast to LinearLayout; another root type throws ClassCastException.
                return new ItemLoopNoticeBinding((LinearLayout)rootView, itemTvTime, itemTvTitle);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
