/*
 * Discards the ArraySet half of the pair and returns the second element, the List<String>,
 * unchanged.
 */
package ru.mivitra.rbgroupchatprofile.domain

import androidx.collection.ArraySet

internal object ParticipantsFromPair : (Pair<ArraySet<String>, List<String>>) -> List<String> {
    override fun invoke(data: Pair<ArraySet<String>, List<String>>): List<String> {
        return data.second
    }
}
