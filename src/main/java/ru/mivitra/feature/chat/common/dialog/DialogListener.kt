/*
 * Callback contract that a dialog's target fragment implements: ItemsDialog reports list taps
 * through onDialogItemClick, and ThreeBtnDialog reports button taps through onDialogBtnClick, each
 * passing the request code and the dialog.
 */
package ru.mivitra.feature.chat.common.dialog

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Ключ 0 всегда вернет для [Button.POSITIVE],
 * 1 для [Button.NEGATIVE],
 * 2 для [Button.NEUTRAL].
 */
interface DialogListener {

    enum class Button {

        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    fun onDialogBtnClick(requestCode: Int, button: Button, dialog: AppCompatDialogFragment)

    fun onDialogCreateClickAndGetData(requestCode: Int, data: Any?, dialog: AppCompatDialogFragment)

    fun onDialogItemClick(requestCode: Int, itemIndex: Int, dialog: AppCompatDialogFragment)
}
