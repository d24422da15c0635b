/*
 * Receives the keyboard's digits and whether they have reached its configured length.
 */
package ru.mivitra.torronor.shared.android.view.keyboard

/**
 * Наблюдатель цифровой клавиатуры
 */
interface KeyboardObserver {

    fun onKeyboardValueChanged(bufferContent: String, bufferTempSize: Boolean)
}
