/*
 * Asks the activity's session view model to check the user session.
 */
package com.symelio.tcell.ui

internal class SessionCheckAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.sessionViewModel.checkUserSession()
    }
}
