/*
 * Declares the feed operations the presentation layer uses: a paging DataSource factory per
 * LentaScope, and per-post actions that address a post by its author post index and author msisdn.
 * Writes return Completable, while reads return Maybe, Observable or Single.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostDto
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostId
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaReportDto
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaScope

interface LentaInteractor {

    fun getPostsAsDatasource(lentaScope: LentaScope): DataSource.Factory<Int, LentaPostDto>

    /**
     * Streams a Boolean visibility flag for one post rather than a single value.
     */
    fun getPostVisibilityAsObservable(
        authorPostIndex: Long,
        authorMsisdn: String
    ): Observable<Boolean>

    /**
     * A Maybe can complete empty, so callers must handle a missing post.
     */
    fun getPost(
        authorPostIndex: Long,
        authorMsisdn: String
    ): Maybe<LentaPostDto>

    fun setOnLikePost(
        authorPostIndex: Long,
        authorMsisdn: String,
        isLiked: Boolean
    ): Completable

    fun deletePost(
        authorPostIndex: Long,
        authorMsisdn: String
    ): Completable

    fun downloadPostMedia(
        authorPostIndex: Long,
        authorMsisdn: String
    ): Completable

    /**
     * Acts on all posts of one author, keyed only by msisdn; showPosts is its counterpart.
     */
    fun hidePosts(
        authorMsisdn: String
    ): Completable

    fun showPosts(
        authorMsisdn: String
    ): Completable

    fun repostPost(post: LentaPostDto): Completable

    fun publishPost(post: LentaPostDto): Completable

    fun reportAPost(report: LentaReportDto): Completable

    /**
     * Takes a batch of ids and returns a Single Int rather than Completable.
     */
    fun setPostsViewedLocally(postIds: List<LentaPostId>): Single<Int>
}
