/*
 * Gives typed access to the three views of a user menu item layout. The inflate overloads create
 * the item view and pass it to bind, which looks up the head image, title and right arrow by ID.
 * If one is missing it throws with that view's resource name, otherwise it wraps the views with
 * the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.bestwin.R;

public final class UserMenuItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrowImage;

    private UserMenuItemBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView itHead1,
        @NonNull TextView itTitle,
        @NonNull ImageView rightarrowImageView) {
      this.root = rootView;
      this.headImage = itHead1;
      this.titleText = itTitle;
      this.arrowImage = rightarrowImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    @NonNull
    public static UserMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached and attaches manually only when asked, so a null parent is allowed only
      // with attachToParent false.
      View root = inflater.inflate(R.layout.item_user_menu, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static UserMenuItemBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first view that is not found.
      int id;
      // Lookups run head image, title, then arrow; if several are absent the error names the first
      // one in that order.
      missingId: {
        id = R.id.it_head1;
        ImageView itHead1 = (ImageView) rootView.findViewById(id);
        if (itHead1 == null) {
          break missingId;
        }

        id = R.id.it_title;
        TextView itTitle = (TextView) rootView.findViewById(id);
        if (itTitle == null) {
          break missingId;
        }

        id = R.id.rightarrow_ImageView;
        ImageView rightarrowImageView = (ImageView) rootView.findViewById(id);
        if (rightarrowImageView == null) {
          break missingId;
        }

        // The root must be a FrameLayout; any other root type fails here with a ClassCastException
        // instead of the missing-view message.
        return new UserMenuItemBinding((FrameLayout) rootView, itHead1, itTitle, rightarrowImageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
