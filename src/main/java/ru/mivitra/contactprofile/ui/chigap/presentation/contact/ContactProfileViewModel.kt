/*
 * Runs the contact profile screen as an MVI loop: act turns each intent into a stream of actions,
 * reduce folds each action into a new ContactState, and publishSubscription turns failures into
 * one-off events. Loading, blocking, metadata expansion and status updates each have their own
 * intent and actions. A successful load posts a status-subscription intent from inside reduce, so
 * status updates start only once the contact's msisdn is known. Blocking and metadata expansion
 * read the current state in act, so a repeat intent is dropped while a block is in progress, and
 * expansion is ignored when there is nothing to collapse.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.domain.ContactProfileInteractor
import ru.mivitra.contactprofile.domain.model.ContactMetadataBundle
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactAction
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactIntent
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactState
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactSubscription
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.utils.rx.toObservable

class ContactProfileViewModel internal constructor(
    private val interactor: ContactProfileInteractor,
    private val scope: ProfileScope,
    private val statusTextWithIconObserver: TextWithIconStatusObserver,
) : MviViewModel<ContactIntent, ContactAction, ContactState, ContactSubscription>(
        ContactState(),
    ) {
    override fun act(
        state: ContactState,
        intent: ContactIntent,
    ): Observable<out ContactAction> =
        when (intent) {
            is ContactIntent.LoadProfileData -> {
                // Emits ContactLoadingStarted first, then a ContactLoadingSucceed for each contact
                // the interactor emits; an error becomes a single ContactLoadingFailed and ends
                // the stream.
                interactor
                    .getDetailedContact(scope)
                    .asFlowSource(ContactIntent.LoadProfileData::class)
                    .map { ContactAction.ContactLoadingSucceed(it) as ContactAction }
                    .startWith(ContactAction.ContactLoadingStarted)
                    .onErrorReturn(ContactAction::ContactLoadingFailed)
            }

            is ContactIntent.BlockContact -> {
                // The target is the inverse of the current flag, so a blacklisted contact is
                // unblocked and any other contact is blocked; BlockingSucceed carries this value
                // so reduce can store it.
                val block = !state.detailedContact.contact.isBlackListed
                // isBlockingNow is set by BlockingStarted and cleared by BlockingSucceed or
                // BlockingFailed, so taps made while a request is running produce no second
                // request.
                if (state.isBlockingNow) {
                    Observable.empty()
                } else {
                    interactor
                        .blockContact(scope, block, intent.deleteChatHistory)
                        .andThen(ContactAction.BlockingSucceed(block).toObservable<ContactAction>())
                        .startWith(ContactAction.BlockingStarted)
                        .onErrorReturn(ContactAction::BlockingFailed)
                }
            }

            ContactIntent.ExpandMetadata -> {
                // Allowed only when emails, addresses or numbers has more than one entry;
                // otherwise there is no shortened form to switch to.
                if (state.isMetadataExpandingAllowed) {
                    ContactAction.MetadataExpanded(!state.isMetadataExpanded).toObservable()
                } else {
                    Observable.empty()
                }
            }

            is ContactIntent.SubscribeByStatusChange -> {
                statusTextWithIconObserver
                    .observeOnMsisdn(intent.msisdn.orEmpty())
                    .map {
                        // The pair's second value is used as the status text and its first as the
                        // icon resource id.
                        ContactAction.StatusChanged(it.second, it.first)
                    }
                    .onErrorReturn {
                        // A failed status stream clears the text and icon instead of surfacing an
                        // error.
                        ContactAction.StatusChanged("", null)
                    }
            }
        }

    override fun reduce(
        oldState: ContactState,
        action: ContactAction,
    ): ContactState =
        when (action) {
            ContactAction.ContactLoadingStarted -> {
                oldState.copy(isLoading = true)
            }

            is ContactAction.ContactLoadingSucceed -> {
                // Each successful load posts a new status subscription for the loaded contact's
                // msisdn.
                postIntent(ContactIntent.SubscribeByStatusChange(action.contact.contact.msisdn))
                // shortMetadata is rebuilt with the current expanded flag, so a reload keeps the
                // user's expand choice.
                oldState.copy(
                    isLoading = false,
                    detailedContact = action.contact,
                    shortMetadata =
                        getShortenedMetadata(
                            metadata = action.contact.metadata,
                            isMetadataExpanded = oldState.isMetadataExpanded,
                        ),
                    isMetadataExpandingAllowed = action.contact.metadata.isMetadataExpandingAllowed,
                    isBlockAllowed = !action.contact.contact.isChatBot,
                    isUserLogged = action.contact.isUserLogged,
                )
            }

            is ContactAction.ContactLoadingFailed -> {
                oldState.copy(
                    isLoading = false,
                )
            }

            ContactAction.BlockingStarted -> {
                oldState.copy(
                    isLoading = false,
                    isBlockingNow = true,
                )
            }

            is ContactAction.BlockingSucceed -> {
                oldState.copy(
                    isLoading = false,
                    detailedContact =
                        oldState.detailedContact.copy(
                            contact =
                                oldState.detailedContact.contact
                                    .copy(
                                        isBlackListed = action.blocked,
                                    ).also {
                                        // After copy, srvContactId and msisdnFormatted are
                                        // reassigned from the old contact so the updated contact
                                        // keeps both values.
                                        it.srvContactId =
                                            oldState.detailedContact.contact.srvContactId
                                        it.msisdnFormatted =
                                            oldState.detailedContact.contact.msisdnFormatted
                                    },
                        ),
                    isBlockingNow = false,
                )
            }

            is ContactAction.BlockingFailed -> {
                oldState.copy(
                    isLoading = false,
                    isBlockingNow = false,
                )
            }

            is ContactAction.MetadataExpanded -> {
                // For example, with 3 emails and a collapsed view, expanding gives shortMetadata
                // null (the full lists), and collapsing again gives the result of toShort.
                oldState.copy(
                    shortMetadata =
                        getShortenedMetadata(
                            metadata = oldState.detailedContact.metadata,
                            isMetadataExpanded = action.expanded,
                        ),
                    isMetadataExpanded = action.expanded,
                )
            }
            is ContactAction.StatusChanged -> {
                oldState.copy(
                    statusText = action.statusText,
                    statusIconResId = action.statusIconResId,
                )
            }
        }

    /**
     * Only the two failure actions map to screen events; every other action is passed to the base
     * implementation.
     */
    override fun publishSubscription(
        state: ContactState,
        action: ContactAction,
    ): ContactSubscription? =
        when (action) {
            is ContactAction.ContactLoadingFailed ->
                ContactSubscription.ErrorReceived(
                    error = action.error,
                )

            is ContactAction.BlockingFailed ->
                ContactSubscription.BlockingFailed(
                    error = action.error,
                )

            else -> {
                super.publishSubscription(state, action)
            }
        }

    private companion object {
        /**
         * True if any single list has two or more entries; for example, 1 email, 0 addresses and 2
         * numbers gives true.
         */
        val ContactMetadataBundle.isMetadataExpandingAllowed: Boolean
            get() =
                emails.size > 1 || addresses.size > 1 || numbers.size > 1

        /**
         * Returns null to mean the full bundle should be shown, and a shortened bundle only when
         * expansion is possible and the view is currently collapsed.
         */
        fun getShortenedMetadata(
            metadata: ContactMetadataBundle,
            isMetadataExpanded: Boolean,
        ): ContactMetadataBundle? {
            return if (metadata.isMetadataExpandingAllowed && isMetadataExpanded.not()) {
                metadata.toShort()
            } else {
                null
            }
        }
    }
}
