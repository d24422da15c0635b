package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.utils

/**
 * Search words for the MessageFts full-text index and the offsets() results it gives back.
 */
object PorterUtils {

    private val SPACES = Regex("\\s+")

    /** The words of a search string, or the numbers of an offsets() result, in order. */
    fun getSearchList(str: String): List<String> = str.trim().split(SPACES).filter { it.isNotEmpty() }

    /** An FTS query that matches messages holding a word that starts with each of the words. */
    fun getSearchString(substring: String): String = getSearchList(substring).joinToString(" ") { "$it*" }
}
