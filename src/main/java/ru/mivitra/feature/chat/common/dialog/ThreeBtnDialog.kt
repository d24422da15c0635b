/*
 * Shows an alert dialog with an optional title, an optional message and up to three buttons, each
 * set from a resource id, and reports button taps to the fragment that opened it. show builds the
 * dialog with newInstance, which stores the five ids in the arguments, and sets the caller as
 * target fragment with the request code. onCreate casts that target to DialogListener before
 * onCreateDialog builds the dialog. Each button handler passes the request code, the matching
 * DialogListener.Button value and the dialog to onDialogBtnClick.
 */
package ru.mivitra.feature.chat.common.dialog

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ru.mivitra.feature.chat.commons.R

class ThreeBtnDialog : AppCompatDialogFragment() {

    private lateinit var listener: DialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the target is missing or is not a DialogListener, so the dialog must be shown
        // through show or be given a target first.
        listener = targetFragment as DialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val fragActivity = activity
        if (fragActivity != null) {
            // A dialog created with the no-arg constructor and no arguments fails here.
            val args = arguments ?: throw NullPointerException("args=null.")

            val titleRes = args.getInt(BUNDLE_TITLE_RES)
            val bodyRes = args.getInt(BUNDLE_BODY_RES)
            val positiveBtnRes = args.getInt(BUNDLE_POSITIVE_BTN_RES)
            val negativeBtnRes = args.getInt(BUNDLE_NEGATIVE_BTN_RES)
            val neutralBtnRes = args.getInt(BUNDLE_NEUTRAL_BTN_RES)

            // Styled with TorronorDialogTheme, while ItemsDialog uses the activity's default
            // theme.
            var alertBuilder = AlertDialog.Builder(fragActivity, R.style.TorronorDialogTheme)

            // An id of 0 leaves that part out. For example, newInstance(t, b, ok, 0, 0) shows only
            // the positive button, so taps can only report POSITIVE.
            if (titleRes != 0) alertBuilder = alertBuilder.setTitle(titleRes)
            if (bodyRes != 0) alertBuilder = alertBuilder.setMessage(bodyRes)
            if (positiveBtnRes != 0) alertBuilder = initPositiveButton(alertBuilder, positiveBtnRes)
            if (negativeBtnRes != 0) alertBuilder = initNegativeButton(alertBuilder, negativeBtnRes)
            if (neutralBtnRes != 0) alertBuilder = initNeutralButton(alertBuilder, neutralBtnRes)

            return alertBuilder.create() ?: throw IllegalStateException("Activity can't be null.")
        } else {
            throw IllegalStateException("Activity can't be null.")
        }
    }

    /**
     * Clicks pass targetRequestCode so the listener can tell which show call produced the dialog.
     */
    private fun initPositiveButton(
        alertBuilder: AlertDialog.Builder,
        positiveBtnRes: Int
    ) = alertBuilder.setPositiveButton(positiveBtnRes) { _, _ ->
        listener.onDialogBtnClick(targetRequestCode, DialogListener.Button.POSITIVE, this)
    }

    private fun initNegativeButton(
        alertBuilder: AlertDialog.Builder,
        negativeBtnRes: Int
    ) = alertBuilder.setNegativeButton(negativeBtnRes) { _, _ ->
        listener.onDialogBtnClick(targetRequestCode, DialogListener.Button.NEGATIVE, this)
    }

    private fun initNeutralButton(
        alertBuilder: AlertDialog.Builder,
        neutralBtnRes: Int
    ) = alertBuilder.setNeutralButton(neutralBtnRes) { _, _ ->
        listener.onDialogBtnClick(targetRequestCode, DialogListener.Button.NEUTRAL, this)
    }

    companion object {

        private const val BUNDLE_TITLE_RES = "BUNDLE_TITLE_RES"
        private const val BUNDLE_BODY_RES = "BUNDLE_BODY_RES"
        private const val BUNDLE_POSITIVE_BTN_RES = "BUNDLE_POSITIVE_BTN_RES"
        private const val BUNDLE_NEGATIVE_BTN_RES = "BUNDLE_NEGATIVE_BTN_RES"
        private const val BUNDLE_NEUTRAL_BTN_RES = "BUNDLE_NEUTRAL_BTN_RES"

        fun newInstance(
            titleRes: Int,
            bodyRes: Int,
            positiveBtnRes: Int,
            negativeBtnRes: Int,
            neutralBtnRes: Int
        ): ThreeBtnDialog {
            val args = bundleOf(
                BUNDLE_TITLE_RES to titleRes,
                BUNDLE_BODY_RES to bodyRes,
                BUNDLE_POSITIVE_BTN_RES to positiveBtnRes,
                BUNDLE_NEGATIVE_BTN_RES to negativeBtnRes,
                BUNDLE_NEUTRAL_BTN_RES to neutralBtnRes
            )
            val dialog = ThreeBtnDialog()
            dialog.arguments = args
            return dialog
        }

        fun show(
            fragment: Fragment,
            requestCode: Int,
            titleRes: Int,
            bodyRes: Int,
            positiveBtnRes: Int,
            negativeBtnRes: Int,
            neutralBtnRes: Int
        ) {
            // If the fragment has no manager, for example because it is not attached, the call
            // returns and nothing is shown, unlike ItemsDialog, which logs an exception.
            val fragManager = fragment.fragmentManager ?: return
            ThreeBtnDialog.newInstance(titleRes, bodyRes, positiveBtnRes, negativeBtnRes, neutralBtnRes)
                .apply {
                    setTargetFragment(fragment, requestCode)
                }.show(fragManager, null)
        }
    }
}
