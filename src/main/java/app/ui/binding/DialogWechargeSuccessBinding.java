/*
 * Gives typed access to the dialog_wecharge_success layout: its FrameLayout root and two
 * TextViews. inflate builds the view tree and hands the root to bind. bind resolves the TextViews
 * by id and throws with the missing id's resource name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;
import androidx.viewbinding.ViewBinding;

public final class DialogWechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout outLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView quantityText;

  private DialogWechargeSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout outLayout, @NonNull TextView orderIdText,
      @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.outLayout = outLayout;
    this.orderIdText = orderIdText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the root is added separately, so bind always
    // receives the inflated layout's root.
    View root = inflater.inflate(R.layout.dialog_wecharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechargeSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // outLayout is the root itself, not a looked-up child, so it and rootView refer to the same
      // FrameLayout. The cast throws ClassCastException if the root is some other type.
      FrameLayout outLayout = (FrameLayout) rootView;

      // id is set before each lookup so that, on a break, it identifies the view that was not
      // found.
      id = R.id.tv_oder_id;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      return new DialogWechargeSuccessBinding((FrameLayout) rootView, outLayout, orderIdText,
          quantityText);
    }
    // Reached only through a break. id then holds tv_oder_id or tv_quantity, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
