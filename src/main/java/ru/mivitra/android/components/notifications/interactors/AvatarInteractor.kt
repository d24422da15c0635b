package ru.mivitra.android.components.notifications.interactors

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.notifications.shared.utils.loadAsBitmap
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.filemanager.api.FileManager

/**
 * Interactor that provides access to avatar downloading for notifications purpose
 *
 * @param context context
 * @param fileManager file manager
 * @param contactsProvider contacts provider
 * @param chatInfoProvider chat info provider
 */
class AvatarInteractor(
    private val context: Context,
    private val fileManager: FileManager,
    private val contactsProvider: ContactsProvider,
    private val chatInfoProvider: ChatInfoProvider
) {

    /**
     * Load avatar for [msisdn]
     *
     * @param msisdn msisdn whose avatar should be loaded
     *
     * @return loaded avatar
     */
    fun loadAvatarAsBitmap(msisdn: String): Bitmap? {
        // Blocks the calling thread until the load ends. Returns null when there is no avatar or
        // any step fails, because errors are turned into an empty result.
        return loadBitmapAsync(msisdn)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
    }

    /**
     *  Load avatar for chat with id [chatId]
     *
     * @param chatId unique chat identifier whose avatar should be loaded
     *
     * @return loaded avatar
     */
    fun loadAvatarAsBitmap(chatId: Long): Bitmap? {
        return loadBitmapAsync(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
    }

    @Suppress("MoveLambdaOutsideParentheses")
    private fun loadBitmapAsync(msisdn: String): Maybe<Bitmap> {
        // If no contact matches, first() throws. That error ends in a null result instead of
        // reaching the caller.
        return contactsProvider.searchByMsisdnAsSingle(msisdn)
            .map { it.first().backendAvatarId }
            .flatMap {
                // Only the last emission of the avatar stream is used. A stream that completes
                // without emitting becomes an error, and so an empty result.
                fileManager.getProfileAvatar(
                    profileId = msisdn,
                    fileId = it!!
                ).lastOrError()
            }
            .flatMapMaybe {
                // The thumbnail is preferred. The full file is decoded only when there is no
                // thumbnail path.
                Maybe.fromCallable<Bitmap> {
                    (it.thumbnailPath ?: it.path).loadAsBitmap(context)
                }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    @Suppress("MoveLambdaOutsideParentheses")
    private fun loadBitmapAsync(chatId: Long): Maybe<Bitmap> {
        return chatInfoProvider.getChatInfo(chatId)
            .flatMapMaybe {
                // A null or 0L avatar id means the chat has no avatar. The chain completes empty
                // without asking the file manager.
                it.backendAvatarId
                    ?.takeIf { id -> id != 0L }
                    ?.let { id ->
                        fileManager.getChatAvatar(
                            chatId = it.chatId,
                            fileId = id,
                            preview = true
                        ).lastOrError().toMaybe()
                    }
                    ?: Maybe.empty()
            }
            .flatMap {
                Maybe.fromCallable<Bitmap> {
                    (it.thumbnailPath ?: it.path).loadAsBitmap(context)
                }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }
}
