/*
 * Gives typed access to the item_py_number layout: a FrameLayout root with two text views and a
 * LinearLayout. bind resolves iv_text, ll_content and tv_reward in that order and builds the
 * binding only when all three exist. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPyNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView ivText;

  /**
   * Looked up by ll_content, so it is a child found under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView rewardText;

  private ItemPyNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView ivText,
      @NonNull LinearLayout llContent, @NonNull TextView tvReward) {
    this.root = rootView;
    this.ivText = ivText;
    this.contentLayout = llContent;
    this.rewardText = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent size the view. The caller's flag then decides
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_py_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPyNumberBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_text;
      TextView ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      // If ll_content is missing, the iv_text already found is discarded and the exception names
      // ll_content.
      return new ItemPyNumberBinding((FrameLayout) rootView, ivText, llContent, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
