package androidx.databinding;

import android.view.View;

import com.dorviria.bestwin.R;

import app.ui.binding.OtherWebBindingImpl;
import app.ui.binding.ActivityWebBinding;
import app.ui.binding.ContentFormBinding;
import app.ui.binding.CoordinatorContentBinding;
import app.ui.binding.ActivitySplashBindingImpl;
import app.ui.binding.HomeBinding;
import app.ui.binding.CommonFragmentBindingImpl;
import app.ui.binding.ActivityWeb3BindingImpl;
import app.ui.binding.LoginBindingImpl;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MovieBinding;
import app.ui.binding.FragmentUserBindingImpl;
import app.ui.binding.PlayerViewBinding;
import app.ui.binding.RetrievePasswordBindingImpl;
import app.ui.binding.UserHomeBinding;

/**
 * The layout-to-binding mapper that DataBindingUtil loads by this name (the data binding build
 * normally generates it): for each data binding layout of the app, the binding class in
 * app/ui/binding that binds it. The bindings tag their own roots ("SBestwinTAGS") once bound, so a
 * layout is told by its id, not by the tag. R ids are not constants here, hence no switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root needs the tag of a binding layout, which puts it in slot 0 of mapBindings.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_locaweb) {
            return new ActivityWebBinding(component, view);
        } else if (layoutId == R.layout.activity_otherweb) {
            return new OtherWebBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_tickets) {
            return new CoordinatorContentBinding(component, view);
        } else if (layoutId == R.layout.fragment_common) {
            return new CommonFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_splash) {
            return new ActivitySplashBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_play) {
            return new HomeBinding(component, view);
        } else if (layoutId == R.layout.fragment_play2) {
            return new UserHomeBinding(component, view);
        } else if (layoutId == R.layout.fragment_user) {
            return new FragmentUserBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_movie) {
            return new MovieBinding(component, view);
        } else if (layoutId == R.layout.activity_web3) {
            return new ActivityWeb3BindingImpl(component, view);
        } else if (layoutId == R.layout.item_video) {
            return new PlayerViewBinding(component, view);
        } else if (layoutId == R.layout.activity_login) {
            return new LoginBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_register) {
            return new ContentFormBinding(component, view);
        } else if (layoutId == R.layout.activity_retrieve) {
            return new RetrievePasswordBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new MainActivityBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data binding layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The app binds by layout id only (DataBindingUtil.inflate/setContentView, Binding.bind).
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables: only BR._all (0) exists.
        return localId == 0 ? "_all" : null;
    }
}
