/*
 * Binds a placeholder layout whose RelativeLayout root also serves as the llPlaceholder field and
 * contains one required GifImageView. inflate always inflates unattached, attaches only on
 * request, and hands the root to bind. bind throws with the missing id's name when the GIF view is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.bestwin.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llPlaceholder;

  @NonNull
  public final GifImageView loginGifImageView;

  private LayoutPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llPlaceholder, @NonNull GifImageView loginGifImageView) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.loginGifImageView = loginGifImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // The root view itself is the placeholder layout.
    RelativeLayout llPlaceholder = (RelativeLayout) rootView;

    // Only the GIF view is looked up. llPlaceholder is the root and was cast before this check, so
    // a root that is not a RelativeLayout fails with ClassCastException before any id is tested.
    int id;
    missingId: {
      id = R.id.login_GifImageView;
      GifImageView loginGifImageView = rootView.findViewById(id);
      if (loginGifImageView == null) {
        break missingId;
      }

      // rootView and llPlaceholder are the same object, so both fields refer to one view.
      return new LayoutPlaceholderBinding((RelativeLayout) rootView, llPlaceholder,
          loginGifImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
