package app.home.banner

import android.content.Context
import android.view.View
import com.zhpan.bannerview.BaseBannerHolder
import com.dorviria.bestwin.urdao.HomeBanner

/**
 * The itemView is handed straight to BaseBannerHolder.
 */
class BannerHolder(var context: Context, itemView: View) : BaseBannerHolder<HomeBanner?>(itemView) {
    override fun bind(data: HomeBanner?, position: Int, pageSize: Int) {
        // Images are bound in BannerAdapter.convert
    }
}
