/*
 * Wraps the floating view layout: a RelativeLayout root holding one ImageView with id
 * money_GifImageView. Both inflate overloads end in bind. A layout lacking that image therefore
 * fails with a NullPointerException naming the id, rather than returning a binding with a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class FloatViewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This field is never null once the binding is built, because bind throws before construction if
   * the view is absent.
   */
  @NonNull
  public final ImageView moneyGifImage;

  private FloatViewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moneyGifImageView) {
    this.root = rootView;
    this.moneyGifImage = moneyGifImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FloatViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while leaving attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.float_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewMainBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.money_GifImageView;
      ImageView moneyGifImage = rootView.findViewById(id);
      if (moneyGifImage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException rather than the missing-view exception.
      return new FloatViewMainBinding((RelativeLayout) rootView, moneyGifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
