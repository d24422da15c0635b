/*
 * Orders media content newest first by post timestamp.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent

class MediaContentByTimestampDescending : Comparator<MediaContent> {
    override fun compare(o1: MediaContent, o2: MediaContent): Int {
        // Swapped arguments make larger timestamps sort first, so 200 comes before 100; equal
        // timestamps give 0.
        return compareValues(o2.postTimestampInMs, o1.postTimestampInMs)
    }
}
