/*
 * Gives typed access to the withdrawal success dialog layout: a UBt view, the order id and
 * quantity text views, and the FrameLayout root. bind checks the children in the order
 * alpha_button, tv_oder_id, tv_quantity, so when several are missing the exception names the first
 * of them. Both inflate overloads always route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.fm.shiyong.sbtn.UBt;
import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final UBt alphaButton;

  /**
   * This is the same object as the root; bind takes it from the root view rather than looking it
   * up by id.
   */
  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView quantityText;

  private DialogWithdrawalSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull UBt alphaButton, @NonNull FrameLayout outRelativeLayout,
      @NonNull TextView tvOderId, @NonNull TextView tvQuantity) {
    this.root = rootView;
    this.alphaButton = alphaButton;
    this.outerLayout = outRelativeLayout;
    this.orderIdText = tvOderId;
    this.quantityText = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here and attaching is a separate step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdrawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.alpha_button;
      UBt alphaButton = rootView.findViewById(id);
      if (alphaButton == null) {
        break missingId;
      }

      // No id lookup is done for this view, so it can never cause the missing-view exception; a
      // root that is not a FrameLayout fails the cast instead.
      FrameLayout outRelativeLayout = (FrameLayout) rootView;

      id = R.id.tv_oder_id;
      TextView tvOderId = rootView.findViewById(id);
      if (tvOderId == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new DialogWithdrawalSuccessBinding((FrameLayout) rootView, alphaButton,
          outRelativeLayout, tvOderId, tvQuantity);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, a layout lacking tv_quantity is reported by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
