/*
 * Declares the typed view fields for R.layout.activity_main, plus static factories that create a
 * binding for that layout. Each factory goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id and casts the result to this type. The short forms take
 * the component from DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms
 * that accept one explicitly. Fields are final and set once in the constructor, so a concrete
 * subclass must supply every view when it calls it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

import androidx.databinding.DataBindingUtil;

public abstract class MainActivityBinding2 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout allLayout;
    @NonNull
    public final FIULL bottomBar;
    @NonNull
    public final LinearLayout itLayout;
    @NonNull
    public final ImageView mineImage;
    @NonNull
    public final LinearLayout mineLayout;
    @NonNull
    public final TextView mineText;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final LinearLayout playLayout;
    @NonNull
    public final TextView playText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView profileText;
    @NonNull
    public final ImageView reportImage;
    @NonNull
    public final LinearLayout reportLayout;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final ImageView ticketsImage;
    @NonNull
    public final LinearLayout ticketsLayout;
    @NonNull
    public final TextView ticketsText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters come in a different order from the field declarations; for example, itLayout is
     * third here. Callers pass views by position, so swapping two arguments of the same type, such
     * as two LinearLayouts, still compiles but binds the wrong view to the field.
     */
    public MainActivityBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout allLayout, FIULL bottomBar, LinearLayout itLayout, ImageView mineImage, LinearLayout mineLayout, TextView mineText, ImageView playImage, LinearLayout playLayout, TextView playText, ImageView profileImage, TextView profileText, ImageView reportImage, LinearLayout reportLayout, TextView reportText, ImageView ticketsImage, LinearLayout ticketsLayout, TextView ticketsText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.allLayout = allLayout;
        this.bottomBar = bottomBar;
        this.itLayout = itLayout;
        this.mineImage = mineImage;
        this.mineLayout = mineLayout;
        this.mineText = mineText;
        this.playImage = playImage;
        this.playLayout = playLayout;
        this.playText = playText;
        this.profileImage = profileImage;
        this.profileText = profileText;
        this.reportImage = reportImage;
        this.reportLayout = reportLayout;
        this.reportText = reportText;
        this.ticketsImage = ticketsImage;
        this.ticketsLayout = ticketsLayout;
        this.ticketsText = ticketsText;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root has no parent and
        // gets no layout params from a container. The caller adds it wherever it is needed.
        return (MainActivityBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With a non-null viewGroup and attachToRoot true, the inflated root is added to
        // viewGroup. With attachToRoot false, the parent is only used to build the root's layout
        // params.
        return (MainActivityBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static MainActivityBinding2 bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an existing view hierarchy instead of inflating one. The view should come from
        // activity_main, because the layout id decides which binding class data binding builds,
        // and the cast expects this one.
        return (MainActivityBinding2) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

    @NonNull
    public static MainActivityBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainActivityBinding2 bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding2 inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
