/*
 * Declares callbacks a list screen sends when it reaches its end or its front, or when it starts
 * or has no items, each naming the edge item by user id and index. The optional post keys default
 * to null, so one interface can serve both post and comment lists.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

import java.util.concurrent.atomic.AtomicBoolean

interface LentaSyncInteractor {

    fun onUiAtEnd(
        userId: String,
        index: Long,
        postUserId: String? = null,
        postIndex: Long? = null
    )

    fun onUiAtFront(
        userId: String,
        index: Long,
        postUserId: String? = null,
        postIndex: Long? = null
    )

    fun onUiStartedOrNoItems(
        userId: String,
        index: Long,
        upstreamLock: AtomicBoolean,
        postUserId: String? = null,
        postIndex: Long? = null
    )

    fun lock()

    fun unlock()

    fun onChangeInd(postUserId: String? = null, postIndex: Long? = null)
}
