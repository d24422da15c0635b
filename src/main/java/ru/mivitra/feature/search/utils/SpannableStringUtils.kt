/*
 * Highlights search matches in a SpannableString, adding one background colour span per match.
 * Offsets and substrings arrive as strings and are split by PorterUtils.getSearchList. Each
 * four-entry group goes to WordMessageBoundsUtils.getWordMessageBounds, which returns the
 * character range to paint. Empty inputs leave the text unchanged.
 */
package ru.mivitra.feature.search.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import androidx.annotation.ColorInt
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.utils.PorterUtils

fun SpannableString.selectSubstringIfNeed(
    substring: String,
    searchOffsets: String,
    @ColorInt
    colorInt: Int,
): SpannableString {
    if (substring.isNotValidSubstring()) return this
    if (searchOffsets.isNotValidSearchOffsets()) return this

    // Entries are used in groups of four: 8 entries give two spans, 10 still give two, and fewer
    // than 4 give none.
    val searchOffsetsList = PorterUtils.getSearchList(searchOffsets)
    val subStringList = PorterUtils.getSearchList(substring)

    // Each match is described by four consecutive offset entries
    for (i in 0..searchOffsetsList.size - 4 step 4) {
        val (left, right) = WordMessageBoundsUtils.getWordMessageBounds(
            message = toString(),
            subStringList,
            searchOffsetsList,
            i
        )
        setSpan(
            BackgroundColorSpan(colorInt),
            left,
            right,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

private fun String.isNotValidSubstring(): Boolean {
    return length == 0
}

private fun String.isNotValidSearchOffsets(): Boolean {
    return length == 0
}
