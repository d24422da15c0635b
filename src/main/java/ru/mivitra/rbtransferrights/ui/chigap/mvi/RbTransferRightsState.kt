/*
 * Holds the transfer-rights screen state as an immutable value: a chat id, administrator and owner
 * lists, a selector type, and separate in-flight flags and errors for owner and administrator
 * changes, with defaults that describe an empty, idle screen.
 */
package ru.mivitra.rbtransferrights.ui.chigap.mvi

import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbtransferrights.domain.di.RbBaseTransferRightsState
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator

data class RbTransferRightsState(
    val chatId: String? = null,
    val administrators: List<RbGroupAdministrator> = emptyList(),
    val owner: List<RbGroupAdministrator> = emptyList(),
    val type: RbTypeSelector? = null,
    val changeAcceptedError: Throwable? = null,
    val ownerChanged: Boolean = false,
    val ownerChangedInFlight: Boolean = false,
    val ownerChangedError: Throwable? = null,
    val administratorChangedInFlight: Boolean = false,
    val administratorChangedError: Throwable? = null
) : RbBaseTransferRightsState
