package ru.mivitra.settings.general.dialog

import android.os.Bundle
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.mivitra.settings.general.R
import timber.log.Timber

/**
 * Универсальный диалог радио-списка
 */
internal class RadioItemsDialog : AppCompatDialogFragment() {

    /**
     * Only show() sets a target fragment, which onCreate() needs as its listener. newInstance()
     * alone is not enough.
     */
    companion object {
        private const val BUNDLE_TITLE_RES = "BUNDLE_TITLE_RES"
        private const val BUNDLE_ITEMS_RES = "BUNDLE_ITEMS_RES"
        private const val BUNDLE_CHECKED_ITEM = "BUNDLE_CHECKED_ITEM"

        /**
         * Создание диалога
         * @param titleRes ID строкового ресурса заголовка
         * @param itemsRes ID строкового массива
         * @param checkedItem номер выделенного элемента
         */
        fun newInstance(
            @StringRes titleRes: Int,
            itemsRes: Int,
            @IntRange(from = 0) checkedItem: Int
        ): RadioItemsDialog {
            val dialog = RadioItemsDialog()
            dialog.arguments = bundleOf(
                BUNDLE_TITLE_RES to titleRes,
                BUNDLE_ITEMS_RES to itemsRes,
                BUNDLE_CHECKED_ITEM to checkedItem
            )
            return dialog
        }

        /**
         * Показать диалог на экране; выбор элемента передаётся в DialogListener вызвавшего фрагмента.
         * Ошибки показа только логируются.
         * @param fragment фрагмент, вызвавший диалог
         * @param requestCode произвольное целое число, передаваемое в DialogListener.onDialogItemClick()
         * для определения диалога, в котором сделан выбор.
         * @param titleRes ID строкового ресурса заголовка
         * @param itemsRes ID строкового массива
         * @param checkedItem номер выделенного элемента
         */
        fun show(
            fragment: Fragment,
            requestCode: Int,
            @StringRes titleRes: Int,
            itemsRes: Int,
            @IntRange(from = 0) checkedItem: Int
        ) {
            // Any failure while showing is logged and swallowed, so the caller is never told the
            // dialog did not appear.
            try {
                tryShowDialog(
                    fragment,
                    requestCode,
                    titleRes,
                    itemsRes,
                    checkedItem
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        /**
         * Показать диалог на экране; выбор элемента передаётся в DialogListener вызвавшего фрагмента.
         * Ничего не делает, если у фрагмента нет FragmentManager.
         * @param fragment фрагмент, вызвавший диалог
         * @param requestCode произвольное целое число, передаваемое в DialogListener.onDialogItemClick()
         * для определения диалога, в котором сделан выбор.
         * @param titleRes ID строкового ресурса заголовка
         * @param itemsRes ID строкового массива
         * @param checkedItem номер выделенного элемента
         */
        private fun tryShowDialog(
            fragment: Fragment,
            requestCode: Int,
            @StringRes titleRes: Int,
            itemsRes: Int,
            @IntRange(from = 0) checkedItem: Int
        ) {
            val fragmentManager = fragment.fragmentManager ?: return

            newInstance(
                titleRes,
                itemsRes,
                checkedItem
            ).run {
                // The target fragment is the listener. The requestCode comes back as
                // targetRequestCode in every click callback.
                setTargetFragment(fragment, requestCode)
                show(
                    fragmentManager,
                    null
                )
            }
        }

    }

    /**
     * Assigned in onCreate(), before onCreateDialog() builds the click handler that uses it.
     */
    private lateinit var listener: DialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there is no target fragment or it does not implement DialogListener.
        listener = targetFragment as DialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        if (activity == null) {
            throw IllegalStateException("Activity can't be null.")
        }

        // Arguments come only from newInstance(). A dialog built any other way fails here.
        val args = arguments ?: throw NullPointerException("args=null.")
        val titleRes = args.getInt(BUNDLE_TITLE_RES)
        val listItemsRes = args.getInt(BUNDLE_ITEMS_RES)
        val checkedItem = args.getInt(BUNDLE_CHECKED_ITEM)

        return AlertDialog.Builder(activity!!, R.style.TorronorDialogTheme).run {
            // getInt returns 0 for a missing key, so 0 means "no title" and the title is omitted.
            if (titleRes != 0) {
                setTitle(titleRes)
            }
            // Back or an outside tap closes the dialog without calling the listener.
            setCancelable(true)
            // Without an items array the dialog shows no list and never reports a choice.
            if (listItemsRes != 0) {
                initRadioItems(this, listItemsRes, checkedItem)
            }
            return this.create()
        }
    }

    private fun initRadioItems(
        alertBuilder: AlertDialog.Builder,
        listItemsRes: Int,
        checkedItem: Int
    ): AlertDialog.Builder {
        // Every tap reports the index at once and the dialog stays open. It is passed to the
        // listener, which may dismiss it.
        return alertBuilder.setSingleChoiceItems(
            listItemsRes, checkedItem
        ) { _, which ->
            listener.onDialogItemClick(
                this@RadioItemsDialog.targetRequestCode,
                which,
                this@RadioItemsDialog
            )
        }
    }

}
