/*
 * Binds the activity_movie layout to typed fields for two images, a RecyclerView, a TabLayout and
 * a title text through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_movie layout id, and
 * the library then builds the concrete binding, which passes the found views to this constructor.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.bestwin.R;

public abstract class ActivityMovieBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView backImageView;
  @NonNull
  public final ImageView closeImageView;
  @NonNull
  public final RecyclerView movieRecyclerView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView titleTextView;
  
  /**
   * The int is the count of observable fields, handed straight to ViewDataBinding; the views are
   * stored as given, with no null check here.
   */
  public ActivityMovieBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, RecyclerView paramRecyclerView, TabLayout paramTabLayout, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.backImageView = paramImageView1;
    this.closeImageView = paramImageView2;
    this.movieRecyclerView = paramRecyclerView;
    this.tabLayout = paramTabLayout;
    this.titleTextView = paramTextView;
  }
  
  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // When paramBoolean is true, the inflated root is added to paramViewGroup, so a non-null
    // parent is needed for attaching.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Deprecated only for taking the component explicitly; inflation always uses no parent and no
    // attaching here.
    return (ActivityMovieBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_movie, null, false, paramObject);
  }
  
  @NonNull
  @Deprecated
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (ActivityMovieBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_movie, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Call this only on a view inflated from activity_movie, since the layout id decides which
   * binding class the library builds.
   */
  public static ActivityMovieBinding bind(@NonNull View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMovieBinding bind(@NonNull View paramView, @Nullable Object paramObject)
  {
    return (ActivityMovieBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.activity_movie);
  }
}
