/*
 * Shows a list dialog built from resource ids and sends the tapped index to the fragment that
 * opened it. show creates the dialog with newInstance, which packs the title and items ids into
 * the arguments, and then sets the caller as target fragment with the request code. onCreate casts
 * that target to DialogListener, and onCreateDialog reads the arguments back. Both therefore need
 * newInstance and setTargetFragment to have run first.
 */
package ru.mivitra.feature.chat.common.dialog

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import org.koin.androidx.scope.getScopeName

import timber.log.Timber

class ItemsDialog : AppCompatDialogFragment() {

    private lateinit var listener: DialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the target is null or does not implement DialogListener.
        listener = targetFragment as DialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val fragActivity = activity
        if (fragActivity != null) {
            val args = arguments ?: throw NullPointerException("args=null.")

            val titleRes = args.getInt(BUNDLE_TITLE_RES)
            val itemsRes = args.getInt(BUNDLE_ITEMS_RES)

            var alertBuilder = AlertDialog.Builder(fragActivity)

            // A resource id of 0 means absent, so a zero title or items id leaves that part out.
            if (titleRes != 0) alertBuilder = alertBuilder.setTitle(titleRes)
            if (itemsRes != 0) alertBuilder = initItems(alertBuilder, itemsRes)

            return alertBuilder.create() ?: throw IllegalStateException("Activity can't be null.")
        } else {
            throw IllegalStateException("Activity can't be null.")
        }
    }

    /**
     * which is the zero-based position of the tapped item in the array.
     */
    private fun initItems(
        alertBuilder: AlertDialog.Builder,
        itemsRes: Int
    ) = alertBuilder.setItems(itemsRes) { _, which ->
        listener.onDialogItemClick(targetRequestCode, which, this)
    }

    companion object {

        private const val BUNDLE_TITLE_RES = "BUNDLE_TITLE_RES"
        private const val BUNDLE_ITEMS_RES = "BUNDLE_ITEMS_RES"

        fun newInstance(titleRes: Int, itemsRes: Int): ItemsDialog {
            val args = bundleOf(BUNDLE_TITLE_RES to titleRes, BUNDLE_ITEMS_RES to itemsRes)
            val dialog = ItemsDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * Any exception while showing is logged rather than thrown, for example
         * parentFragmentManager failing on a detached fragment.
         */
        fun show(fragment: Fragment, requestCode: Int, titleRes: Int, itemsRes: Int) {
            try {
                tryShowDialog(fragment, requestCode, titleRes, itemsRes)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        private fun tryShowDialog(fragment: Fragment, requestCode: Int, titleRes: Int, itemsRes: Int) {
            Timber.tag("CHIGAP_CHAT_GSM").d("ItemsDialog tryShowDialog(fragment: ${fragment.getScopeName()}, reqCode: $requestCode, title: $titleRes, itemsRes: $itemsRes)")

            val fragManager = fragment.parentFragmentManager

            ItemsDialog.newInstance(titleRes, itemsRes)
                .apply {
                    setTargetFragment(fragment, requestCode)
                }.show(fragManager, null)
        }
    }
}
