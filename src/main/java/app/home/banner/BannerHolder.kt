package app.home.banner

import android.content.Context
import android.view.View
import com.zhpan.bannerview.BaseBannerHolder
import com.dorviria.bestwin.urdao.YHomeBanner

/**
 * The itemView is handed straight to BaseBannerHolder.
 */
class BannerHolder(var context: Context, itemView: View) : BaseBannerHolder<YHomeBanner?>(itemView) {
    override fun bind(data: YHomeBanner?, position: Int, pageSize: Int) {
        // Images are bound in BannerAdapter.convert
    }
}
