/*
 * View binding for the dialog_news layout: a RelativeLayout root with a close ImageView and a
 * content ImageView. inflate builds the tree detached and optionally adds it to the parent. bind
 * then looks up the two images by id and throws NullPointerException naming the first one that is
 * missing.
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

import com.dorviria.bestwin.R;

public final class DialogNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout outRelativeLayout;

  private DialogNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageView,
      @NonNull ImageView imageView, @NonNull RelativeLayout outRelativeLayout) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imageView = imageView;
    this.outRelativeLayout = outRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close view is checked first, so when both images are missing the error names
      // close_imageview.
      id = R.id.close_imageview;
      ImageView closeImageView = (ImageView) rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      // The layout id is imageView, the same as the field name.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // outRelativeLayout is the root itself rather than a child. It needs no id check, and it is
      // the same object getRoot returns.
      RelativeLayout outRelativeLayout = (RelativeLayout) rootView;

      return new DialogNewsBinding((RelativeLayout) rootView, closeImageView, imageView,
          outRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
