/*
 * Defines the four session modes and, for each, which outgoing requests or confirmations
 * (`Function`) and which incoming indications or responses (`TorronorAPI_Ind`) may pass.
 * `Exclusive` and `Offline` admit only the types or values they list and reject everything else.
 * `ForegroundActive` admits everything in both directions. `Background` admits all incoming
 * traffic but blocks three status queries. `Exclusive` also carries a timeout window and the mode
 * that follows it, and `Offline` carries the `Exclusive` to enter once the connection returns.
 */
package ru.mivitra.cmp.plib.api.session.mode

import java.util.concurrent.TimeUnit
import kotlin.math.abs

import ru.mivitra.cmp.plibwrapper.CS_GetMe_Req
import ru.mivitra.cmp.plibwrapper.CS_PutMe_Req
import ru.mivitra.cmp.plibwrapper.CallsBadge_Req
import ru.mivitra.cmp.plibwrapper.Cancel_Req
import ru.mivitra.cmp.plibwrapper.Chat_ReadAll_Req
import ru.mivitra.cmp.plibwrapper.Conf_Cnf
import ru.mivitra.cmp.plibwrapper.Conf_GetActive_Req
import ru.mivitra.cmp.plibwrapper.Conf_Info_Req
import ru.mivitra.cmp.plibwrapper.Conf_Req
import ru.mivitra.cmp.plibwrapper.Dial_Cnf
import ru.mivitra.cmp.plibwrapper.Dial_Req
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.GetStatus_Req
import ru.mivitra.cmp.plibwrapper.GetSubsriberStatus_Req
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Req
import ru.mivitra.cmp.plibwrapper.LogoutAll_Req
import ru.mivitra.cmp.plibwrapper.Logout_Req
import ru.mivitra.cmp.plibwrapper.Offline_Req
import ru.mivitra.cmp.plibwrapper.Online_Req
import ru.mivitra.cmp.plibwrapper.Ping_Req
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.PushToken_Req
import ru.mivitra.cmp.plibwrapper.RegistrationRequired_Cnf
import ru.mivitra.cmp.plibwrapper.RestorePassword_Req
import ru.mivitra.cmp.plibwrapper.SetPassword_Req
import ru.mivitra.cmp.plibwrapper.SetSubcriberInfo_Req
import ru.mivitra.cmp.plibwrapper.SetUserStatus_Req
import ru.mivitra.cmp.plibwrapper.TraceOff_Cnf
import ru.mivitra.cmp.plibwrapper.TraceOn_Cnf

sealed class SessionMode {

    /**
     * Returns whether the given outgoing message may be sent while this mode is current.
     */
    internal abstract fun allows(tx: Function): Boolean

    /**
     * Returns whether the given incoming message may be delivered while this mode is current.
     */
    internal abstract fun allows(rx: TorronorAPI_Ind): Boolean

    /**
     * A time-limited mode that gives way to `nextMode`. With the defaults (timeout 0 seconds, next
     * mode `Background(0)`, `since` set at construction) it counts as expired once any millisecond
     * has passed.
     */
    data class Exclusive(
            val timeout: Long = 0,
            val unit: TimeUnit = TimeUnit.SECONDS,
            val nextMode: SessionMode = Background(0),
            val since: Long = System.currentTimeMillis()
    ) : SessionMode() {

        /**
         * The timeout is converted to milliseconds and compared with the absolute time since
         * `since`, so expiry needs the elapsed time to be strictly greater than the window.
         * Example: timeout 1 with unit HOURS gives 3,600,000 ms, so the window is still open at
         * exactly 3,600,000 ms elapsed and expired one millisecond later.
         */
        internal val timeoutExpired: Boolean
            get() = TimeUnit.MILLISECONDS.convert(timeout, unit) < abs(System.currentTimeMillis() - since)

        // since is not part of equality
        override fun equals(other: Any?): Boolean {
            return other != null
                    && other is Exclusive
                    && other.timeout == timeout
                    && other.unit == unit
                    && other.nextMode == nextMode
        }

        /**
         * Whitelist of outgoing types, checked in order. The final branch is a type test, so any
         * type not named here yields false, including `GetSubsriberStatus_Req` and
         * `GetSubsribersStatus_Req`. `GetStatus_Req` is allowed here even though `Background`
         * blocks it.
         */
        override fun allows(tx: Function): Boolean {
            return when {
                tx is Dial_Req || tx is Dial_Cnf -> true
                tx is Cancel_Req -> true
                tx is Conf_Req || tx is Conf_Cnf || tx is Conf_Info_Req || tx is Conf_GetActive_Req -> true
                tx is TraceOff_Cnf || tx is TraceOn_Cnf -> true
                tx is CS_GetMe_Req || tx is CS_PutMe_Req -> true
                tx is GetStatus_Req -> true
                tx is Online_Req || tx is SetSubcriberInfo_Req -> true
                tx is RestorePassword_Req || tx is SetPassword_Req -> true
                tx is Ping_Req -> true
                tx is PushToken_Req -> true
                tx is RegistrationRequired_Cnf -> true
                tx is Offline_Req -> true
                tx is LogoutAll_Req || tx is Logout_Req -> true
                tx is Chat_ReadAll_Req -> true
                tx is CallsBadge_Req -> true
                else -> tx is SetUserStatus_Req
            }
        }

        override fun allows(rx: TorronorAPI_Ind): Boolean {
            // Incoming values are matched by equality against the listed `TorronorAPI_Ind`
            // constants, and any value not listed falls through to false.
            return when (rx) {
                TorronorAPI_Ind.TraceOff_Ind -> true
                TorronorAPI_Ind.TraceOn_Ind -> true
                TorronorAPI_Ind.Dial_Ind -> true
                TorronorAPI_Ind.Conf_Ind -> true
                TorronorAPI_Ind.Cancel_Rsp -> true
                TorronorAPI_Ind.Conf_Info_Rsp -> true
                TorronorAPI_Ind.Conf_GetActive_Rsp -> true
                TorronorAPI_Ind.Online_Rsp -> true
                TorronorAPI_Ind.Offline_Rsp -> true
                TorronorAPI_Ind.RestorePassword_Rsp -> true
                TorronorAPI_Ind.SetPassword_Rsp -> true
                TorronorAPI_Ind.CS_GetMe_Rsp -> true
                TorronorAPI_Ind.CS_PutMe_Rsp -> true
                TorronorAPI_Ind.RegistrationRequired_Ind -> true
                TorronorAPI_Ind.DelRegistration_Ind -> true
                TorronorAPI_Ind.Ping_Ind -> true
                TorronorAPI_Ind.Ping_Rsp -> true
                TorronorAPI_Ind.PushToken_Rsp -> true
                TorronorAPI_Ind.Logout_Rsp -> true
                TorronorAPI_Ind.LogoutAll_Rsp -> true
                TorronorAPI_Ind.Chat_ReadAll_Rsp -> true
                TorronorAPI_Ind.CallsBadge_Rsp -> true
                TorronorAPI_Ind.SetSubcriberInfo_Rsp -> true
                TorronorAPI_Ind.GetStatus_Rsp -> true
                TorronorAPI_Ind.ContactUserStatus_Ind -> true
                TorronorAPI_Ind.ContactStatus_Ind -> true
                TorronorAPI_Ind.ConnectStatus -> true
                TorronorAPI_Ind.SetUserStatus_Rsp -> true
                else -> false
            }
        }
    }

