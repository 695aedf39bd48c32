/*
 * Gives typed access to the dialog_register layout's root RelativeLayout and its two required
 * ImageViews. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up each child by id and either builds the binding or throws, naming
 * the first id it could not find.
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

public final class DialogRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView registerImage;

  private DialogRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView registerImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.registerImage = registerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout's own root rather than the
    // parent; attaching is done by hand below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.register_ImageView;
      ImageView registerImage = rootView.findViewById(id);
      if (registerImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogRegisterBinding((RelativeLayout) rootView, closeImage, registerImage);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource, for example close_imageview when it is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
