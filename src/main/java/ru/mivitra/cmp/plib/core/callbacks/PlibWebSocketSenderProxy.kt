/*
 * Carries commands from the plib client out to the transport: socket connect and disconnect
 * requests, binary and string frames, and native log lines. SockCommand maps the raw number onto
 * Client.SockCommand and uses the shared Onliner model as a guard, so a connect reaches the
 * transport only when the state is Disconnected. Failures go to the BehaviorSubject returned by
 * observeCommands when it has observers, and are otherwise only logged. Once onError is called the
 * subject is terminated and delivers nothing further.
 */
package ru.mivitra.cmp.plib.core.callbacks

import io.reactivex.subjects.BehaviorSubject

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.core.abstractions.PlibCommand
import ru.mivitra.cmp.plib.core.abstractions.PlibSenderProxy
import ru.mivitra.cmp.plib.core.abstractions.PlibTransportProxy
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.logging.decode
import ru.mivitra.cmp.plibwrapper.Client

import timber.log.Timber

internal class PlibWebSocketSenderProxy(
    transportProxy: PlibTransportProxy,
    private val endpointUrlProvider: EndpointUrlProvider
) : PlibSenderProxy(transportProxy), KoinComponent {

    /**
     * A BehaviorSubject replays its latest item, or its terminal error, to each new subscriber.
     */
    private val subject = BehaviorSubject.create<PlibCommand>()

    override fun observeCommands() = subject

    override fun SockCommand(cmd: Long): Boolean {
        Timber.tag("OKHTTP").d("Invoked SockCommand($cmd)")
        return try {
            // cmd is narrowed with toInt() before the lookup; a value with no matching constant
            // ends in the IllegalArgumentException catch below and returns false.
            when (Client.SockCommand.swigToEnum(cmd.toInt())) {
                Client.SockCommand.connect -> {
                    val newUrl = endpointUrlProvider.getChosenOrDefault()
                    Timber.tag("OKHTTP").d("SockCommand Trying to connect backend $newUrl")

                    // A connect that arrives while Connecting or Connected is reported as done
                    // without touching the transport, so repeated connect commands open only one
                    // socket.
                    if (Onliner.model.connectionState != SessionModel.ConnectionState.Disconnected) {
                        true
                    } else {
                        // Connecting is set before the transport call, so a connect arriving
                        // meanwhile takes the early-return branch above.
                        Onliner.model.set(SessionModel.ConnectionState.Connecting)

                        // The model and clientStatusSubject both move to Offline, so subject
                        // subscribers also see the drop; the subject is only updated when it
                        // currently holds Online.
                        if (Onliner.clientStatusSubject.value is SessionModel.ClientStatus.Online) {
                            Onliner.model.set(SessionModel.ClientStatus.Offline)
                            Onliner.clientStatusSubject.onNext(SessionModel.ClientStatus.Offline)
                        }

                        // The transport's own result is returned to plib as the command result. A
                        // connect the transport refuses (no network) leaves the state Disconnected,
                        // so the next connect command is tried again.
                        transportProxy.connect(newUrl).also {
                            if (!it) Onliner.model.set(SessionModel.ConnectionState.Disconnected)
                        }
                    }
                }

                Client.SockCommand.disconnect -> {
                    transportProxy.disconnect()
                    // The state becomes Disconnected whatever the transport does, and the command
                    // always reports success.
                    Onliner.model.set(SessionModel.ConnectionState.Disconnected)
                    Onliner.model.set(SessionModel.ClientStatus.Offline)
                    true
                }

                else -> {
                    val errorMessage = "SockCommand Unknown command ($cmd) received from plib"
                    // Reached for a valid constant other than connect or disconnect.
                    if (subject.hasObservers()) {
                        // onError terminates the subject, so no later command or error reaches its
                        // observers.
                        subject.onError(
                            TorronorException.IllegalStateOrData(
                                errorMessage
                            )
                        )
                    } else {
                        Timber.tag("PLIB/RX").e(errorMessage)
                    }
                    false
                }
            }
        } catch (ex: IllegalArgumentException) {
            val outgoingError = TorronorException.IllegalStateOrData(
                message = "SockCommand Unexpected critical error with swig enum"
            )
            if (subject.hasObservers()) {
                subject.onError(outgoingError)
            } else {
                Timber.tag("PLIB/RX").e(outgoingError)
            }
            false
        }
    }

    override fun SendBinary(bytes: ByteArray): Boolean {
        Timber.tag("PLIB/RX").v("SendBinary(${bytes.decode(128)})")
        // The transport's send result is returned to plib unchanged.
        return transportProxy.send(bytes)
    }

    override fun SendString(str: String): Boolean {
        Timber.tag("PLIB/RX").v("SendString(${str.toByteArray().decode()})")
        return transportProxy.send(str)
    }

    /**
     * Native log lines are only written to the log and always reported as handled.
     */
    override fun SendLog(str: String): Boolean {
        Timber.tag("PLIB/NATIVE").d(str)
        return true
    }
}
