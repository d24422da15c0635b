/*
 * Builds and shows an AppCompat alert dialog whose title, message and up to three buttons are read
 * from the fragment arguments that newInstance packs into a bundle. show is the entry point: it
 * creates the instance, sets the calling fragment as target with the request code and shows it
 * through that fragment's manager. onCreate then casts the target to DialogListener,
 * onCreateDialog assembles the AlertDialog from the arguments, and each button helper routes
 * clicks back to the listener along with the request code and the extra bundle.
 */
package ru.mivitra.torronor.shared.android.dialog

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/**
 * Модальное окно с кнопками positive, negative и neutral (до трёх).
 *
 * @see [DialogListener]
 *
 * При показе через [show] окну назначается target fragment
 * (см. [Fragment.setTargetFragment]) с переданным requestCode.
 * Активити listener'ом не становится: target fragment должен реализовать
 * [DialogListener], ему передаются нажатия кнопок.
 */
internal class UpToThreeButtonsDialog : AppCompatDialogFragment() {
    companion object {
        private const val BUNDLE_TITLE_RES = "BUNDLE_TITLE_RES"
        private const val BUNDLE_BODY_RES = "BUNDLE_BODY_RES"

        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_BODY = "BUNDLE_BODY"

        private const val BUNDLE_POSITIVE_BTN_RES = "BUNDLE_POSITIVE_BTN_RES"
        private const val BUNDLE_NEGATIVE_BTN_RES = "BUNDLE_NEGATIVE_BTN_RES"
        private const val BUNDLE_NEUTRAL_BTN_RES = "BUNDLE_NEUTRAL_BTN_RES"

        private const val BUNDLE_EXTRA_ARGS = "BUNDLE_EXTRA_ARGS"

        /**
         * A resource id of 0 or a null string means the part is not set, and onCreateDialog leaves
         * it out. A call with every button id left at 0 gives a dialog without buttons.
         */
        fun newInstance(
            @StringRes titleRes: Int = 0,
            @StringRes bodyRes: Int = 0,
            title: String? = null,
            body: String? = null,
            @StringRes positiveBtnRes: Int = 0,
            @StringRes negativeBtnRes: Int = 0,
            @StringRes neutralBtnRes: Int = 0,
            extraArgs: Bundle? = null,
        ): UpToThreeButtonsDialog {
            val frag = UpToThreeButtonsDialog()
            frag.arguments = bundleOf(
                BUNDLE_TITLE_RES to titleRes,
                BUNDLE_BODY_RES to bodyRes,
                BUNDLE_TITLE to title,
                BUNDLE_BODY to body,
                BUNDLE_POSITIVE_BTN_RES to positiveBtnRes,
                BUNDLE_NEGATIVE_BTN_RES to negativeBtnRes,
                BUNDLE_NEUTRAL_BTN_RES to neutralBtnRes,
                BUNDLE_EXTRA_ARGS to extraArgs,
            )
            return frag
        }

        fun show(
            fragment: Fragment,
            requestCode: Int = 0,
            @StringRes titleRes: Int = 0,
            @StringRes bodyRes: Int = 0,
            title: String? = null,
            body: String? = null,
            @StringRes positiveBtnRes: Int = 0,
            @StringRes negativeBtnRes: Int = 0,
            @StringRes neutralBtnRes: Int = 0,
            extraArgs: Bundle? = null,
        ) {
            // If the fragment has no manager, the call returns quietly and no dialog appears.
            val fragMan = fragment.fragmentManager ?: return
            newInstance(
                titleRes = titleRes,
                bodyRes = bodyRes,
                title = title,
                body = body,
                positiveBtnRes = positiveBtnRes,
                negativeBtnRes = negativeBtnRes,
                neutralBtnRes = neutralBtnRes,
                extraArgs = extraArgs,
            ).also { it.setTargetFragment(fragment, requestCode) }
                .show(fragMan, null)
        }
    }

    /**
     * Set in onCreate, so a button click that arrives before onCreate runs would find it
     * uninitialized.
     */
    private lateinit var listener: DialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the target fragment is missing or does not implement DialogListener, so show
        // must receive a fragment that implements it.
        listener = targetFragment as DialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        (activity?.let { activ ->
            val args = arguments ?: throw NullPointerException("args=null.")
            // getInt yields 0 for a missing key, which matches the "not set" default from
            // newInstance.
            val titleResId = args.getInt(BUNDLE_TITLE_RES)
            val bodyResId = args.getInt(BUNDLE_BODY_RES)
            val title = args.getString(BUNDLE_TITLE)
            val body = args.getString(BUNDLE_BODY)

            val positiveResId = args.getInt(BUNDLE_POSITIVE_BTN_RES)
            val negativeResId = args.getInt(BUNDLE_NEGATIVE_BTN_RES)
            val neutralResId = args.getInt(BUNDLE_NEUTRAL_BTN_RES)

            val extraArgs = args.getBundle(BUNDLE_EXTRA_ARGS)

            // Uses the activity as the context, styled with the module's dialog theme.
            val builder = AlertDialog.Builder(activ, R.style.TorronorDialogTheme)
            if (titleResId != 0) builder.setTitle(titleResId)
            if (bodyResId != 0) builder.setMessage(bodyResId)
            // Resource ids take priority over strings. For example, titleRes set together with
            // title = "Hi" shows only the resource title. A title string is parsed as HTML in
            // legacy mode (flags 0), and a blank or null string is ignored.
            if (titleResId == 0 && !title.isNullOrBlank()) builder.setTitle(HtmlCompat.fromHtml(title, 0))
            // Unlike the title, the body string is set as plain text without HTML parsing.
            if (bodyResId == 0 && !body.isNullOrBlank()) builder.setMessage(body)
            // Only buttons with a non-zero label id are added, so from zero to three can appear.
            if (positiveResId != 0) initPositiveButton(builder, positiveResId, extraArgs)
            if (negativeResId != 0) initNegativeButton(builder, negativeResId, extraArgs)
            if (neutralResId != 0) initNeutralButton(builder, neutralResId, extraArgs)

            builder.create()
        } ?: throw IllegalStateException("Activity can't be null."))

    /**
     * targetRequestCode returns the requestCode given to show, which lets one listener tell
     * several dialogs apart. The same extraArgs bundle comes back unchanged with the click.
     */
    private fun initPositiveButton(
        builder: AlertDialog.Builder,
        @StringRes btnResId: Int,
        extraArgs: Bundle?,
    ): AlertDialog.Builder = builder.setPositiveButton(btnResId) { _, _ ->
        listener.onDialogBtnClick(this, targetRequestCode, DialogListener.Button.POSITIVE, extraArgs)
    }
    private fun initNegativeButton(
        builder: AlertDialog.Builder,
        @StringRes btnResId: Int,
        extraArgs: Bundle?,
    ): AlertDialog.Builder = builder.setNegativeButton(btnResId) { _, _ ->
        listener.onDialogBtnClick(this, targetRequestCode, DialogListener.Button.NEGATIVE, extraArgs)
    }
    private fun initNeutralButton(
        builder: AlertDialog.Builder,
        @StringRes btnResId: Int,
        extraArgs: Bundle?,
    ): AlertDialog.Builder = builder.setNeutralButton(btnResId) { _, _ ->
        listener.onDialogBtnClick(this, targetRequestCode, DialogListener.Button.NEUTRAL, extraArgs)
    }
}
