/*
 * Wraps the error layout: a LinearLayout root that is also exposed as errorLayout, plus
 * error_text, the ll_again layout and an image. bind finds error_text, ll_again and
 * loading_errorimg in that order and fails on the first absent one with its resource name;
 * otherwise it builds the binding. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout againLayout;

  /**
   * Refers to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView loadingErrorImg;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout llAgain, @NonNull LinearLayout llError,
      @NonNull ImageView loadingErrorimg) {
    this.root = rootView;
    this.errorText = errorText;
    this.againLayout = llAgain;
    this.errorLayout = llError;
    this.loadingErrorImg = loadingErrorimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ll_again;
      LinearLayout llAgain = rootView.findViewById(id);
      if (llAgain == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view exception; the
      // cast fails if the root is not a LinearLayout.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = rootView.findViewById(id);
      if (loadingErrorimg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, llAgain, llError,
          loadingErrorimg);
    }
    // Runs only through break, when id still holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
