/*
 * Wraps a banner item layout whose FrameLayout root holds one required ImageView. inflate always
 * inflates unattached and then adds the root to the parent itself when asked. bind checks for the
 * image view before building the binding and otherwise throws with the missing id's resource name.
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

import com.dorviria.bestwin.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHomeBanner;

  private ItemHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHomeBanner) {
    this.rootView = rootView;
    this.imgHomeBanner = imgHomeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the required view not found.
    int id;
    missingId: {
      id = R.id.img_home_banner;
      ImageView imgHomeBanner = rootView.findViewById(id);
      if (imgHomeBanner == null) {
        break missingId;
      }

      // Reached only after the image view is found; the root must be a FrameLayout for this cast
      // to succeed.
      return new ItemHomeBannerBinding((FrameLayout) rootView, imgHomeBanner);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, replacing
    // the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
