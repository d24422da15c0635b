/*
 * Turns call requests from the contact profile into call screens opened through
 * RbContactProfileNavigator. audioCall picks IP or GSM audio from the isTorronor flag. When that
 * flag is true, call instead offers a three-option list dialog of GSM, IP audio and video. When it
 * is false, call goes straight to GSM. The nested ListDialog wraps ListDialogManager for that
 * choice.
 */
package com.symelio.tcell.navigation

import android.content.Context
import com.symelio.tcell.R
import ru.mivitra.torronor.shared.android.view.dialog.ListDialogManager
import ru.mivitra.rbgroupchatprofile.navigation.CallRouter
import ru.mivitra.rbgroupchatprofile.navigation.RbContactProfileNavigator

class ChigapRbCallRouter(navigator: RbContactProfileNavigator, context: Context?): CallRouter(
    navigator,
    context,
) {

    override fun gsmAudioCall(msisdn: String) {
        navigator.openGsmCallScreen(msisdn)
    }

    override fun ipAudioCall(msisdn: String) {
        navigator.openTorronorCallScreen(msisdn)
    }

    override fun ipVideoCall(msisdn: String) {
        navigator.openVideoCallScreen(msisdn)
    }

    override fun audioCall(msisdn: String, isTorronor: Boolean) {
        if (isTorronor) {
            ipAudioCall(msisdn)
        } else {
            gsmAudioCall(msisdn)
        }
    }

    override fun call(msisdn: String, isTorronor: Boolean) {
        if (isTorronor) {

            // With a null context, no dialog is shown and no call is started.
            context?.let { ctx ->
                val listDialog = ListDialog(ctx)
                // Each option pairs a label with the call to run when it is picked; the options
                // are passed in insertion order.
                val buttons = mutableListOf<Pair<String, () -> Unit>>()

                buttons.add(ctx.getString(R.string.activity_contact_call_via_gsm) to { gsmAudioCall(msisdn) })
                buttons.add(ctx.getString(R.string.activity_contact_call_via_torronor) to { ipAudioCall(msisdn) })
                // The video option is added whenever isTorronor is true, with no other check.
                buttons.add(ctx.getString(R.string.activity_contact_call_video) to { ipVideoCall(msisdn) })

                listDialog.show(buttons)
            }

        } else {
            gsmAudioCall(msisdn)
        }
    }

    class ListDialog(context: Context) {
        private val dialogManager = ListDialogManager(context)

        /**
         * Items are set before show so the dialog displays this list; call creates a new
         * ListDialog each time.
         */
        fun show(buttons: List<Pair<String, () -> Unit>>) {
            dialogManager.items = buttons
            dialogManager.show()
        }
    }
}
