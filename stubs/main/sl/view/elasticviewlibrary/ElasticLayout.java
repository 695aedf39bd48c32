// Stand-in for ElasticLayout (sl.view.elasticviewlibrary.ElasticLayout), named as a view type by the
// bindings FragmentUserBinding, PlayFragmentBinding, OrderDetailBindingImpl and UserHomeBinding and never
// called: a plain container (a FrameLayout) for the list it wraps in the layouts.
package sl.view.elasticviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ElasticLayout extends FrameLayout {
    public ElasticLayout(Context context) {
        super(context);
    }

    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
