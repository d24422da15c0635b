/*
 * Helpers for the shared content screens: recognising map links, counting selected items, checking
 * whether any content exists, and setting a view's visibility only when it differs.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.view.View
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SharedContentInfo

private val REGEX_MAP = "^http[s]?://maps\\.google\\.com/maps\\?z=(\\d+)&q=([0-9.-]+),([0-9.-]+)".toRegex()

/** A location link, as location messages write it: "http://maps.google.com/maps?z=18&q=lat,lon". */
fun String.isMap(): Boolean = matches(REGEX_MAP)

fun SelectedContent.totalAmount(): Int = mediaIds.size + docIds.size + linkIds.size

fun SharedContentInfo.isAnyContentExists(): Boolean = isMediaExists || isDocsExists || isLinksExists

fun View.showViewIfNotYet() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.hideViewIfNotYet() {
    if (visibility != View.GONE) visibility = View.GONE
}

/**
 * Renamed for the JVM because the extensions above compile to the same static signatures, such as
 * showViewIfNotYet(View). Java sees these two as showViewOf and hideViewOf.
 */
@JvmName("showViewOf")
fun showViewIfNotYet(view: View) = view.showViewIfNotYet()

@JvmName("hideViewOf")
fun hideViewIfNotYet(view: View) = view.hideViewIfNotYet()
