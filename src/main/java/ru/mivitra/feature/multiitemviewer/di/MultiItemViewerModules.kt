/*
 * Declares a Koin module that builds the three viewer fragments, their view model and two
 * interactors. Each fragment factory is keyed by a string qualifier and takes a channel id and a
 * message id, so a caller must ask for it by name and pass both ids. The view model takes the same
 * two ids, plus four dependencies that Koin resolves by type.
 */
package ru.mivitra.feature.multiitemviewer.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.feature.multiitemviewer.domain.DefaultInternalMessageInteractor
import ru.mivitra.feature.multiitemviewer.domain.InternalMessageInteractor
import ru.mivitra.feature.multiitemviewer.domain.MessageInfoInteractor
import ru.mivitra.feature.multiitemviewer.presentation.MultiItemViewerFragment
import ru.mivitra.feature.multiitemviewer.presentation.MultiItemViewerPhotoItemFragment
import ru.mivitra.feature.multiitemviewer.presentation.MultiItemViewerViewModel
import ru.mivitra.feature.multiitemviewer.presentation.SingleItemViewerFragment

val multiItemViewerModule = module {

    // A factory builds a new fragment each time it is resolved, and its parameters are matched by
    // position, so the channel id must come before the message id.
    factory<Fragment>(named(MultiItemViewerConstants.VIEWER_FRAGMENT_TAG)) { (channelId: Long, messageId: Long) ->
        SingleItemViewerFragment.newInstance(channelId, messageId)
    }

    factory<Fragment>(named(MultiItemViewerConstants.MULTI_VIEWER_FRAGMENT_TAG)) { (channelId: Long, messageId: Long) ->
        MultiItemViewerFragment.newInstance(channelId, messageId)
    }

    factory<Fragment>(named(MultiItemViewerConstants.MULTI_VIEWER_PHOTOVIEW_FRAGMENT_TAG)) { (channelId: Long, messageId: Long) ->
        MultiItemViewerPhotoItemFragment.newInstance(channelId, messageId)
    }

    viewModel { (channelId: Long, messageId: Long) ->
        MultiItemViewerViewModel(
            get(),
            get(),
            get(),
            get(),
            channelId,
            messageId,
        )
    }
    // Single declarations create one shared instance for the whole Koin container, not one per
    // view model.
    single<MessageInfoInteractor> {
        MessageInfoInteractor(
            get()
        )
    }
    single<InternalMessageInteractor> {
        DefaultInternalMessageInteractor(
            get()
        )
    }
}
