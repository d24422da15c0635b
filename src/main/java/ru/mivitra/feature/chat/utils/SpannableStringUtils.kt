/*
 * Highlights search matches inside a SpannableString with a background colour, adding spans to the
 * receiver itself and returning that same instance. Empty input leaves the text untouched, and
 * otherwise each group of four offsets yields one highlighted range.
 */
package ru.mivitra.feature.chat.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.utils.PorterUtils
import ru.mivitra.feature.search.utils.WordMessageBoundsUtils

fun SpannableString.selectSubstringIfNeed(
    substring: String,
    searchOffsets: String,
    colorInt: Int,
): SpannableString {
    // An empty substring or an empty searchOffsets returns the receiver without adding any span.
    if (isNotValidSubstring(this, substring)) return this
    if (isNotValidSearchOffsets(searchOffsets)) return this

    val searchList = PorterUtils.getSearchList(searchOffsets)
    val search = PorterUtils.getSearchList(substring)
    var i = 0

    // Смещения идут группами по 4 значения
    while (i + 4 <= searchList.size) {
        // The group's start index i is passed along; with 10 offsets, groups start at 0 and 4, and
        // the last two values are never read.
        val startEnd = WordMessageBoundsUtils
            .getWordMessageBounds(toString(), search, searchList, i)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the highlight from growing when text is inserted at its
        // edges.
        setSpan(
            BackgroundColorSpan(colorInt), startEnd.first, startEnd.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        i += 4
    }

    return this
}

private fun isNotValidSubstring(origin: SpannableString, substring: String): Boolean {
    return substring.isEmpty()
}

private fun isNotValidSearchOffsets(searchOffsets: String) = searchOffsets.isEmpty()
