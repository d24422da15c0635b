package ru.mivitra.torronor.appbase.data.contactprofile

import androidx.room.EmptyResultSetException
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.contactprofile.sharedfiles.domain.provider.SharedFilesProvider

/**
 * The images and videos of the scope's chat, newest first: a group's chat by its id, a contact's
 * private chat by the msisdn in optionalId. A contact without a msisdn or a chat has no files.
 */
class SharedFilesDataSource(
    private val sharedContentProvider: ChatSharedContentProvider,
    private val chatInfoProvider: ChatInfoProvider
) : SharedFilesProvider {

    override fun getSharedFiles(scope: ProfileScope): Observable<List<SharedFile>> = getChatId(scope)
        .flatMapObservable { sharedContentProvider.getMediaContents(it) }
        .map { messages -> messages.sortedByDescending { it.messageTimestamp() }.map { it.toSharedFile() } }
        .defaultIfEmpty(emptyList())

    private fun getChatId(scope: ProfileScope): Maybe<Long> = when (scope) {
        is ProfileScope.Group -> Maybe.just(scope.id)
        is ProfileScope.Contact -> scope.optionalId?.let {
            chatInfoProvider.getPrivateChatIdByMsisdn(it).subscribeOn(Schedulers.io()).toMaybe()
                .onErrorComplete { error -> error is EmptyResultSetException }
        } ?: Maybe.empty()
    }

    // The query lists images and videos only. A picture shows its file once it is downloaded, its
    // preview until then.
    private fun Message.toSharedFile(): SharedFile = if (fileType == MessageFileType.IMAGE) {
        SharedFile.Image(localId ?: 0, fileLocalPath ?: filePreviewLocalPath.orEmpty())
    } else {
        SharedFile.Video(localId ?: 0, filePreviewLocalPath.orEmpty(), fileLocalPath.orEmpty())
    }
}
