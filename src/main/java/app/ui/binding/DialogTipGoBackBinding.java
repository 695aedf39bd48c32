/*
 * Binds the go-back tip dialog layout: inflate creates the view and hands it to bind, which finds
 * the close icon, chat layout and two buttons by ID and keeps them in public fields. The lookups
 * run in a fixed order while id tracks the current one, so the exception names the first view
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.fm.shiyong.sbtn.UBt;
import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

public final class DialogTipGoBackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FIULL goChatLayout;
    @NonNull
    public final UBt closeText;
    @NonNull
    public final UBt submitText;

    private DialogTipGoBackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull FIULL llGoChat, @NonNull UBt tvClose, @NonNull UBt tvSubmit) {
        this.root = rootView;
        this.closeIcon = ivClose;
        this.goChatLayout = llGoChat;
        this.closeText = tvClose;
        this.submitText = tvSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogTipGoBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipGoBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true with
        // a null parent throws in addView.
        View root = inflater.inflate(R.layout.dialog_tip_go_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogTipGoBackBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so on failure it names the first one missing;
        // if iv_close and ll_go_chat are found but tv_close is not, id equals R.id.tv_close when
        // control falls out.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView)rootView.findViewById(R.id.iv_close);
        if (ivClose != null) {
            id = R.id.ll_go_chat;
            FIULL llGoChat = (FIULL)rootView.findViewById(R.id.ll_go_chat);
            if (llGoChat != null) {
                id = R.id.tv_close;
                UBt tvClose = (UBt)rootView.findViewById(R.id.tv_close);
                if (tvClose != null) {
                    id = R.id.tv_submit;
                    UBt tvSubmit = (UBt)rootView.findViewById(R.id.tv_submit);
                    if (tvSubmit != null) {
                        // The root is cast to FrameLayout; any other root type throws
                        // ClassCastException.
                        return new DialogTipGoBackBinding((FrameLayout)rootView, ivClose, llGoChat, tvClose, tvSubmit);
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
