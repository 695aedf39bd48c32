/*
 * Holds direct references to the views of the item_home_game2 layout, whose root is a FIULL.
 * inflate builds the tree and passes it to bind. bind resolves alpha_button, iv_apply_image,
 * tv_item_subtitle and tv_item_title by ID in that order and throws on the first one absent.
 * layParent is not looked up but is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.fm.shiyong.sbtn.UBt;
import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

import androidx.viewbinding.ViewBinding;

public final class HomeGameItemBinding implements ViewBinding {
  @NonNull
  private final FIULL rootView;

  @NonNull
  public final UBt alphaButton;

  @NonNull
  public final ImageView ivApplyImage;

  /**
   * The same object as rootView and getRoot(); it is set from a cast of the root, not from an ID
   * lookup.
   */
  @NonNull
  public final FIULL layParent;

  @NonNull
  public final TextView tvItemSubtitle;

  @NonNull
  public final TextView tvItemTitle;

  private HomeGameItemBinding(@NonNull FIULL rootView, @NonNull UBt alphaButton,
      @NonNull ImageView ivApplyImage, @NonNull FIULL layParent, @NonNull TextView tvItemSubtitle,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.alphaButton = alphaButton;
    this.ivApplyImage = ivApplyImage;
    this.layParent = layParent;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public FIULL getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent produce layout params for the root
    // without adding it; the addView below does that, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_game2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alpha_button;
      UBt alphaButton = rootView.findViewById(id);
      if (alphaButton == null) {
        break missingId;
      }

      id = R.id.iv_apply_image;
      ImageView ivApplyImage = rootView.findViewById(id);
      if (ivApplyImage == null) {
        break missingId;
      }

      // A cast, not findViewById: a root that is not a FIULL throws ClassCastException here rather
      // than the missing-view exception.
      FIULL layParent = (FIULL) rootView;

      id = R.id.tv_item_subtitle;
      TextView tvItemSubtitle = rootView.findViewById(id);
      if (tvItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new HomeGameItemBinding((FIULL) rootView, alphaButton, ivApplyImage, layParent,
          tvItemSubtitle, tvItemTitle);
    }
    // getResourceName turns the last tried ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
