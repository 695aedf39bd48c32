/*
 * Holds the activity, the security helpers, the security mode (DEFAULT_CHECK unless changed), a
 * security listener and a map of extras. initSecurity starts the shared security manager from the
 * activity's application context and then binds this object to the helper when the helper is an
 * IWebSecurityManager.
 */
package com.dorviria.bestwin.web;

import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import lib.support.component.web.WebSecurityManager;
import lib.support.component.web.listener.SecurityListener;
import lib.support.component.web.security.IWebSecurityManager;
import lib.support.component.web.security.SecurityHelper;
import lib.support.component.web.security.WebSecurityHelper;

public class AgentWeb  {

    private FragmentActivity activity;

    private WebSecurityHelper webSecurityHelper;

    private SecurityHelper securityHelper;

    // 安全模式
    private SecurityType securityType = SecurityType.DEFAULT_CHECK;
    // 安全模式监听
    private SecurityListener securityListener = null ;

    private ArrayMap<String, Object> extras = new ArrayMap<>();

    /**
     * 创建安全策略
     */
    private void initSecurity() {

        // Needs activity to be set first, because its application context is read here.
        WebSecurityManager.init(activity.getApplicationContext());
        // A helper assigned earlier is kept, and the default is fetched only when none exists.
        if (webSecurityHelper == null) {
            webSecurityHelper = IWebSecurityManager.getDefault();
        }

        if (webSecurityHelper instanceof IWebSecurityManager) {
            ((IWebSecurityManager) webSecurityHelper).bind(this);
        }
        throw null;
    }

    public enum SecurityType {
        DEFAULT_CHECK,
        // 严格安全模式
        STRICT_CHECK
    }

}
