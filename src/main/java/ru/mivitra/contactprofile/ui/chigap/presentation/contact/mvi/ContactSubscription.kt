/*
 * Failure events from ongoing subscriptions, each carrying its Throwable: either a general error
 * or a blocking failure.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi

sealed class ContactSubscription {
    class ErrorReceived(val error: Throwable) : ContactSubscription()
    class BlockingFailed(val error: Throwable) : ContactSubscription()
}
