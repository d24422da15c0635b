/*
 * Declares the chat feature's two Koin modules. chatModule registers the interactors as singletons
 * through the definition objects beside this file, and also registers factories for the load size
 * and an Int subject. chatLazyModule builds the pieces tied to one chat, which take the chat id as
 * a runtime parameter. The view model passes its own chatId on to the boundary-callback factory,
 * so both work on the same chat. Each get() is resolved from the graph when the object is created,
 * and it throws if no matching definition is loaded.
 */
package ru.mivitra.feature.chat.di

import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.chat.stickerpack.domain.StickerSendListener
import ru.mivitra.android.chat.stickerpack.ui.BaseStickersPanelWidget
import ru.mivitra.android.chat.stickerpack.ui.StickersPanelWidget
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.args.ChatStartFragmentArgs
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatViewModel
import ru.mivitra.feature.chat.chat.messages.datasource.NetworkMessagesBoundaryCallback
import ru.mivitra.feature.chat.chat.messages.view.MessageStatusDelegates
import ru.mivitra.feature.chat.chat.quoted.QuotedController
import ru.mivitra.feature.chat.chat.quoted.QuotedControllerI
import ru.mivitra.feature.chat.chat.search.monitor.SearchMonitor
import ru.mivitra.feature.chat.domain.calrecord.CalRecordInteractor
import ru.mivitra.feature.chat.domain.chat.LocalChatInteractor
import ru.mivitra.feature.chat.domain.message.InternalMessageInteractor
import ru.mivitra.feature.chat.domain.message.MessageInfoInteractor
import ru.mivitra.feature.chat.domain.message.NetworkMessageInteractor
import ru.mivitra.feature.chat.domain.user.LocalUserInteractor
import ru.mivitra.feature.chat.validators.FileSizeValidator
import ru.mivitra.torronor.domain.services.chats.core.ChatDelegates

/**
 * The chat's interactors, built by the definitions beside this file.
 */
val chatModule = module {
    // With single, one instance is created on first request and then shared by every consumer in
    // the graph.
    single<LocalChatInteractor>(definition = LocalChatInteractorDefinition)
    single<LocalUserInteractor>(definition = LocalUserInteractorDefinition)
    single<InternalMessageInteractor>(definition = InternalMessageInteractorDefinition)
    single<NetworkMessageInteractor>(definition = NetworkMessageInteractorDefinition)
    single<MessageInfoInteractor>(definition = MessageInfoInteractorDefinition)
    single<CalRecordInteractor>(definition = CalRecordInteractorDefinition)
    // The page size the boundary callback asks the network for.
    factory<Int>(definition = RequestedLoadSizeDefinition)
    // With factory, each injection point gets a new subject, so an emitter and a subscriber only
    // meet if they are handed the same instance.
    factory<PublishSubject<Int>>(definition = PublishSubjectDefinition)
}

val chatLazyModule = module {
    // One callback per chat: it loads older messages of that chat from the network when the local
    // page ends.
    factory<PagedList.BoundaryCallback<Message>> { (chatId: Long) ->
        NetworkMessagesBoundaryCallback(
            chatId = chatId,
            requestedLoadSize = get(),
            internalMessageInteractor = get(),
            networkMessageInteractor = get(),
            localChatInteractor = get()
        )
    }

    // The chat id is destructured by position from the parameters, so callers must pass a Long
    // first. The message parser gets the localized mention-all text as its parameter.
    viewModel { (chatId: Long) ->
        ChatViewModel(
            chatId = chatId,
            sessionProvider = get(),
            localChatInteractor = get(),
            internalMessageInteractor = get(),
            networkMessageInteractor = get(),
            messageInteractor = get(),
            chatInteractor = get(),
            queuedMessageDispatcher = get(),
            localUserInteractor = get(),
            messagesBoundaryCallback = get { parametersOf(chatId) },
            fileManager = get(),
            fileSizeValidator = get(),
            groupProfileInteractor = get(),
            statusTextWithIconObserver = get(),
            messageParser = get { parametersOf(androidContext().getString(R.string.mention_all_participant)) },
            sipConfRepository = get(),
            calRecordInteractor = get(),
            calDavInteractor = get(),
            calendarRemindInteractor = get(),
            settingProvider = get()
        )
    }

    // The name qualifier keeps this factory apart from any other Fragment binding. The args go
    // unchanged into newInstance.
    factory<Fragment>(named("ChatFragment")) { (args: ChatStartFragmentArgs) -> ChatFragment.newInstance(args) }

    // The limit is the Long bound under the MaxFileSizeToSendMessage qualifier. If no such Long is
    // in the graph, creating the validator fails.
    single { FileSizeValidator(get<Long>(named("MaxFileSizeToSendMessage"))) }

    // Consumers must request this list by its qualifier rather than by the generic type alone.
    single<List<String>>(named("listPathDownloadDir")) {
        listPathDownloadDir()
    }
    // A single monitor is shared by all chat screens, so any state it holds outlives a single
    // screen.
    single { SearchMonitor() }

    // Factory, so each quoted header gets its own controller.
    factory<QuotedControllerI> { (view: View) ->
        QuotedController(view)
    }

    // Every request for ChatDelegates gets this same status-delegate instance.
    single<ChatDelegates> { MessageStatusDelegates() }

    // The sticker panel of one chat screen, which also receives the chosen sticker.
    factory<StickersPanelWidget> { (fragment: Fragment, listener: StickerSendListener) ->
        object : BaseStickersPanelWidget(fragment, listener, get()) {}
    }
}

/**
 * Content URI prefixes of the system downloads provider, tried in order to find a downloaded
 * document's file.
 */
private fun listPathDownloadDir(): List<String> = listOf(
    "content://downloads/public_downloads",
    "content://downloads/my_downloads",
    "content://downloads/all_downloads"
)
