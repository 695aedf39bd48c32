/*
 * Holds typed references to a FrameLayout root and its mask frame, image, background row and two
 * text views, all from the item_dialog_sigin_item layout. Both inflate overloads end in bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.bestwin.R;

public final class ItemDialogSiginItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ffMask;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ItemDialogSiginItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ffMask,
      @NonNull ImageView image, @NonNull LinearLayout llBg, @NonNull TextView number,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ffMask = ffMask;
    this.image = image;
    this.llBg = llBg;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSiginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSiginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the addView below is the only attach; parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_sigin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSiginItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared error path
    // while id still holds the failing id.
    missingId: {
      id = R.id.ff_mask;
      FrameLayout ffMask = rootView.findViewById(id);
      if (ffMask == null) {
        break missingId;
      }

      // This id and the title id come from another package's R class; they must still match views
      // inside this layout, or bind fails here.
      id = com.lxj.fmpop.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = com.lxj.fmpop.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemDialogSiginItemBinding((FrameLayout) rootView, ffMask, image, llBg, number,
          title);
    }
    // For example, if the number view is absent, id equals R.id.number and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
