/*
 * Wraps the banner item layout, a ConstraintLayout holding one image, and gives typed access to
 * that image after inflating or binding an existing view. Each inflate overload hands off to bind,
 * which fails fast with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

/**
 * 轮播图
 */
public final class BannerItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bannerHomeImg;

  private BannerItemHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerhomeImg) {
    this.root = rootView;
    this.bannerHomeImg = bannerhomeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and attaching is
    // done by hand below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.banner_itemhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemHomeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bannerhome_img;
      ImageView bannerhomeImg = rootView.findViewById(id);
      if (bannerhomeImg == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new BannerItemHomeBinding((ConstraintLayout) rootView, bannerhomeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
