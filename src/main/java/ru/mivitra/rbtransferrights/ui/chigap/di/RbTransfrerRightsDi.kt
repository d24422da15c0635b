package ru.mivitra.rbtransferrights.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbtransferrights.domain.di.RbBaseTransferRightsFragment
import ru.mivitra.rbtransferrights.ui.chigap.RbTransferRightsFragment
import ru.mivitra.rbtransferrights.ui.chigap.RbTransferRightsViewModel

val rbTransferRightsUiChigapModule =
    module(override = false, createdAtStart = false) {
        // Destructured by position: callers must pass chatId, selected, red, white in this order;
        // only selected may be null.
        factory<RbBaseTransferRightsFragment<*, *, *>> { (chatId: Long, selected: List<ContactsItemModel>?, red: List<ContactsItemModel>, white: List<ContactsItemModel>) ->
            RbTransferRightsFragment.newInstance(
                chatId = chatId,
                selected = selected,
                red = red,
                white = white
            )
        }
        // Same parameter order as the fragment factory; the last argument is resolved from the
        // container.
        viewModel { (chatId: Long, selected: List<ContactsItemModel>?, red: List<ContactsItemModel>, white: List<ContactsItemModel>) ->
            RbTransferRightsViewModel(
                chatId,
                selected,
                red,
                white,
                get()
            )
        }
    }
