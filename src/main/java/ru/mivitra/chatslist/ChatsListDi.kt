/*
 * Koin module wiring the chats list: the interactor and file size validator are shared singletons,
 * while view models and fragments are built per request from parameters the caller supplies.
 */
package ru.mivitra.chatslist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.chatslist.domain.ChatsListInteractor
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.ChatsListViewModel
import ru.mivitra.chatslist.presentation.DefaultChatListFragment
import ru.mivitra.chatslist.validators.FileSizeValidator
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser

val chatsListModule = module {
    // With createdAtStart false, the instance is built on first request rather than when Koin
    // starts.
    single(createdAtStart = false) {
        ChatsListInteractor(
            chatInteractor = get(),
            chatInfoProvider = get(),
            settingsProvider = get(),
            iconStatusObservable = get(),
            confStates = get()
        )
    }
    // Callers must pass both parameters in this order; allParticipants is forwarded through
    // parametersOf to the MessageParser dependency.
    viewModel { (allParticipants: String, showOnlyHumanChats: Boolean) ->
        ChatsListViewModel(
            interactor = get(),
            sessionProvider = get(),
            queuedMessageDispatcher = get(),
            fileSizeValidator = get(),
            messageParser = MessageParser(get { parametersOf(allParticipants) }),
            chatListAdapterFactory = get(),
            showOnlyHumanChats = showOnlyHumanChats
        )
    }
    single(createdAtStart = false) {
        // The size limit comes from a Long definition registered under this qualifier name.
        FileSizeValidator(get<Long>(named("MaxFileSizeToSendMessage")))
    }
    // Factory yields a new fragment on every request, configured by the isForwarding flag.
    factory<ChatsListFragment<*, *, *>> { (isForwarding: Boolean) ->
        DefaultChatListFragment.newInstance(isForwarding)
    }
}
