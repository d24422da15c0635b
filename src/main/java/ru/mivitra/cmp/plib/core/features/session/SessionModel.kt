/*
 * Holds the process-wide session state: subscriber config, connection state, client status, trace
 * flags and account info. Client status and trace flags are pushed to BehaviorSubjects, and
 * waitOnlineNotExclusive combines the status stream with the session mode stream. Whether a client
 * status change is accepted depends on the current connection state, so callers should set the
 * connection state before setting Online. The nested Action objects and Config each build a
 * plibwrapper request through toPlibEntity. Config reads the Koin-injected plibConfig when it
 * builds its request.
 */
package ru.mivitra.cmp.plib.core.features.session

import android.util.Log

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kotlin.properties.Delegates

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator
import ru.mivitra.cmp.plib.api.session.PlibAdapterParams
import ru.mivitra.cmp.plib.api.session.TorronorClientParams
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.api.session.mode.SessionModeHolder
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.abstractions.Validatable
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plibwrapper.CheckRegistration_Req
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.LogoutAll_Req
import ru.mivitra.cmp.plibwrapper.Logout_Req
import ru.mivitra.cmp.plibwrapper.Offline_Req
import ru.mivitra.cmp.plibwrapper.Online_Req
import ru.mivitra.cmp.plibwrapper.Ping_Req
import ru.mivitra.cmp.plibwrapper.RegistrationRequired_Cnf
import ru.mivitra.cmp.plibwrapper.RestorePassword_Req
import ru.mivitra.cmp.plibwrapper.SetPassword_Req
import ru.mivitra.cmp.plibwrapper.SetSubcriberInfo_Req
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.feature.toggles.FeatureFlag

import timber.log.Timber

object SessionModel : KoinComponent {
    /**
     * Koin's inject() delegates resolve lazily on first access, so Koin must be started before any
     * of these properties is read.
     */
    val sessionTerminator: TorronorSessionTerminator by inject()

    internal val mode = SessionModeHolder()

    /**
     * Replaced as a whole; only the accepted field can change in place.
     */
    var config = Config()

    val clientParams: TorronorClientParams by inject()

    val adapterParams: PlibAdapterParams by inject()

    val plibConfig : PLibComponent.Config by inject()

    /**
     * Starts empty: subscribers see nothing until traceFlags first changes from its initial 0.
     */
    val traceFlagsSubject: BehaviorSubject<UInt> = BehaviorSubject.create()

    /**
     * Runs after the assignment and only reacts when the value actually changes, e.g. 0 to 0x1a
     * logs "0->1a" and emits 0x1a; assigning 0x1a again does nothing.
     */
    var traceFlags by Delegates.observable(0U) { _, old, new ->
        if (old != new) {
            Log.i("GENERAL", "traceFlags update: ${old.toString(16)}->${new.toString(16)} ")
            PolyLog.i("GENERAL") { "traceFlags update: ${old.toString(16)}->${new.toString(16)} " }
            traceFlagsSubject.onNext(new)
        }
    }
        internal set

    internal var accountInfo: AccountInfo? = null
        /**
         * Logs the previous value, because field still holds it at this point; only writes are
         * synchronized, reads are not.
         */
        @Synchronized set(value) {
            Timber.tag("PLIB/SESSION").d("AccountInfo updated: $field")
            field = value
        }

    fun getAccountInfo(): AccountInfo? {
        Timber.tag("PLIB/SESSION").d("AccountInfo requested: $accountInfo")
        return accountInfo
    }

    /**
     * Throws unless config is valid, i.e. number, DevID and UID are all non-blank; a cleared
     * config always fails this.
     */
    val userMsisdn: String get() {
        if (!configured)
            throw TorronorException.RegistrationRequired(
                    "Session config was not initialized correctly. Possibly u forgot to invoke accountLogin() method first."
                ).firstLog()

        return config.number
    }

    /**
     * Reads the valid flag that Config computes once at construction.
     */
    val configured: Boolean
        get() = config.valid

