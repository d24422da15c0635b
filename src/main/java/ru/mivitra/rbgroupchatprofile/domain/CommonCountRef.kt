/*
 * Passes the media, links and docs counts, in that order, to the owning interactor's
 * getCommonCount and returns its result.
 */
package ru.mivitra.rbgroupchatprofile.domain

internal class CommonCountRef(private val owner: RbGroupProfileInteractor) : (Int, Int, Int) -> Int {
    override fun invoke(mediaCount: Int, linksCount: Int, docsCount: Int): Int {
        return owner.getCommonCount(mediaCount, linksCount, docsCount)
    }
}
