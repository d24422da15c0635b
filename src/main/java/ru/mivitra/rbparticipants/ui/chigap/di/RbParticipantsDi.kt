/*
 * Registers a Koin module that builds the participants screen's fragment and view model from the
 * same four runtime parameters. The fragment is bound under the base type
 * RbBaseParticipantsFragment, so callers resolve it without naming the concrete class, while the
 * view model also takes RbParticipantsInteractor from the container.
 */
package ru.mivitra.rbparticipants.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbparticipants.domain.di.RbBaseParticipantsFragment
import ru.mivitra.rbparticipants.domain.RbParticipantsInteractor
import ru.mivitra.rbparticipants.ui.chigap.RbParticipantsFragment
import ru.mivitra.rbparticipants.ui.chigap.RbParticipantsViewModel

val rbParticipantsUiChigapModule = module {
    // Factory gives a new fragment on each resolution; parameters are read by position, so callers
    // must pass them in this order.
    factory<RbBaseParticipantsFragment<*, *, *>> { (identifier: Long, participantsIds: List<String>, ownerIds: List<String>, rbTypeSelector: List<String>) ->
        RbParticipantsFragment.newInstance(
            identifier,
            participantsIds,
            ownerIds,
            rbTypeSelector,
        )
    }

    // Takes the same four parameters in the same order as the fragment factory, plus the
    // interactor resolved from the container.
    viewModel<RbParticipantsViewModel> { (identifier: Long, participantsIds: List<String>, ownerIds: List<String>, rbTypeSelector: List<String>) ->
        RbParticipantsViewModel(
            identifier,
            participantsIds,
            ownerIds,
            rbTypeSelector,
            get<RbParticipantsInteractor>()
        )
    }
}
