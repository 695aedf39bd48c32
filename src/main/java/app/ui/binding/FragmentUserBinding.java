/*
 * Data-binding base type for the fragment_user layout. It exposes seventeen views, including two
 * RecyclerViews and an ElasticLayout, plus the LayoutPlaceholderBinding of an included layout. The
 * constructor only stores what it is given and adds no binding logic. The static factories resolve
 * fragment_user through ViewDataBinding and return the result as this type. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which carry the
 * layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.bestwin.R;

import sl.view.elasticviewlibrary.ElasticLayout;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountSubtitleTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView cashTextView;

  @NonNull
  public final LinearLayout cashDetailLayout;

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final ImageView levelImageView;

  @NonNull
  public final ElasticLayout listLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView serviceImageView;

  /**
   * Holds a LayoutPlaceholderBinding rather than a View, so code reaches that included layout's
   * views through this object.
   */
  @NonNull
  public final LayoutPlaceholderBinding replaceInclude;

  @NonNull
  public final RecyclerView moneyRecyclerView;

  @NonNull
  public final TextView withdrawTextView;

  @NonNull
  public final LinearLayout uidLinearLayout;

  @NonNull
  public final View bgView;

  /**
   * The parameter order differs from the field declaration order, so arguments must be matched by
   * position in this list. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyImageView, ImageView headImageView, TextView nameTextView,
      ImageView serviceImageView, ElasticLayout listLayout, LinearLayout cashDetailLayout,
      RecyclerView recyclerView, LayoutPlaceholderBinding replaceInclude,
      RecyclerView moneyRecyclerView, TextView amountSubtitleTextView, TextView balanceTextView,
      TextView bonusTextView, TextView cashTextView, TextView idTextView, ImageView levelImageView,
      TextView withdrawTextView, LinearLayout uidLinearLayout, View bgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyImageView = copyImageView;
    this.headImageView = headImageView;
    this.nameTextView = nameTextView;
    this.serviceImageView = serviceImageView;
    this.listLayout = listLayout;
    this.cashDetailLayout = cashDetailLayout;
    this.recyclerView = recyclerView;
    this.replaceInclude = replaceInclude;
    this.moneyRecyclerView = moneyRecyclerView;
    this.amountSubtitleTextView = amountSubtitleTextView;
    this.balanceTextView = balanceTextView;
    this.bonusTextView = bonusTextView;
    this.cashTextView = cashTextView;
    this.idTextView = idTextView;
    this.levelImageView = levelImageView;
    this.withdrawTextView = withdrawTextView;
    this.uidLinearLayout = uidLinearLayout;
    this.bgView = bgView;
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's generic return lets the result come back as FragmentUserBinding without an
    // explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's three-argument bind, not this class's two-argument overload, so the
    // call does not recurse.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflate overload, so the layout is built without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    // Passes the default component on to the deprecated overload above, which does the actual
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
