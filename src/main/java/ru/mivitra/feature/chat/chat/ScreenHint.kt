/*
 * Sealed chat-screen hints; the parent's isViewedHint takes its value from isViewed only at
 * construction.
 */
package ru.mivitra.feature.chat.chat

import androidx.annotation.StringRes

sealed class ScreenHint(var isViewedHint: Boolean) {
    data class LongClickSendMessageButton(
        var showCount: Int = 0,
        @StringRes var textHintResId :Int = 0,
        var isViewed: Boolean= false
    ) : ScreenHint(isViewed)
}
