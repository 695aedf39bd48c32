/*
 * Declares the data-binding type for the item_video layout. It holds five views (dislike text and
 * button, player container, user icon and user name), which a subclass fills through the
 * constructor. The static inflate and bind overloads without a component delegate to the
 * deprecated ones that take a component. Those hand the work to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_video.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dislikeText;

  @NonNull
  public final LinearLayout dislikeButton;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView userIconImage;

  @NonNull
  public final TextView userNameText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sets how many observable
   * fields the subclass can track.
   */
  public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dislikeTextView, LinearLayout dislikeButtonTextView,
      FrameLayout playerContainerView, ImageView userIconImageView,
      TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dislikeText = dislikeTextView;
    this.dislikeButton = dislikeButtonTextView;
    this.playerContainer = playerContainerView;
    this.userIconImage = userIconImageView;
    this.userNameText = userNameTextView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component argument fall back to the value from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot true adds the inflated view to it; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_video, since ViewDataBinding.bind looks up
    // the binding for that layout id.
    return (ItemVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_video);
  }
}
