/*
 * Holds the tag string that the search module uses for its fragment.
 */
package ru.mivitra.feature.search.domain

object SearchModuleConstants {

    const val SEARCH_FRAGMENT_TAG = "SEARCH_FRAGMENT"
}