    fun clearConfig() {
        config = Config()
    }

    var connectionState: ConnectionState = ConnectionState.Disconnected
        internal set
    /**
     * Accepts only real changes. Revoked can only move to Cleared, and Online is accepted only
     * while connectionState is Connected. For example, Revoked to Offline is rejected, Offline to
     * Online while Connecting is rejected, and Revoked to Cleared is accepted and emitted. The
     * emission happens before vetoable stores the new value, so a subscriber that reads
     * clientStatus synchronously still sees the old status.
     */
    var clientStatus: ClientStatus by Delegates.vetoable(ClientStatus.Offline) { _, oldValue, newValue ->
        /**
         * Из Revoked переходим только в Cleared.
         * В Online переходим только при активном соединении.
         */
        return@vetoable when {
            oldValue == ClientStatus.Revoked && newValue != ClientStatus.Cleared -> {
                Timber.tag("PLIB/SESSION")
                    .d("plibClientStatus cannot changed Revoked to ${newValue.javaClass.simpleName}")
                false
            }

            oldValue != newValue && newValue == ClientStatus.Online && connectionState != ConnectionState.Connected -> {
                Timber.tag("PLIB/SESSION")
                    .d("plibClientStatus ${oldValue.javaClass.simpleName} -> ${newValue.javaClass.simpleName} but not connected ($connectionState)")
                false
            }

            oldValue != newValue -> {
                Timber.tag("PLIB/SESSION")
                    .d("plibClientStatus ${oldValue.javaClass.simpleName} -> ${newValue.javaClass.simpleName}")
                plibClientStatusSubject.onNext(newValue)
                true
            }

            else -> false
        }
    }
        internal set
    /**
     * Has no initial value, so the default Offline is never emitted; only accepted changes reach
     * subscribers.
     */
    val plibClientStatusSubject: BehaviorSubject<ClientStatus> = BehaviorSubject.create()

    // Переходное состояние: клиент ни полностью online, ни полностью offline
    val schrodinger: Boolean
        get() = !clientOnline && !clientOffline

    /**
     * clientOnline and clientOffline can both be false, e.g. Online with Connecting, or Offline
     * with Connected; schrodinger covers those mixes.
     */
    val clientOnline: Boolean
        get() = clientStatus == ClientStatus.Online && connectionState == ConnectionState.Connected
    val clientOffline: Boolean
        get() = clientStatus == ClientStatus.Offline && connectionState == ConnectionState.Disconnected

    /**
     * combineLatest waits until both the status and mode streams have emitted. The Single succeeds
     * with true on the first combination where the status is Online and the mode is neither
     * Exclusive nor Offline. It never yields false, and it errors only if both sources complete
     * without a match.
     */
    fun waitOnlineNotExclusive(): Single<Boolean> {
        return Observable.combineLatest(
            plibClientStatusSubject,
            mode.sessionModeObservable,
            { value, mode ->
                value == ClientStatus.Online && (mode !is SessionMode.Exclusive) && mode !is SessionMode.Offline
            }
        ).filter { it }.firstOrError()
    }

    fun set(newConnectionState: ConnectionState) {
        connectionState = newConnectionState
    }

    /**
     * Goes through the vetoable delegate, so the new status may be silently ignored.
     */
    fun set(newClientStatus: ClientStatus) {
        clientStatus = newClientStatus
    }

    /**
     * True only when the serviceMessages toggle is exactly ENABLED.
     */
    private fun isServiceMessageEnabled() = plibConfig.plibFeatureSupportToggles.let {
        it.serviceMessages == FeatureFlag.ENABLED
    }

    /**
     * Each action maps to one plibwrapper request through toPlibEntity; Logout and LogoutAll
     * implement PlibFunction rather than SessionFunction.
     */
    interface Action {
        data class CheckRegistration(private val msisdn: String) : SessionFunction {
            override fun toPlibEntity(): Function {
                return CheckRegistration_Req().apply {
                    user = msisdn
                }
            }
        }

