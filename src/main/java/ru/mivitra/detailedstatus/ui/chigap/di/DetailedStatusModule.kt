/*
 * Koin module for the detailed-status screen. The ViewModel gets its interactor from the graph and
 * takes chatId and messageId as call-time parameters.
 */
package ru.mivitra.detailedstatus.ui.chigap.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.detailedstatus.ui.chigap.DetailedStatusFragment
import ru.mivitra.detailedstatus.ui.chigap.DetailedStatusViewModel

val detailedStatusUiChigapModule = module {

    viewModel { (chatId: Long, messageId: Long) ->
        DetailedStatusViewModel(get(), chatId, messageId)
    }

    // The fragment factory is bound under a string qualifier and needs three parameters, chatId,
    // messageId and status, passed in that order.
    factory<Fragment>(named("DetailedStatusFragment")) { (chatId: Long, messageId: Long, status: Int) ->
        DetailedStatusFragment.newInstance(chatId, messageId, status)
    }
}
