/*
 * Fills each banner page by loading the item's banner_image into img_home_banner, which sits in
 * the item_home_banner layout.
 */
package app.home.banner

import android.content.Context
import android.widget.ImageView
import app.image.load.ImageLoader
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseBannerHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.urdao.HomeBanner

class BannerAdapter(var context: Context) : BaseBannerAdapter<HomeBanner?>() {

    override fun convert(holder: BaseBannerHolder<HomeBanner?>?, data: HomeBanner?, position: Int, pageSize: Int) {
        // If the item or holder is null, null is passed straight to ImageLoader.loadPlain.
        ImageLoader.loadPlain(context, data?.banner_image, holder?.itemView?.findViewById<ImageView>(R.id.img_home_banner))
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_home_banner
    }
}
