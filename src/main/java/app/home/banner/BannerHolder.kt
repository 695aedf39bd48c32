package app.home.banner

import android.content.Context
import android.view.View
import com.zhpan.bannerview.BaseBannerHolder
import com.dorviria.bestwin.urdao.HomeBanner

/**
 * The wigth view is handed straight to BaseBannerHolder.
 */
class BannerHolder(var context: Context, wigth: View) : BaseBannerHolder<HomeBanner?>(wigth) {
    override fun bind(data: HomeBanner?, position: Int, pageSize: Int) {
        // Images are bound in BannerAdapter.convert
    }
}
