package ru.mivitra.feature.chat.di

import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatViewModel
import ru.mivitra.feature.chat.chat.quoted.QuotedController
import ru.mivitra.feature.chat.chat.quoted.QuotedControllerI
import ru.mivitra.feature.chat.chat.search.monitor.SearchMonitor
import ru.mivitra.feature.chat.validators.FileSizeValidator

/**
 * Definitions resolve lazily from the container, so a missing binding fails only when that type is
 * first requested, not at startup.
 */
val chatLazyModule = module {
    // Bound as PagedList.BoundaryCallback<*>, so consumers must ask for that type; factory yields
    // a new callback on every resolution.
    factory<PagedList.BoundaryCallback<*>> {
        BoundaryCallback(
            scope = get(),
            localChatInteractor = get(),
            internalMessageInteractor = get(),
            networkMessageInteractor = get(),
            calRecordInteractor = get(),
            localUserInteractor = get(),
            mediaInteractor = get(),
            filesInteractor = get(),
            chatInfoUpdateJobProvider = get(),
            getChatEventsRunningJobsUseCase = get(),
            chatRepository = get(),
            userInteractor = get(),
            settingsEvents = get(),
            deleteFileLink = get(),
            saveDeletionCache = get(),
            polytextTextsResolverService = get()
        )
    }

    viewModel {
        ChatViewModel(
            router = get(),
            localChatInteractor = get(),
            localUserInteractor = get(),
            rtcStatusProvider = get(),
            userInteractor = get(),
            searchMonitor = get(),
            createBitmapThumb = get(),
            application = androidApplication()
        )
    }

    // Lookups must pass the same "ChatFragment" qualifier; each lookup creates a new fragment.
    factory<Fragment>(named("ChatFragment")) { ChatFragment() }

    single { FileSizeValidator() }

    // Qualifier is required because List<String> erases to List; computed once on first use.
    single<List<String>>(named("listPathDownloadDir")) {
        listPathDownloadDir(get())
    }
    // Single, so every consumer shares one SearchMonitor.
    single {
        SearchMonitor(
            localChatInteractor = get(),
            filesInteractor = get(),
            deleteFilesCache = get(),
            searchByteMessageUseCase = get(),
            scope = get()
        )
    }

    // Factory, so each consumer gets its own controller.
    factory<QuotedControllerI> {
        QuotedController(polytextTextsResolverService = get())
    }
}
