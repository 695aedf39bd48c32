/*
 * Binds a selectable mode item layout with a FrameLayout root, two FIULL containers, an apply
 * image, a select image and a text view. inflate creates the view and hands it to bind, which
 * looks up the five children in a fixed order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

public final class ItemPyModeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FIULL textLayout;
    @NonNull
    public final ImageView applyImage;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final FIULL contentLayout;
    @NonNull
    public final TextView textView;

    /**
     * Parameter names follow the layout IDs while the fields use other names; ivApplyImage is
     * stored as applyImage and llContent as contentLayout.
     */
    private ItemPyModeBinding(@NonNull FrameLayout rootView,
                              @NonNull FIULL itemLlText,
                              @NonNull ImageView ivApplyImage,
                              @NonNull ImageView ivSelect,
                              @NonNull FIULL llContent,
                              @NonNull TextView tvText) {
        this.root = rootView;
        this.textLayout = itemLlText;
        this.applyImage = ivApplyImage;
        this.selectImage = ivSelect;
        this.contentLayout = llContent;
        this.textView = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemPyModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPyModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true with
        // a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_py_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemPyModeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception reports the view not found, e.g.
        // R.id.iv_select when the first two lookups succeed.
        int id = R.id.item_ll_text;
        FIULL itemLlText = (FIULL)rootView.findViewById(R.id.item_ll_text);
        if (itemLlText != null) {
            id = R.id.iv_apply_image;
            ImageView ivApplyImage = (ImageView)rootView.findViewById(R.id.iv_apply_image);
            if (ivApplyImage != null) {
                id = R.id.iv_select;
                ImageView ivSelect = (ImageView)rootView.findViewById(R.id.iv_select);
                if (ivSelect != null) {
                    id = R.id.ll_content;
                    FIULL llContent = (FIULL)rootView.findViewById(R.id.ll_content);
                    if (llContent != null) {
                        // tv_text is resolved through com.lxj.fmpop's R class instead of this
                        // app's; the lookup succeeds only if the layout's text view carries that
                        // ID value.
                        id = com.lxj.fmpop.R.id.tv_text;
                        TextView tvText = (TextView)rootView.findViewById(com.lxj.fmpop.R.id.tv_text);
                        if (tvText != null) {
                            // The root is cast to FrameLayout; another root type throws
                            // ClassCastException.
                            return new ItemPyModeBinding((FrameLayout)rootView, itemLlText, ivApplyImage, ivSelect, llContent, tvText);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