        object Online : SessionFunction {
            override fun toPlibEntity(): Function = Online_Req()
        }

        /**
         * Both variants build the same confirmation request and differ only in whether they fill
         * password or code.
         */
        sealed class AuthMethod : SessionFunction {
            data class Password(val value: String) : AuthMethod() {
                override fun toPlibEntity(): Function =
                    RegistrationRequired_Cnf().apply {
                        this.password = this@Password.value
                    }
            }

            data class Kodik(val value: String) : AuthMethod() {
                override fun toPlibEntity(): Function =
                    RegistrationRequired_Cnf().apply {
                        this.code = this@Kodik.value
                    }
            }
        }

        object Offline : SessionFunction {
            override fun toPlibEntity(): Function =
                Offline_Req()
        }

        /**
         * With no argument, an empty password is sent.
         */
        data class SetPassword(val value: String = "") : SessionFunction {
            override fun toPlibEntity(): Function =
                SetPassword_Req().apply {
                    password = value
                }
        }

        object RestorePassword : SessionFunction {
            override fun toPlibEntity(): Function =
                RestorePassword_Req()
        }

        object Ping : SessionFunction {
            override fun toPlibEntity(): Function =
                Ping_Req()
        }

        object Logout : PlibFunction {
            override fun toPlibEntity(): Function =
                Logout_Req()
        }

        object LogoutAll : PlibFunction {
            override fun toPlibEntity(): Function =
                LogoutAll_Req()
        }
    }

    sealed class ConnectionState {
        object Disconnected : ConnectionState()
        object Connected : ConnectionState()
        object Connecting : ConnectionState()
    }

    sealed class ClientStatus {
        object Registration : ClientStatus()

        object Online : ClientStatus()
        object Offline : ClientStatus()
        object Revoked : ClientStatus()
        object Cleared : ClientStatus()
    }

    data class Config(
        val number: String = "",
        val host: String = "",
        val port: Int = 0,
        val UID: String = "",
        val DevID: String = "",
        val userAgent: String = "torronor app/0.1",
        val reg_expires: Long = 0,
        val version: Long = 1,
        val registered: Boolean = false,
        var accepted: Boolean = false,
        val migration: Boolean = false,
    ) : Validatable, SessionFunction {
        /**
         * Equality and hashCode use only number, DevID, UID and migration, so configs that differ
         * in host, port, registered or accepted compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is Config) return false
            return other.number == number &&
                    other.DevID == DevID &&
                    other.UID == UID &&
                    other.migration == migration
        }

        override fun hashCode(): Int =
            listOf(number, DevID, UID, migration).hashCode()

        /**
         * Computed once during construction from the constructor values; since those fields are
         * vals, it cannot go stale.
         */
        override val valid: Boolean = validate()

        override fun validate(): Boolean =
            !number.isBlank() &&
                    !DevID.isBlank() &&
                    !UID.isBlank()

        /**
         * Port is sent as text. With migration, free_reg is 1 and new_registration is false.
         * Without migration, free_reg is 0 and new_registration is !registered, e.g.
         * registered=false gives new_registration=true. The log level, user type, version and
         * roles come from the injected plibConfig.
         */
        override fun toPlibEntity(): Function = SetSubcriberInfo_Req().apply {
            this.host = this@Config.host
            this.port = this@Config.port.toString()
            this.number = this@Config.number
            this.uid = this@Config.UID
            this.devID = this@Config.DevID
            this.del_reg_auto_offline = true
            this.log_level = plibConfig.logLevel
            this.free_reg = if (migration) 1 else 0
            this.new_registration = if (migration) false else !registered
            this.reg_mode = 1
            this.user_agent = this@Config.userAgent
            this.user_type = plibConfig.appUserPlatformTypeCode.toShort()
            this.user_version = plibConfig.appVersionCode
            this.num_list_ex = true
            this.service_msg = isServiceMessageEnabled()
            this.roles = plibConfig.plibFeatureSupportToggles.groupChatRoles.enabled
        }
    }
}