    /**
     * Mode used while disconnected. `nextExclusiveMode` holds the exclusive window and the mode to
     * resume once the connection is back online.
     */
    data class Offline(val nextExclusiveMode: Exclusive) : SessionMode() {

        /**
         * Allows only tracing confirmations, subscriber-info and password requests, online/offline
         * requests, registration confirmations and logout requests; every other outgoing type is
         * rejected.
         */
        override fun allows(tx: Function): Boolean {
            return when {
                tx is TraceOff_Cnf || tx is TraceOn_Cnf -> true
                tx is SetSubcriberInfo_Req -> true
                tx is RestorePassword_Req -> true
                tx is SetPassword_Req -> true
                tx is Online_Req || tx is Offline_Req -> true
                tx is RegistrationRequired_Cnf -> true
                tx is LogoutAll_Req -> true
                else -> tx is Logout_Req
            }
        }

        override fun allows(rx: TorronorAPI_Ind): Boolean {
            // Only connection, registration, tracing, logout, subscriber-info, password and
            // connect-status messages get through; all other incoming values are rejected.
            return when (rx) {
                TorronorAPI_Ind.Online_Rsp -> true
                TorronorAPI_Ind.Offline_Rsp -> true
                TorronorAPI_Ind.RegistrationRequired_Ind -> true
                TorronorAPI_Ind.TraceOff_Ind -> true
                TorronorAPI_Ind.TraceOn_Ind -> true
                TorronorAPI_Ind.DelRegistration_Ind -> true
                TorronorAPI_Ind.Logout_Rsp -> true
                TorronorAPI_Ind.LogoutAll_Rsp -> true
                TorronorAPI_Ind.SetSubcriberInfo_Rsp -> true
                TorronorAPI_Ind.RestorePassword_Rsp -> true
                TorronorAPI_Ind.SetPassword_Rsp -> true
                TorronorAPI_Ind.ConnectStatus -> true
                else -> false
            }
        }
    }

    /**
     * Unrestricted mode: every outgoing and incoming message is allowed. `id` identifies the owner
     * that requested it.
     */
    data class ForegroundActive(val id: Int) : SessionMode() {
        /**
         * The id is the identity hash of the given object, so modes built from the same object
         * compare equal, and the holder uses matching ids to decide whether a `Background` request
         * may replace this mode.
         */
        constructor(any: Any) : this(System.identityHashCode(any))

        override fun allows(tx: Function): Boolean {
            return true
        }

        override fun allows(rx: TorronorAPI_Ind): Boolean {
            return true
        }
    }

    /**
     * Mode that delivers every incoming message but refuses to send status queries.
     */
    data class Background(val id: Int) : SessionMode() {
        constructor(any: Any) : this(System.identityHashCode(any))

        override fun allows(tx: Function): Boolean {
            // Rejects exactly `GetSubsribersStatus_Req`, `GetSubsriberStatus_Req` and
            // `GetStatus_Req`; any other outgoing type is allowed.
            return tx !is GetSubsribersStatus_Req && tx !is GetSubsriberStatus_Req && tx !is GetStatus_Req
        }

        override fun allows(rx: TorronorAPI_Ind): Boolean {
            return true
        }
    }
}
