// Stand-in for ElasticLayout (sl.view.elasticviewlibrary.ElasticLayout), named as a view type by the
// bindings FragmentUserBinding, PlayFragmentBinding, FragmentUserBindingImpl and UserHomeBinding and never
// called: a plain container for the one view it wraps in the layouts (fragment_user, fragment_play2: a
// column of lists taller than the screen), which it scrolls (a NestedScrollView).
package sl.view.elasticviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ElasticLayout extends NestedScrollView {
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
