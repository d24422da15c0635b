/*
 * Picks the avatar image and fallback text shown beside a chat message and loads them into one
 * image view. loadAvatar reads the current chat state from settings and takes the URI from the own
 * account, the private chat, or the group participant map. It hands that URI, with a name from
 * getDisplayName, to a lazily built AvatarLoader. When no URI is known locally, or the message is
 * a service or contact message, it looks the msisdn up through ContactInteractor and loads from
 * that callback instead. The same configured AvatarLoader instance serves every load, whether it
 * comes from the synchronous path or from a lookup callback.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.chat.isGroup
import ru.mivitra.feature.chat.chat.isPrivate
import ru.mivitra.feature.chat.common.getAvatarUriOrNull
import ru.mivitra.feature.chat.commons.R
import ru.mivitra.feature.chat.domain.message.contactNumber
import ru.mivitra.feature.chat.domain.message.isContact
import ru.mivitra.feature.chat.domain.message.isService
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractor
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.shared.android.utils.getResourceFromAttribute
import ru.mivitra.shared.utils.common.normalizeMsisdn
import timber.log.Timber

class MessageAvatarLoader(
    private val settings: MessageViewHolderSettings,
    avatar: AppCompatImageView
) : KoinComponent {

    /**
     * Lazy, so the view's context is queried for the theme color only on the first load; later
     * loads reuse this instance and only change its URI and text.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(avatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColor(
                avatar.context.getResourceFromAttribute(R.attr.colorPrimaryDark)
            )
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER)
            .setPlaceholderRes(R.drawable.profile_avatar_placeholder)
            .setFadeEnabled(true)
            .setFadeAnimDuration(settings.animDurationInMs)
            .setGlideRequestManager(settings.glideRequestManager)
    }

    fun loadContactAvatar(message: Message) {
        // The contact number is normalized before lookup; passing true means a found contact with
        // no avatar URI leaves the view unchanged.
        fetchUriAndLoadAvatarAsync(message.contactNumber.normalizeMsisdn(), true)
    }

    fun loadAvatar(message: Message) {
        // region ИЗВЛЕЧЁННЫЕ СУЩНОСТИ ДЛЯ УДОБСТВА
        val chatState = settings.chatStateAttachedToLifeCycle.value
        val chatInfoExtended = chatState?.chatInfoExtended
        val chatInfo = chatInfoExtended?.chatInfo
        val isIncoming = message.isIncoming
        val isServiceMessage = message.isService
        val isContact = message.isContact
        // endregion
        // region ОПРЕДЕЛЯЕМ ИСТОЧНИК ДАННЫХ ДЛЯ ОТРИСОВКИ АВАТАРА
        if (isServiceMessage) {
            fetchUriAndLoadAvatarAsync(message.senderUserMsisdn)
            return
        }
        val displayName = getDisplayName(message)
        // If the direction or chat info is unknown, the URI is empty, and getDisplayName also
        // returns an empty name in that case.
        val avatarUri = when ((isIncoming == null) or (chatInfo == null)) {
            true -> ""
            false -> when {
                // Contact messages in a known chat load only from the async lookup; the return
                // skips the synchronous load at the end.
                isContact -> {
                    fetchUriAndLoadAvatarAsync(message.senderUserMsisdn, true)
                    return
                }
                // Outgoing messages use the account avatar passed through FileUtils; a null result
                // becomes an empty URI.
                isIncoming == false -> FileUtils.getFileUriAsStringOrNull(chatState?.accountAvatarUri).orEmpty()
                else -> when {
                    // The !! cannot fail here because this branch runs only when chatInfo is
                    // non-null; a private chat shows the chat's own avatar.
                    chatInfo!!.isPrivate() -> chatInfo.avatarUri.orEmpty()
                    chatInfo.isGroup() -> message.senderUserMsisdn.let { senderUserMsisdn ->
                        val groupParticipants = chatState?.groupParticipants
                        // Without a participant map, the sender is resolved by msisdn through the
                        // contact lookup.
                        if (groupParticipants.isNullOrEmpty()) {
                            fetchUriAndLoadAvatarAsync(senderUserMsisdn)
                            return
                        }
                        // A sender missing from the map, or one without an avatar URI, gives an
                        // empty string and falls through to the contact lookup below.
                        val senderAvatarUri = groupParticipants[senderUserMsisdn].getAvatarUriOrNull().orEmpty()
                        if (senderAvatarUri.isEmpty()) {
                            fetchUriAndLoadAvatarAsync(senderUserMsisdn)
                            return
                        }
                        senderAvatarUri
                    }
                    else -> ""
                }
            }
        }
        // endregion
        loadAvatar(
            displayName = displayName,
            avatarUri = avatarUri
        )
    }

    /**
     * The single sink for both the synchronous path and the lookup callbacks; the display name is
     * always passed together with the URI.
     */
    private fun loadAvatar(displayName: String, avatarUri: String) {
        avatarLoader
            .setImageUri(avatarUri)
            .setText(displayName, true)
            .load()
    }

    /**
     * ContactInteractor is fetched from Koin on every call. An empty result loads nothing, a match
     * loads the first contact's name and URI, and an error loads the raw msisdn as text with no
     * URI.
     */
    private fun fetchUriAndLoadAvatarAsync(msisdn: String, isContactHolder: Boolean = false) {
        // region ПОЛУЧАЕМ СУЩНОСТИ ДЛЯ УДОБСТВА
        val contactInteractor: ContactInteractor = get()
        // endregion
        contactInteractor.loadContactByMsisdn(
            msisdn = msisdn,
            onSuccessAction = { contacts ->
                Timber.d("fetchUriAndLoadAvatarAsync() -> onSuccess: $contacts")
                when {
                    // With no match nothing is loaded, so the view keeps whatever it showed
                    // before.
                    contacts.isEmpty() -> {
                        return@loadContactByMsisdn
                    }
                    else -> contacts.first().let { contact ->
                        // region ИЗВЛЕЧЁННЫЕ СУЩНОСТИ ДЛЯ УДОБСТВА
                        val displayName = contact.displayName
                        val avatarUri = contact.getAvatarUriOrNull().orEmpty()
                        // endregion
                        if (isContactHolder && avatarUri.isEmpty()) return@loadContactByMsisdn
                        loadAvatar(
                            displayName = displayName,
                            avatarUri = avatarUri
                        )
                    }
                }
            },
            onErrorAction = { error ->
                Timber.d("fetchUriAndLoadAvatarAsync() -> onError: ${error.javaClass.simpleName}, \n${error.message}")
                loadAvatar(
                    displayName = msisdn,
                    avatarUri = ""
                )
            }
        )
    }

    /**
     * Follows the same branches as loadAvatar. Incoming messages get the private chat title, or in
     * a group the participant's name or else the sender msisdn. Outgoing messages get the session
     * user name, or the session msisdn if the name is null or blank. An unknown chat or direction
     * gives "".
     */
    private fun getDisplayName(message: Message): String {
        // region ИЗВЛЕЧЁННЫЕ СУЩНОСТИ ДЛЯ УДОБСТВА
        val chatState = settings.chatStateAttachedToLifeCycle.value
        val chatInfoExtended = chatState?.chatInfoExtended
        val chatInfo = chatInfoExtended?.chatInfo
        val isIncoming = message.isIncoming
        // endregion
        if ((chatInfo == null) || (isIncoming == null)) return ""
        var defaultDisplayName = ""
        if (isIncoming) {
            defaultDisplayName = when {
                chatInfo.isPrivate() -> chatInfo.chatTitle
                chatInfo.isGroup() -> message.senderUserMsisdn.let { senderUserMsisdn ->
                    chatState?.groupParticipants?.get(senderUserMsisdn)?.displayName ?: senderUserMsisdn
                }
                else -> ""
            }
        } else {
            // Without session info the outgoing name stays "".
            chatState?.sessionInfo?.let { sessionInfo ->
                defaultDisplayName = sessionInfo.userName.takeUnless { it.isNullOrBlank() } ?: sessionInfo.msisdn
            }
        }
        return defaultDisplayName
    }
}
