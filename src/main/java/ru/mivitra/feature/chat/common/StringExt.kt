/*
 * Copies a non-blank string to the system clipboard as a plain-text clip and returns whether the
 * copy was made.
 */
package ru.mivitra.feature.chat.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

fun String?.toClipboard(context: Context?, label: String, plainText: String?): Boolean {
    if (context == null || this.isNullOrBlank()) return false

    val clipboardManager: ClipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        ?: return false

    val clipData = ClipData.newPlainText(label, this)
    // A non-null plainText becomes a second item in the same clip.
    plainText?.let { clipData.addItem(ClipData.Item(it)) }
    clipboardManager.setPrimaryClip(clipData)
    return true
}
