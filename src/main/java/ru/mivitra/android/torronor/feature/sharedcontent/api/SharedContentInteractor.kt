/*
 * Defines the contract for the shared content screen, which shows a chat's media, documents and
 * links. Content and state come out as Observable streams. Per-item and bulk selection changes
 * return Completable. Actions on the current selection (forward, share, delete, read) return
 * Single or Observable. The methods share one selection state, and a page position and search text
 * can be set on it.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SharedContentInfo
import ru.mivitra.android.torronor.feature.sharedcontent.common.SharedContentType
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

interface SharedContentInteractor {

    fun getSharedContentInfo(): Observable<SharedContentInfo>

    fun getMediaContent(): Observable<List<MediaContent>>

    fun getDocsContent(): Observable<List<DocsContent>>

    fun getLinksContent(): Observable<List<LinksContent>>

    /**
     * Returns nothing, so a caller cannot observe when the page change takes effect.
     */
    fun setSharedContentPage(position: Int)

    fun selectMediaContent(id: Long): Completable

    fun unselectMediaContent(id: Long): Completable

    fun selectDocContent(id: Long): Completable

    fun unselectDocContent(id: Long): Completable

    fun selectLinkContent(id: Long): Completable

    fun unselectLinkContent(id: Long): Completable

    fun unselectAllMediaContent(): Completable

    fun unselectAllDocsContent(): Completable

    fun unselectAllLinksContent(): Completable

    /**
     * Unlike the other unselect calls, this returns Unit, so callers get no completion or error
     * signal.
     */
    fun unselectAllContentWithoutMode()

    fun openSelectionMode(): Completable

    fun closeSelectionMode(): Completable

    fun selectCurrentSharedContent(): Completable

    fun unSelectCurrentSharedContent(): Completable

    fun unselectAllContent(): Completable

    /**
     * Returns the id directly rather than through a reactive type, so the call blocks its caller
     * until the value is ready.
     */
    fun getChatId(scope: ProfileScope): Long

    fun search(search: String)

    fun isSelectionContentModeOn(): Observable<Boolean>

    fun selectAll(): Completable

    /**
     * Answered synchronously from the selection state, with no stream to subscribe to.
     */
    fun isSelectedContentContainsIncomingMessages(): Boolean

    fun forwardSelectedSharedContent(): Single<List<ForwardingMessageContentDto>>

    /**
     * The SharedContentType in the pair tells the caller which kind of content the returned
     * messages hold.
     */
    fun shareSelectedSharedContent(): Single<Pair<SharedContentType, List<Message>>>

    /**
     * The Boolean result is the only outcome the caller sees; the meaning of the Int target is
     * left to the implementation.
     */
    fun deleteSelectedSharedContent(target: Int): Single<Boolean>

    fun getSelectedContent(): Observable<SelectedContent>

    fun downloadMediaContent(id: Long): Completable

    fun startOrResumeDownloadDocContent(id: Long): Completable
}
