/*
 * Wraps the views of the dialog_attach_popup layout, whose root must be a FrameLayout. inflate
 * builds the view tree and hands it to bind. bind looks up item_explain and then ll_root, and
 * either returns a holder with direct references or throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class AttachPopupDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemExplain;

  @NonNull
  public final FIULL llRoot;

  private AttachPopupDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView itemExplain,
      @NonNull FIULL llRoot) {
    this.rootView = rootView;
    this.itemExplain = itemExplain;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachPopupDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, so the message names the
    // first absent one: a layout missing both reports item_explain.
    missingId: {
      id = R.id.item_explain;
      TextView itemExplain = rootView.findViewById(id);
      if (itemExplain == null) {
        break missingId;
      }

      id = R.id.ll_root;
      FIULL llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      return new AttachPopupDialogBinding((FrameLayout) rootView, itemExplain, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
