/*
 * Binds the layout_error2 layout: a RelativeLayout root holding an error TextView, an ImageView
 * and two FIULL views reached by id. inflate creates the tree and passes it to bind. bind checks
 * the four children in a fixed order and returns a binding, or throws naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;
import androidx.viewbinding.ViewBinding;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FIULL againLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final FIULL goBackLayout;

  @NonNull
  public final ImageView loadingErrorImage;

  private ErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorText,
      @NonNull FIULL againLayout, @NonNull RelativeLayout errorLayout,
      @NonNull FIULL goBackLayout, @NonNull ImageView loadingErrorImage) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.againLayout = againLayout;
    this.errorLayout = errorLayout;
    this.goBackLayout = goBackLayout;
    this.loadingErrorImage = loadingErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, so the root passed to bind is the inflated layout
    // rather than the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order error_text, ll_again, ll_go_back, loading_errorimg. If two are
    // missing, the exception reports the earlier one.
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ll_again;
      FIULL againLayout = rootView.findViewById(id);
      if (againLayout == null) {
        break missingId;
      }

      // errorLayout is the root view itself, so it can never be missing and needs no id. It refers
      // to the same object as rootView.
      RelativeLayout errorLayout = (RelativeLayout) rootView;

      id = R.id.ll_go_back;
      FIULL goBackLayout = rootView.findViewById(id);
      if (goBackLayout == null) {
        break missingId;
      }

      id = R.id.loading_errorimg;
      ImageView loadingErrorImage = rootView.findViewById(id);
      if (loadingErrorImage == null) {
        break missingId;
      }

      return new ErrorLayoutBinding((RelativeLayout) rootView, errorText, againLayout, errorLayout,
          goBackLayout, loadingErrorImage);
    }
    // getResourceName turns the failed id into its full package, type and name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
