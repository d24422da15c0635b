/*
 * Takes content shared into the app through an external intent and walks the user through picking
 * a chat, a list of chats or a contact, then confirming the send. At construction a background
 * thread copies the shared URI into a local file and stores that file back in the intent. Chat and
 * contact choices go through ChatInteractor on the io scheduler. Every result, from any thread,
 * reaches the UI as an ExternalForwardViewState on `states`.
 */
package ru.mivitra.torronor.appbase.viewmodel.forward

import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.interactors.ChatInteractor
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.torronor.lib.android.utils.storage.media.extractPreviewIfExist
import ru.mivitra.torronor.lib.android.utils.storage.media.extractUri
import ru.mivitra.torronor.lib.android.utils.storage.media.getMessageContentType
import ru.mivitra.torronor.lib.android.utils.storage.media.putFileToExtra
import ru.mivitra.shared.lib.core.functional.either.Either
import timber.log.Timber

internal class ExternalForwardViewModel(
    application: Application,
    private val intent: Intent?,
    private val chatInteractor: ChatInteractor,
    private val contactsProvider: ContactsProvider
) : AndroidViewModel(application), KoinComponent {
    
    /**
     * Holds the Rx subscriptions made by onSelectedChat and onConfirmedContact; clearing it in
     * onCleared disposes them so late callbacks stop posting states.
     */
    private val disposables = CompositeDisposable()
    
    /**
     * Written only with postValue because producers run on the copy thread and Rx io threads;
     * LiveData keeps only the latest pending value, so two quick posts before the main thread runs
     * deliver just the second.
     */
    val states: MutableLiveData<ExternalForwardViewState> by lazy { MutableLiveData() }
    
    private val contentResolver = application.contentResolver
    
    init {
        // Copy the shared media into a local file in the background
        thread(isDaemon = false) {
            showProgressBar()
            try {
                getAndCompressMediaIfNeed()
            } catch (e: Exception) {
                // Any failure, including the IllegalStateException from newMediaFile, ends up
                // here; returning skips hideProgressBar and leaves the ErrorState as the last
                // posted state.
                Timber.tag("TAG_FORWARD").e(e)
                states.postValue(
                    ExternalForwardViewState.ErrorState(R.string.error)
                )
                return@thread
            }
            // Reached only if the copy returns normally. An exception from createNewFile or the
            // copy posts an error state instead.
            hideProgressBar()
        }
    }
    
    /**
     * Does nothing when the intent yields no content type or no URI. Otherwise it makes a
     * destination file, copies the URI's bytes into it and puts the file into the intent's extras,
     * so the intent later handed out in SharedState or SharedListState carries it.
     */
    private fun getAndCompressMediaIfNeed() {
        val type = intent.getMessageContentType() ?: return
        val uri = intent.extractUri() ?: return
        
        val file = createNewFile(type, uri)
        
        FileUtils.copyUriToFile(getApplication(), uri, file)
        
        intent?.putFileToExtra(file)
    }
    
    private fun showProgressBar() {
        states.postValue(
            ExternalForwardViewState.LengthyProcessInProgress(true)
        )
    }
    
    private fun hideProgressBar() {
        states.postValue(
            ExternalForwardViewState.LengthyProcessInProgress(false)
        )
    }
    
    /**
     * Tries FileUtils.copyUriContentToNewFile first and uses its file when it returns
     * Either.Right. Any other result falls back to newMediaFile. In both cases
     * getAndCompressMediaIfNeed still copies the URI into the returned file afterwards.
     */
    private fun createNewFile(type: MessageContentType, uri: Uri): File {
        Timber.tag("TAG_FORWARD").d("createNewFile() type: $type uri: $uri")
        val result = FileUtils.copyUriContentToNewFile(
            getApplication(),
            type,
            uri,
            FileUtils.getFileExtension(getApplication(), uri),
            true,
            false,
            true
        )
        Timber.tag("TAG_FORWARD").d("createNewFile() result: $result")
        return if (result is Either.Right) {
            result.b
        } else {
            newMediaFile(type, uri)
        }
    }
    
    /**
     * The file name depends on the URI scheme, which normalizeScheme lowercases so "CONTENT"
     * matches too. File(...).name keeps only the last path segment, so a display name
     * "dir/photo.jpg" or a path "/sdcard/photo.jpg" both give "photo.jpg". Other schemes pass no
     * name, and a null result becomes an exception that the init thread turns into ErrorState.
     */
    private fun newMediaFile(type: MessageContentType, uri: Uri): File {
        val fileUtilsExtension = FileUtils.getFileExtension(getApplication(), uri)
        Timber.tag("TAG_FORWARD").d("newMediaFile scheme1: ${uri.normalizeScheme().scheme}")
        return when (uri.normalizeScheme().scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                FileUtils.newMediaFile(
                    type,
                    fileUtilsExtension,
                    File(FileUtils.getDisplayName(contentResolver, uri).toString()).name
                )
            }
            ContentResolver.SCHEME_FILE -> {
                FileUtils.newMediaFile(
                    type,
                    fileUtilsExtension,
                    File(uri.path).name
                )
            }
            else -> FileUtils.newMediaFile(type, fileUtilsExtension)
        } ?: throw IllegalStateException("file is null")
    }
    
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
    
    /**
     * Loads the chat info on the io scheduler only to get the title for the confirmation screen. A
     * lookup failure posts the generic error and no confirmation.
     */
    fun onSelectedChat(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .d("view model (external forward) -> on selected chat (chatId = $chatId)")
        
        chatInteractor.getChatInfo(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { error ->
                    Timber.tag("TAG_FORWARD").e(error)
                    states.postValue(
                        ExternalForwardViewState.ErrorState(R.string.error)
                    )
                },
                onSuccess = {
                    Timber.d("view model (external forward) -> on success on selected chat (chatInfo = $it)")
                    handleConfirmChatState(chatId, it)
                }
            )
            .addTo(disposables)
    }
    
    /**
     * Unlike a single chat, a list needs no lookup: the DTOs already passed in go straight into
     * the confirmation state.
     */
    fun onSendToChatList(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD").d("view model (external forward) -> on chat list (chatId = $chatList)" )
        handleConfirmChatListState(chatList)
    }
    
    /**
     * The preview and content type come from the intent each time and may be null, which is why
     * the state's uri and type fields are nullable.
     */
    private fun handleConfirmChatState(chatId: Long, chatInfo: ChatInfo) {
        val chatName = chatInfo.chatTitle
        val messagePreview = intent.extractPreviewIfExist()
        val messageContentType = intent.getMessageContentType()
        states.postValue(
            ExternalForwardViewState.ConfirmChatState(
                chatName,
                chatId,
                messagePreview,
                messageContentType
            )
        )
    }
    
    private fun handleConfirmChatListState(chatList: ArrayList<ChatInfoDto>) {
        val messagePreview = intent.extractPreviewIfExist()
        val messageContentType = intent.getMessageContentType()
        states.postValue(
            ExternalForwardViewState.ConfirmChatListState(
                chatList,
                messagePreview,
                messageContentType
            )
        )
    }
    
    /**
     * The same intent that the init thread filled with the copied file is forwarded; with no
     * intent there is nothing to share, so an error is posted.
     */
    fun onConfirmedChat(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .d("view model (external forward) -> on confirmed chat (chatId = $chatId)")
        if (intent == null)
            states.postValue(
                ExternalForwardViewState.ErrorState(R.string.error)
            )
        else
            states.postValue(
                ExternalForwardViewState.SharedState(chatId, intent)
            )
    }
    
    fun onConfirmedChatList(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD").d(
            "view model (external forward) -> on confirmed chat (chatId = $chatList)"
        )
        if (intent == null) {
            states.postValue(
                ExternalForwardViewState.ErrorState(R.string.error)
            )
        } else {
            states.postValue(
                ExternalForwardViewState.SharedListState(chatList, intent)
            )
        }
    }
    
    /**
     * No lookup happens before confirmation; the contact id is carried unchanged until
     * onConfirmedContact resolves it to a chat.
     */
    fun onSelectedContact(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("view model (external forward) -> on selected contact(contactId = $contactId)")
        handleConfirmContactState(contactId)
    }
    
    private fun handleConfirmContactState(
        contactId: ContactId
    ) {
        val imageUri = intent.extractPreviewIfExist()
        val messageContentType = intent.getMessageContentType()
        states.postValue(
            ExternalForwardViewState.ConfirmContactState(
                contactId,
                imageUri,
                messageContentType
            )
        )
    }
    
    /**
     * The null check comes first and returns, so the success lambda can pass `intent` as non-null
     * (it is a val, so Kotlin smart-casts it). The chat id is resolved only after confirmation.
     */
    fun onConfirmedContact(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("view model (external forward) -> on confirmed contact (contactId = $contactId)")
        if (intent == null) {
            states.postValue(
                ExternalForwardViewState.ErrorState(R.string.error)
            )
            return
        }
        // The trailing lambda is subscribeBy's onSuccess and receives the resolved chat id.
        chatInteractor.getChatIdByContactId(contactId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { error ->
                    Timber.tag("TAG_FORWARD").e(error)
                    handleErrorConfirmedContact(error)
                }
            ) { chatId ->
                states.postValue(
                    ExternalForwardViewState.SharedState(chatId, intent)
                )
            }
            .addTo(disposables)
    }
    
    /**
     * TorronorException.BadRequest gets its own message resource; every other failure gets
     * error_opening_chat.
     */
    private fun handleErrorConfirmedContact(error: Throwable) {
        if (error is TorronorException.BadRequest) {
            states.postValue(
                ExternalForwardViewState.ErrorState(R.string.error_opening_chat_withyou)
            )
        } else {
            states.postValue(
                ExternalForwardViewState.ErrorState(R.string.error_opening_chat)
            )
        }
    }
    
}
