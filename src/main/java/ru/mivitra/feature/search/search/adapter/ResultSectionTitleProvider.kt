/*
 * Gives each adapter position its section title, which may be null.
 */
package ru.mivitra.feature.search.search.adapter

fun interface ResultSectionTitleProvider {

    fun provide(position: Int): String?
}
