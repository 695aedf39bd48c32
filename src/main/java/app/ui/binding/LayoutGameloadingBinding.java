/*
 * View binding for the layout_gameloading layout: a RelativeLayout root holding a single
 * GifImageView. inflate builds the tree without attaching and adds it to the parent only when
 * asked. bind then looks up the GIF view by id and either wraps it with the root or throws
 * NullPointerException carrying the id's resource name.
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

public final class LayoutGameloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView loginGifImageView;

  private LayoutGameloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView loginGifImageView) {
    this.rootView = rootView;
    this.loginGifImageView = loginGifImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params. Attachment happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gameloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameloadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_GifImageView;
      GifImageView loginGifImageView = (GifImageView) rootView.findViewById(id);
      if (loginGifImageView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a view of another type
      // throws ClassCastException.
      return new LayoutGameloadingBinding((RelativeLayout) rootView, loginGifImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
