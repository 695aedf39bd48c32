/*
 * Binds the item_announcements layout: a LinearLayout root with two TextViews found by id. inflate
 * creates the tree and hands it to bind. bind returns the binding once both views exist, or throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;
import androidx.viewbinding.ViewBinding;

public final class ItemAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so bind, after checking both lookups, is the only way to build an instance.
   */
  private ItemAnnouncementsBinding(@NonNull LinearLayout rootView, @NonNull TextView contextText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contextText = contextText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, so bind always receives the item's own root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_context is checked before tv_time, so if both are absent the message names tv_context.
      id = R.id.tv_context;
      TextView contextText = rootView.findViewById(id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemAnnouncementsBinding((LinearLayout) rootView, contextText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
