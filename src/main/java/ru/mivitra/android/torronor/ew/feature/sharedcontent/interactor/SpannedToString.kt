/*
 * Drops span styling from Spanned text, keeping only its plain characters.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import android.text.Spanned

object SpannedToString : (Spanned) -> String {
    override fun invoke(spanned: Spanned): String {
        return spanned.toString()
    }
}
