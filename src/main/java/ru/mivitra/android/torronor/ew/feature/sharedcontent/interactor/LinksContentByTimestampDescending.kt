/*
 * Orders links content newest first by post timestamp.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent

class LinksContentByTimestampDescending : Comparator<LinksContent> {
    override fun compare(o1: LinksContent, o2: LinksContent): Int {
        // Swapped arguments make larger timestamps sort first, so 200 comes before 100; equal
        // timestamps give 0.
        return compareValues(o2.postTimestampInMs, o1.postTimestampInMs)
    }
}
