package com.app.module.event.account

import lib.app.common.event.model.PageEvent

/**
 * The page event posted when the login state changes (SBFirst posts 1 after a login).
 */
class LoginStateEvent(type: Int) : PageEvent(type)
