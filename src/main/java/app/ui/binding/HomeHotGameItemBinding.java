/*
 * Binds the item_home_hot_game layout: a RelativeLayout root with a TextView, an ImageView and two
 * SIUF containers. inflate builds the tree, optionally adds it to a parent, and calls bind. bind
 * finds all four children by id in order and throws, naming the first one that is absent.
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

import com.android.fm.view.SIUF;
import com.dorviria.bestwin.R;
import androidx.viewbinding.ViewBinding;

public final class HomeHotGameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView applyImage;

  @NonNull
  public final SIUF contentLayout;

  @NonNull
  public final SIUF uiLayout;

  /**
   * Takes views already located by bind. The constructor is private, so every instance passes
   * through that id check first.
   */
  private HomeHotGameItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemText,
      @NonNull ImageView applyImage, @NonNull SIUF contentLayout, @NonNull SIUF uiLayout) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.applyImage = applyImage;
    this.contentLayout = contentLayout;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind gets the item root; the parent, which must be non-null when
    // attachToParent is true, receives it afterwards.
    View root = inflater.inflate(R.layout.item_home_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotGameItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order item_text, iv_apply_image, ly_content_cms, ui_fl. For example, with
    // only ui_fl absent, the first three succeed and id holds ui_fl when the exception is thrown.
    missingId: {
      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.iv_apply_image;
      ImageView applyImage = rootView.findViewById(id);
      if (applyImage == null) {
        break missingId;
      }

      id = R.id.ly_content_cms;
      SIUF contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ui_fl;
      SIUF uiLayout = rootView.findViewById(id);
      if (uiLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, even when all four
      // children were found.
      return new HomeHotGameItemBinding((RelativeLayout) rootView, itemText, applyImage,
          contentLayout, uiLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
