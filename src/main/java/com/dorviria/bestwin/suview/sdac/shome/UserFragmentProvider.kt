/*
 * Factory whose every invocation returns a new UserFragment instance.
 */
package com.dorviria.bestwin.suview.sdac.shome

import com.dorviria.bestwin.suview.iufm.UserFragment

/**
 * 用户Fragment提供者
 */
internal object UserFragmentProvider : () -> UserFragment {
    override operator fun invoke(): UserFragment {
        return UserFragment()
    }
}
