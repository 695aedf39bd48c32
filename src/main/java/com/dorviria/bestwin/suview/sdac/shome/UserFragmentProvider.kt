package com.dorviria.bestwin.suview.sdac.shome

import com.dorviria.bestwin.suview.iufm.SGUserFm

/**
 * 用户Fragment提供者
 */
internal object UserFragmentProvider : () -> SGUserFm {
    override operator fun invoke(): SGUserFm {
        return SGUserFm()
    }
}
