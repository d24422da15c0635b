package ru.mivitra.feature.chat.utils

import android.text.SpannableString

/**
 * The receiver may be null; a null receiver yields an empty SpannableString.
 */
fun String?.convertToSpannableString(): SpannableString {
    return SpannableString(this ?: "")
}
