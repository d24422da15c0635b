/*
 * Shows a list dialog with a GSM-call row and an IP-call row, each labelled from a string resource
 * and running its action when picked.
 */
package ru.mivitra.calllog.api.helpers

import android.content.Context
import androidx.annotation.StringRes
import ru.mivitra.torronor.shared.android.view.utils.ListDialog

object DialogHelper {

    fun showMakeCallDialog(
        context: Context,
        actionGsmCall: () -> Unit,
        actionIpCall: (() -> Unit)? = null,
        @StringRes strResButtonGsm: Int,
        @StringRes strResButtonIp: Int
    ) {
        val list = ListDialog(context)
        // A null IP action becomes an empty lambda here, so the IP row still appears but does
        // nothing when chosen.
        list.show(generateButtonsForMakeCallDialog(context, actionGsmCall, actionIpCall, strResButtonGsm, strResButtonIp)
            .map { (text, action) -> text to (action ?: {}) })
    }

    private fun generateButtonsForMakeCallDialog(
        context: Context,
        actionGsmCall: () -> Unit,
        actionIpCall: (() -> Unit)?,
        @StringRes strResButtonGsm: Int,
        @StringRes strResButtonIp: Int
    ) : List<Pair<String, (() -> Unit)?>> {
        return mutableListOf<Pair<String, (() -> Unit)?>>().also {
            it.add(
                    context.getString(strResButtonGsm) to { actionGsmCall() }
            )
            it.add(
                    context.getString(strResButtonIp) to actionIpCall?.let { action -> action::invoke }
            )
        }
    }
}
