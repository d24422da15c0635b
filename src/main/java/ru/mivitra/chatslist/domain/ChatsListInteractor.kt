/*
 * Builds the live chat list by combining three streams: chats with mentions from the chat
 * provider, participant icon statuses, and conference call states. The chats stream first reads a
 * setting that decides whether the chat bot is pinned, and passes that flag with the human-only
 * filter to the provider query. Each chat becomes a presentation model. A private chat whose
 * participant already has an icon status gets a status-based model, and every other chat gets one
 * carrying its conference state. Chat creation and single-chat lookups go straight to the injected
 * interactor and provider.
 */
package ru.mivitra.chatslist.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.sip.api.conf.CallStates
import ru.mivitra.android.torronor.sip.api.conf.ConfState
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository
import ru.mivitra.chatslist.presentation.ChatListPresentationModel
import ru.mivitra.chatslist.presentation.toPresentationModel
import ru.mivitra.chatslist.presentation.toPresentationModelWithStatus
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver

class ChatsListInteractor(
        private val chatInteractor: ChatInteractor,
        private val chatInfoProvider: ChatInfoProvider,
        private val settingsProvider: SettingsProvider,
        private val iconStatusObservable: IconStatusObserver,
        private val confStates: SipConfRepository
) {

    /**
     * combineLatest emits nothing until each of the three streams has emitted once. After that, an
     * emission from any one of them rebuilds the whole list, and the downstream work runs on the
     * io scheduler.
     */
    internal fun getAllChatsPresentationModels(showOnlyHumanChats: Boolean): Observable<List<ChatListPresentationModel>> {
        return mapToPresentationModel(
                observeChatsDto(showOnlyHumanChats),
                iconStatusObservable.observe(),
                confStates.observeAllStates()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    fun createPrivateChat(contact: ContactsItem): Single<Long> {
        return chatInteractor.createPrivateChat(contact)
    }

    /**
     * Runs the lookup on the io scheduler.
     */
    internal fun getChatInfo(chatId: Long): Single<ChatInfo> = chatInfoProvider.getChatInfo(chatId).subscribeOn(Schedulers.io())

    //UTILITY

    private fun observeChatsDto(showOnlyHumanChats: Boolean): Observable<List<ChatInfoExtendedDto>> =
            isChatBotPinned(this.settingsProvider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { chatInfoProvider.getAllChatsWithMentions(it, showOnlyHumanChats) }

    private fun mapToPresentationModel(
            chatInfoExtendedDto: Observable<List<ChatInfoExtendedDto>>,
            chatIconStatuses: Observable<Map<String, Pair<ComboStatus, Int?>>>,
            callStates: Observable<CallStates>
    ): Observable<List<ChatListPresentationModel>> =
            Observable.combineLatest(
                    chatInfoExtendedDto,
                    chatIconStatuses,
                    callStates
            ) { dto, statuses, callState ->
                dto.map { chat ->
                    val newStatus =
                            chat.getMsisdnIfPrivate()?.let { msisdn ->
                                // Start tracking the icon status of the private chat's participant
                                iconStatusObservable.watch(msisdn)
                                // If no status has arrived yet for this msisdn, newStatus stays
                                // null and the chat falls back to the call-state model. A later
                                // status emission reruns the combiner and switches the chat to the
                                // status model. Only the pair's second value is passed on.
                                statuses[msisdn]?.let {
                                    chat.toPresentationModelWithStatus(it.second)
                                }
                            }

                    // A chat whose id is absent from callState.map gets ConfState.NOT_EXISTS.
                    return@map newStatus ?: chat.toPresentationModel(callState.map[chat.chatInfo.chatId]?.state
                            ?: ConfState.NOT_EXISTS)
                }
            }

    /**
     * Only PRIVATE chats yield an msisdn: the first entry of participantsMsisdn, or null when that
     * list is null.
     */
    private fun ChatInfoExtendedDto.getMsisdnIfPrivate() = if (this.chatInfo.chatType == ChatType.PRIVATE) {
        this.chatInfo.participantsMsisdn?.first()
    } else {
        null
    }

    private companion object {
        /**
         * A failed read and an empty result both become "ENABLED", so the bot counts as pinned by
         * default. Any other stored string maps to false.
         */
        private fun isChatBotPinned(settingProvider: SettingsProvider): Observable<Boolean> = settingProvider
                .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.PINNED_CHATBOT")
                .toObservable()
                .map { it.value }
                .onErrorReturnItem("ENABLED")
                .switchIfEmpty(Observable.just("ENABLED"))
                .doOnNext { Timber.d("settingProvider.getSettingByName(isFirstChatBot = $it)") }
                .map { it == "ENABLED" }
    }

}
