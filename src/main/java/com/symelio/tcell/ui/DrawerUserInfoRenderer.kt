/*
 * Forwards each UserInfoState it receives to MainActivity.renderUserInfoState, so the activity can
 * serve as a state observer.
 */
package com.symelio.tcell.ui

import com.symelio.tcell.ui.viewmodels.UserInfoState

internal class DrawerUserInfoRenderer(
    private val activity: MainActivity,
) : (UserInfoState) -> Unit {
    override fun invoke(state: UserInfoState) {
        activity.renderUserInfoState(state)
    }
}
