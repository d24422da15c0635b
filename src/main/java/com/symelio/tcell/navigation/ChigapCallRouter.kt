package com.symelio.tcell.navigation

import android.content.Context
import com.symelio.tcell.R
import com.symelio.tcell.bottomsheetdialog.BSDialogSimpleClickItem
import com.symelio.tcell.bottomsheetdialog.ChigapBottomSheetDialog
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.contactprofile.domain.navigation.ContactProfileNavigator

/**
 * Class with funs and events for making calls etc.
 */
class ChigapCallRouter(
    navigator: ContactProfileNavigator,
    context: Context,
    private val isVideoCallsAvailable: Boolean,
) : ContactProfileComponent.CallRouter(
    navigator,
    context,
) {

    private val simpleClickBottomSheetDialog by lazy {
        ChigapBottomSheetDialog(context)
    }

    /**
     * Make GSM call by [msisdn].
     */
    override fun gsmAudioCall(msisdn: String?) {
        navigator.openGsmCallScreen(msisdn)
    }

    /**
     * Make torronor audio call by [msisdn].
     */
    override fun ipAudioCall(msisdn: String?) {
        navigator.openTorronorCallScreen(msisdn)
    }

    /**
     * Make torronor video call by [msisdn].
     */
    override fun ipVideoCall(msisdn: String?) {
        navigator.openVideoCallScreen(msisdn)
    }

    /**
     * If [isTorronor] is true, then make torronor call by [msisdn], otherwise - GSM call.
     */
    override fun audioCall(msisdn: String?, isTorronor: Boolean) {
        if (isTorronor) {
            ipAudioCall(msisdn)
        } else {
            gsmAudioCall(msisdn)
        }
    }

    /**
     * If [isTorronor] is true, then show dialog to select GSM / torronor audio / video call by [msisdn],
     * otherwise make GSM call.
     */
    override fun call(msisdn: String?, isTorronor: Boolean) {
        if (isTorronor) {
            context?.let { ctx ->
                val items = mutableListOf<BSDialogSimpleClickItem>(
                    BSDialogSimpleClickItem(
                        R.drawable.ic_call_gsm,
                        ctx.getString(R.string.activity_contact_call_via_gsm)
                    ) { gsmAudioCall(msisdn) },
                    BSDialogSimpleClickItem(
                        R.drawable.ic_call_chigap,
                        ctx.resources.getString(R.string.activity_contact_layout_action_call_chigap)
                    ) { ipAudioCall(msisdn) }
                )
                if (isVideoCallsAvailable && isTorronor)
                    items.add(
                        BSDialogSimpleClickItem(
                            R.drawable.ic_chigap_take_video,
                            ctx.getString(R.string.activity_contact_call_video)
                        ) { ipVideoCall(msisdn) })
                simpleClickBottomSheetDialog.showSimpleClickListDialog(
                    ctx.getString(R.string.activity_contact_layout_action_call),
                    items
                )
            }
        } else {
            gsmAudioCall(msisdn)
        }
    }
}
