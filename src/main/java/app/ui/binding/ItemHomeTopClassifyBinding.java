/*
 * Holds the top-classify item layout, a FrameLayout with one ImageView, and offers inflate and
 * bind to build it. The single-argument inflate has no parent, so the view gets no parent layout
 * params. The three-argument form applies them and can also attach the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeTopClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView itemTopImage;

  private ItemHomeTopClassifyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemTopImage) {
    this.root = rootView;
    this.itemTopImage = itemTopImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeTopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, which is the only valid pairing
    // for a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopClassifyBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.item_top_image;
      ImageView itemTopImage = rootView.findViewById(id);
      if (itemTopImage == null) {
        break missingId;
      }

      // Reached only after item_top_image was found. The root must be a FrameLayout or the cast
      // throws.
      return new ItemHomeTopClassifyBinding((FrameLayout) rootView, itemTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
