/*
 * Binds a classify item whose RelativeLayout root holds two required image views. Layout and ids
 * come from two different R classes: the imported one supplies iv_image, while the layout and
 * iv_status are fully qualified. bind looks up both children in order and throws, naming the first
 * missing id, when either one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.fmpop.R;

public final class ItemHomeBottomClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivStatus;

  private ItemHomeBottomClassifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBottomClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dorviria.bestwin.R.layout.item_home_bottom_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomClassifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    missingId: {
      // This id is taken from the imported R class, not from the class that defines the layout; it
      // must still match a view inside that layout.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.dorviria.bestwin.R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException.
      return new ItemHomeBottomClassifyBinding((RelativeLayout) rootView, ivImage, ivStatus);
    }
    // When iv_image is missing, id still holds iv_image's id, so the message names it rather than
    // iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
