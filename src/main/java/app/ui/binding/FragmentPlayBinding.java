/*
 * Declares typed view fields for the fragment_play layout under the data-binding runtime. The
 * class is abstract, so instances come from the runtime through the static factories. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_play
 * layout id. The non-deprecated factories supply DataBindingUtil's default component, while the
 * deprecated ones take a component explicitly.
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

import com.android.fm.shiyong.sbtn.UBt;
import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.CustomViewSwitcher;
import com.zhpan.bannerview.BannerViewPager;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentPlayBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final RecyclerView classifyRecycler;

  @NonNull
  public final LinearLayout homeEventLayout;

  @NonNull
  public final UBt homeEventDetail;

  @NonNull
  public final UBt homeEventVideo;

  @NonNull
  public final ImageView homeHeadImage;

  @NonNull
  public final RelativeLayout homeInfoLayout;

  @NonNull
  public final TextView homeInfoCash;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final LinearLayout nologinLayout;

  @NonNull
  public final TextView registerText;

  /**
   * rootLayout is a field like the others; the runtime's root view reaches the base class
   * separately as _root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomViewSwitcher searchEditText;

  @NonNull
  public final RecyclerView tabRecycler;

  /**
   * Receives views already found in the inflated tree and only stores them. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, RecyclerView classifyRecycler, LinearLayout homeEventLayout,
      UBt homeEventDetail, UBt homeEventVideo, ImageView homeHeadImage,
      RelativeLayout homeInfoLayout, TextView homeInfoCash, TextView loginText,
      LinearLayout nologinLayout, TextView registerText, LinearLayout rootLayout,
      CustomViewSwitcher searchEditText, RecyclerView tabRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.classifyRecycler = classifyRecycler;
    this.homeEventLayout = homeEventLayout;
    this.homeEventDetail = homeEventDetail;
    this.homeEventVideo = homeEventVideo;
    this.homeHeadImage = homeHeadImage;
    this.homeInfoLayout = homeInfoLayout;
    this.homeInfoCash = homeInfoCash;
    this.loginText = loginText;
    this.nologinLayout = nologinLayout;
    this.registerText = registerText;
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.tabRecycler = tabRecycler;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, using the default
    // component from DataBindingUtil.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root here is the parent ViewGroup, not this layout's root view. With attachToRoot true, the
    // inflated tree is added to it.
    return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_play layout for the runtime to produce this
   * binding.
   */
  public static FragmentPlayBinding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the inflated tree has no container and is not added to
    // any view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayBinding inflateRootComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPlayBinding bindComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a FragmentPlayBinding subclass for the
    // fragment_play layout id.
    return (FragmentPlayBinding)ViewDataBinding.bind(component, view, R.layout.fragment_play);
  }
}
