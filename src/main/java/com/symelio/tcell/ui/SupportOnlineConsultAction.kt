/*
 * Exposes MainActivity.onSupportOnlineConsult as a no-argument callback that forwards each call.
 */
package com.symelio.tcell.ui

internal class SupportOnlineConsultAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onSupportOnlineConsult()
    }
}
