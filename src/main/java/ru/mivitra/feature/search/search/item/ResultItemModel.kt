/*
 * Common type for search result rows, each of which reports an integer view type id.
 */
package ru.mivitra.feature.search.search.item

interface ResultItemModel {
    fun getViewTypeId(): Int
}
