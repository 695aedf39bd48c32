/*
 * View binding for the bottom_bar layout. The root LinearLayout holds five groups, each made of a
 * LinearLayout, an ImageView and a TextView, and the binding looks them up once and keeps them in
 * final fields. inflate builds the view tree and hands it to bind. bind resolves every child by id
 * and fails fast with the resource name of the first one it cannot find. getRoot then returns the
 * same root that bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.dorviria.bestwin.R;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batLinearLayout;

  @NonNull
  public final ImageView mineImageView;

  @NonNull
  public final LinearLayout mineLinearLayout;

  @NonNull
  public final TextView mineTextView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final LinearLayout playLinearLayout;

  @NonNull
  public final TextView playTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final LinearLayout profileLinearLayout;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final ImageView reportImageView;

  @NonNull
  public final LinearLayout reportLinearLayout;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final ImageView ticketsImageView;

  @NonNull
  public final LinearLayout ticketsLinearLayout;

  @NonNull
  public final TextView ticketsTextView;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout batLinearLayout,
      @NonNull ImageView mineImageView, @NonNull LinearLayout mineLinearLayout,
      @NonNull TextView mineTextView, @NonNull ImageView playImageView,
      @NonNull LinearLayout playLinearLayout, @NonNull TextView playTextView,
      @NonNull ImageView profileImageView, @NonNull LinearLayout profileLinearLayout,
      @NonNull TextView profileTextView, @NonNull ImageView reportImageView,
      @NonNull LinearLayout reportLinearLayout, @NonNull TextView reportTextView,
      @NonNull ImageView ticketsImageView, @NonNull LinearLayout ticketsLinearLayout,
      @NonNull TextView ticketsTextView) {
    this.rootView = rootView;
    this.batLinearLayout = batLinearLayout;
    this.mineImageView = mineImageView;
    this.mineLinearLayout = mineLinearLayout;
    this.mineTextView = mineTextView;
    this.playImageView = playImageView;
    this.playLinearLayout = playLinearLayout;
    this.playTextView = playTextView;
    this.profileImageView = profileImageView;
    this.profileLinearLayout = profileLinearLayout;
    this.profileTextView = profileTextView;
    this.reportImageView = reportImageView;
    this.reportLinearLayout = reportLinearLayout;
    this.reportTextView = reportTextView;
    this.ticketsImageView = ticketsImageView;
    this.ticketsLinearLayout = ticketsLinearLayout;
    this.ticketsTextView = ticketsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout captured in bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was absent.
    int id;
    missingId: {
      // The root itself is the bat layout, so no lookup is done. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id error.
      LinearLayout batLinearLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order (mine, play, profile, report, tickets), each as image,
      // layout, then text. If several views are missing, only the first in this order is reported.
      // For example, a layout lacking both play_TextView and report_ImageView fails on
      // play_TextView.
      id = R.id.mine_ImageView;
      ImageView mineImageView = (ImageView) rootView.findViewById(id);
      if (mineImageView == null) {
        break missingId;
      }

      id = R.id.mine_LinearLayout;
      LinearLayout mineLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (mineLinearLayout == null) {
        break missingId;
      }

      id = R.id.mine_TextView;
      TextView mineTextView = (TextView) rootView.findViewById(id);
      if (mineTextView == null) {
        break missingId;
      }

      id = R.id.play_ImageView;
      ImageView playImageView = (ImageView) rootView.findViewById(id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.play_LinearLayout;
      LinearLayout playLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (playLinearLayout == null) {
        break missingId;
      }

      id = R.id.play_TextView;
      TextView playTextView = (TextView) rootView.findViewById(id);
      if (playTextView == null) {
        break missingId;
      }

      id = R.id.profile_ImageView;
      ImageView profileImageView = (ImageView) rootView.findViewById(id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profile_LinearLayout;
      LinearLayout profileLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (profileLinearLayout == null) {
        break missingId;
      }

      id = R.id.profile_TextView;
      TextView profileTextView = (TextView) rootView.findViewById(id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.report_ImageView;
      ImageView reportImageView = (ImageView) rootView.findViewById(id);
      if (reportImageView == null) {
        break missingId;
      }

      id = R.id.report_LinearLayout;
      LinearLayout reportLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (reportLinearLayout == null) {
        break missingId;
      }

      id = R.id.report_TextView;
      TextView reportTextView = (TextView) rootView.findViewById(id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.tickets_ImageView;
      ImageView ticketsImageView = (ImageView) rootView.findViewById(id);
      if (ticketsImageView == null) {
        break missingId;
      }

      id = R.id.tickets_LinearLayout;
      LinearLayout ticketsLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (ticketsLinearLayout == null) {
        break missingId;
      }

      id = R.id.tickets_TextView;
      TextView ticketsTextView = (TextView) rootView.findViewById(id);
      if (ticketsTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new BottomBarBinding((LinearLayout) rootView, batLinearLayout, mineImageView,
          mineLinearLayout, mineTextView, playImageView, playLinearLayout, playTextView,
          profileImageView, profileLinearLayout, profileTextView, reportImageView,
          reportLinearLayout, reportTextView, ticketsImageView, ticketsLinearLayout,
          ticketsTextView);
    }
    // getResourceName turns the saved numeric id into its full package:type/name form, such as one
    // ending in id/mine_TextView. This lets the message identify the view rather than show a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
