/*
 * Builds a Koin module for the transfer-rights screen: a factory hands out the fragment under its
 * base fragment type, and a view model is built from the same four values. Each consumer reads its
 * values from the parameters the caller supplies when it resolves the definition.
 */
package ru.mivitra.rbtransferrights.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbtransferrights.domain.di.RbBaseTransferRightsFragment
import ru.mivitra.rbtransferrights.ui.chigap.RbTransferRightsFragment
import ru.mivitra.rbtransferrights.ui.chigap.RbTransferRightsViewModel

/**
 * With override off, Koin rejects a second definition of the same type instead of replacing it,
 * and with createdAtStart off, nothing is built until it is first requested.
 */
val rbTransferRightsUiChigapModule =
    module(override = false, createdAtStart = false) {
        // Destructured by position: callers pass chatId, owner, administrators and participants.
        factory<RbBaseTransferRightsFragment<*, *, *>> { (chatId: Long, owner: List<String>, administrators: List<String>, participants: List<String>) ->
            RbTransferRightsFragment.newInstance(chatId, owner, administrators, participants)
        }
        // The fifth constructor argument is not a caller parameter: get() resolves it from the
        // container, inferring its type from the constructor.
        viewModel { (chatId: Long, owner: List<String>, administrators: List<String>, participants: List<String>) ->
            RbTransferRightsViewModel(
                chatId,
                owner,
                administrators,
                participants,
                get()
            )
        }
    }
