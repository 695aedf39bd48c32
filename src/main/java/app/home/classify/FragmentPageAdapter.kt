/*
 * Serves a caller-supplied list of fragment instances to a ViewPager2, taking the page count and
 * each page straight from that list.
 */
package app.home.classify

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorviria.bestwin.appbase.AppBaseFragment

class FragmentPageAdapter(activity: FragmentActivity, listFm: ArrayList<AppBaseFragment<*, *>>) :
    FragmentStateAdapter(activity) {
    var fragments = listFm

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): AppBaseFragment<*, *> {
        return fragments[position]
    }
}
