/*
 * Declares typed view fields for the fragment_play2 layout through data binding. Every inflate and
 * bind overload ends in a ViewDataBinding call carrying R.layout.fragment_play2, and the returned
 * binding is cast to this abstract type. The shorter overloads only fill in the default component
 * and, for inflate, no parent and no attachment. The fields, set once in the constructor, cover
 * two RecyclerViews, balance and withdrawable rows, a row with login and register texts, a message
 * area and a FIULL.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.CustomViewSwitcher;

import sl.view.elasticviewlibrary.ElasticLayout;
import androidx.databinding.DataBindingUtil;

public abstract class PlayFragmentBinding extends ViewDataBinding {
  /**
   * A RecyclerView, whatever the pager-style name suggests.
   */
  @NonNull
  public final RecyclerView hotGameViewpager;

  @NonNull
  public final ImageView ivTopMessage;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ElasticLayout list;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llInfoBalance;

  @NonNull
  public final LinearLayout llInfoWithdrawable;

  @NonNull
  public final LinearLayout llTextWithdrawable;

  @NonNull
  public final LinearLayout llTitleBalance;

  @NonNull
  public final LinearLayout llTitleWithdrawable;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final LinearLayout nologinLinearLayout;

  @NonNull
  public final RecyclerView otherGamesRecyclerView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final RelativeLayout rlUserIamge;

  /**
   * Holds a CustomViewSwitcher, not an edit field, whatever its name suggests.
   */
  @NonNull
  public final CustomViewSwitcher serchEditText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvWithdrawable;

  @NonNull
  public final FIULL uiMainInfo;

  /**
   * Twenty-one view references follow the three ViewDataBinding arguments, in the same order as
   * the fields; callers must keep that order, because many neighbours share a type and a swap
   * would still compile.
   */
  public PlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotGameViewpager, ImageView ivTopMessage, ImageView ivUserHead,
      ElasticLayout list, LinearLayout llDeposit, LinearLayout llInfoBalance,
      LinearLayout llInfoWithdrawable, LinearLayout llTextWithdrawable,
      LinearLayout llTitleBalance, LinearLayout llTitleWithdrawable, TextView loginTextView,
      RelativeLayout messageLayout, LinearLayout nologinLinearLayout,
      RecyclerView otherGamesRecyclerView, TextView registerTextView, RelativeLayout rlUserIamge,
      CustomViewSwitcher serchEditText, TextView tvBalance, TextView tvMessage,
      TextView tvWithdrawable, FIULL uiMainInfo) {
    // ViewDataBinding receives the component, root and local field count first; the view fields
    // are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotGameViewpager = hotGameViewpager;
    this.ivTopMessage = ivTopMessage;
    this.ivUserHead = ivUserHead;
    this.list = list;
    this.llDeposit = llDeposit;
    this.llInfoBalance = llInfoBalance;
    this.llInfoWithdrawable = llInfoWithdrawable;
    this.llTextWithdrawable = llTextWithdrawable;
    this.llTitleBalance = llTitleBalance;
    this.llTitleWithdrawable = llTitleWithdrawable;
    this.loginTextView = loginTextView;
    this.messageLayout = messageLayout;
    this.nologinLinearLayout = nologinLinearLayout;
    this.otherGamesRecyclerView = otherGamesRecyclerView;
    this.registerTextView = registerTextView;
    this.rlUserIamge = rlUserIamge;
    this.serchEditText = serchEditText;
    this.tvBalance = tvBalance;
    this.tvMessage = tvMessage;
    this.tvWithdrawable = tvWithdrawable;
    this.uiMainInfo = uiMainInfo;
  }

  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PlayFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play2, null, false, component);
  }

  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default-component form of the four-argument inflate; root, when given, supplies layout
    // params and receives the view if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PlayFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play2, root, attachToRoot, component);
  }

  @Deprecated
  public static PlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets ViewDataBinding pick the binding for fragment_play2; the cast throws
    // ClassCastException if the binding produced is of another type.
    return (PlayFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_play2);
  }
}
