/*
 * Defines the log tag shared by the search module's logging calls.
 */
package ru.mivitra.feature.search.utils

const val TAG_SEARCH = "TAG_SEARCH_MODULE"
