/*
 * Base activity that screens share: it injects its services through Koin, sets the theme before
 * the framework onCreate runs, and feeds call commands to CallInteractor through a subject that it
 * hands over once in onCreate. Each onResume saves this screen's last-activity value, shows a
 * payment-required snackbar if the last SIP call ended that way, and marks the backend session
 * foreground-active. onStop marks the session background and clears every pending Rx subscription.
 * Calls first ask for runtime permissions, then go either to the system dialer or through a SIP
 * dial request that ends in a Call command and navigation to the call screen. The share and
 * forward handlers turn an incoming intent into a Destination and navigate to it.
 */
package ru.mivitra.torronor.appbase.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.github.florent37.runtimepermission.RuntimePermission
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.api.callstate.SipCallState
import ru.mivitra.calllib.api.callstate.SipCallStateMonitor
import ru.mivitra.calllib.conf.ConfCallInteractor
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.design.theme.api.ThemeUtils
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.interactors.ShareInteractor
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.languageselector.config.LanguageSelectorComponent
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.shared.android.router.NavHostActivity
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.toast
import timber.log.Timber
import java.util.UUID

abstract class TorronorBaseActivity : AppCompatActivity(), NavHostActivity {
    /**
     * Koin builds the navigator with this activity as its parameter, so each activity gets a
     * navigator bound to itself.
     */
    val navigator: AppNavigator by inject {
        parametersOf(this)
    }

    protected val router: Router by inject {
        parametersOf(this)
    }

    protected val langInteractor: LanguageSelectorInteractor by inject()
    protected val userSessionProvider: UserSessionProvider by inject()
    private val pSipService: TorronorBackend.SipService by inject()
    protected val torronorBackendSessionService: TorronorBackend.SessionService by inject()
    private val settingsProvider: SettingsProvider by inject()
    private val confCallInteractor: ConfCallInteractor by inject()
    private val themeUtils: ThemeUtils by inject()
    private val shareInteractor: ShareInteractor by inject()

    private val callInteractor: CallInteractor by inject()
    /**
     * The subject is handed to callInteractor in onCreate, and makeCall pushes commands into it. A
     * PublishSubject replays nothing, so only commands emitted after a subscriber attaches reach
     * it.
     */
    private val callCommandPublisher = PublishSubject.create<CallInteractor.CallCommand>()

    private val sipCallStateMonitor: SipCallStateMonitor by inject()
    private val languageSelectorConfig: LanguageSelectorComponent.Config by inject()
    private val sipConfig: SipCallComponent.Config by inject()

    override val fragmentManager: FragmentManager
        get() = supportFragmentManager

    override val containerViewId: Int
        get() = R.id.container

    private var snackbar: Snackbar? = null

    /**
     * It is cleared in onStop, not disposed, so subscriptions added after the activity restarts
     * are still accepted and tracked.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag(LOG_TAG).d("LifeBaseActivity onCreate")
        // The theme is applied before super.onCreate, so it is in place before the framework
        // restores or inflates any views.
        themeUtils.setTheme(this)
        super.onCreate(savedInstanceState)
        callInteractor.processCommands(callCommandPublisher)
    }

    private fun resetToMainScreen(reset: Boolean) {
        if (reset) {
            navigator.navigate(Destination.MainScreen(isRestart = true))
        }
    }

    /**
     * Subclasses override this to choose what storeLastActivityName saves. Returning a blank
     * string turns saving off for that screen.
     */
    open fun getValueForSaveInLastActivity(): String {
        return Destination.MainScreen().toString()
    }

    override fun onResume() {
        Timber.tag(LOG_TAG).d("on resume")
        super.onResume()
        // This runs on every resume, so the saved value always names the screen that was most
        // recently shown.
        storeLastActivityName()
        handleSipCallState()
        torronorBackendSessionService.setSessionMode(SessionMode.ForegroundActive(this))
    }

    override fun onStop() {
        Timber.tag(LOG_TAG).d("on stop")
        super.onStop()
        torronorBackendSessionService.setSessionMode(SessionMode.Background(this))
        disposables.clear()
    }

    override fun onBackPressed() {
        router.goBack()
    }

    /**
     * The system dialer is used only when gsm is true and gsmCallsViaIp is false. For example, gsm
     * = true with gsmCallsViaIp = true goes through SIP with dial type 1, and gsm = false always
     * goes through SIP with type 0.
     */
    protected fun startCall(number: String, video: Boolean, gsm: Boolean = false) {
        if(gsm && !sipConfig.gsmCallsViaIp) {
            startSystemGsmCall(number)
        }
        else {
            startSipCall(number, video, gsm)
        }
    }

    private fun handleSipCallState() {
        Timber.tag("SIP/STATE").v("handleSipCallState() sipCallStateMonitor.currentState=${sipCallStateMonitor.currentState}")

        // Only a PAYMENT_REQUIRED finish result shows the snackbar. A null finish result or any
        // other result does nothing.
        sipCallStateMonitor.currentState.finishedWithResult?.utilize()
            ?.takeIf { it == SipCallState.FinishResult.PAYMENT_REQUIRED }
            ?.let {
                // The snackbar is attached to the fragment container view. If that view is not
                // found, no snackbar is shown.
                findViewById<View>(containerViewId)?.let {
                    // The close action hides the snackbar and drops the reference, so the next
                    // resume creates a new one.
                    snackbar = it.createErrorSnackbar(R.string.billing_error_payment_required, R.string.close_x) {
                        snackbar?.setVisible(false)
                        snackbar = null
                    }
                        ?.also {
                            it.setVisible(true)
                        }
                }
            }
    }

    private fun storeLastActivityName() {
        // A blank value skips the write. The method is called again for the value itself, so an
        // override should return the same result both times.
        if (getValueForSaveInLastActivity().isBlank()) return

        // The write runs on the io scheduler. Its subscription is cleared in onStop, so a write
        // still pending at that point is abandoned.
        settingsProvider.setSetting(
            SettingItem(
                scope = SettingsScope.General,
                name = "ru.mivitra.coredata.LAST_ACTIVITY_NAME",
                value = getValueForSaveInLastActivity()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag(LOG_TAG).e(it, "Error while setSetting(LAST_ACTIVITY_NAME)")
                }
            )
            .addTo(disposables)
    }

    private fun startSipCall(number: String, video: Boolean, gsm: Boolean = false) {
        askCallPermission(video)
            .onAccepted {
                Timber.tag(LOG_TAG_SIPCALL).d("Starting audio call to $number")
                // Every character except digits and spaces is removed. For example, "+7 (912) 345"
                // becomes "7 912 345".
                val phoneNumber = NUMBERS_ONLY_REGEXP.replace(number, "")

                // A fresh UUID is sent with the dial request. makeCall later parses the call id
                // returned in the response params.
                val callId = UUID.randomUUID().toString()

                // The third argument is 1 for a GSM call placed over IP and 0 for a plain SIP
                // call. onSuccess runs on the main thread, where makeCall also opens the call screen.
                pSipService.dialRequest(phoneNumber, callId, if (gsm) 1 else 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            Timber.tag(LOG_TAG_SIPCALL).e(it, "Exception while starting a call")
                        },
                        onSuccess = { makeCall(it, video, gsm) },
                    )
                    .addTo(disposables)
            }
            .ask()
    }

    private fun startSystemGsmCall(number: String) {
        RuntimePermission.askPermission(this, Manifest.permission.CALL_PHONE)
            .onAccepted {
                // A leading "+" is added only when it is missing. For example, "79123456789"
                // becomes "tel:+79123456789", and "+7912..." is left as is.
                val prefix =  if (number.startsWith("+")) "" else "+"
                val callIntent = Intent(Intent.ACTION_CALL)
                // The flag starts the dialer in a new task.
                callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                callIntent.data = Uri.parse("tel:$prefix$number")
                startActivity(callIntent)
            }
            .onDenied {
                toast("Need permissions to make call")
            }
            .ask()
    }

    /**
     * Conference calls ask only for microphone permission, because they pass video = false to
     * askCallPermission.
     */
    protected fun startConfCall(chatId: Long) {
        askCallPermission(video = false)
            .onAccepted {
                confCallInteractor.start(chatId)
            }
            .ask()
    }

    protected fun joinConfCall(conf: ActiveConf) {
        askCallPermission(video = false)
            .onAccepted {
                confCallInteractor.join(conf)
            }
            .ask()
    }

    protected fun handleShareIntent(intent: Intent) {
        Timber.tag(LOG_TAG).d("handleShareIntent()")

        // No scheduler is set here, so each Single runs on whatever thread the interactor uses.
        // Each subscription is cleared in onStop, so a result that arrives after that point does
        // not navigate.
        shareInteractor.destinationByIntent(intent)
            .subscribeBy(
                onError = { Timber.tag(LOG_TAG).e(it, "handleShareIntent() error") },
                onSuccess = navigator::navigate
            )
            .addTo(disposables)
    }

    protected fun handleForwardMultiMessageIntent(intent: Intent) {
        Timber.tag(LOG_TAG).d("handleForwardMultiMessageIntent()")

        // This handler follows the same flow, but for forwarding several messages. It resolves one
        // Destination and navigates to it.
        shareInteractor.destinationForwardMultiMessagesByIntent(intent)
            .subscribeBy(
                onError = { Timber.tag(LOG_TAG).e(it, "handleForwardMultiMessageIntent() error") },
                onSuccess = {
                    navigator.navigate(it)
                }
            )
            .addTo(disposables)
    }

    protected fun handleListShareIntent(intent: Intent) {
        Timber.tag(LOG_TAG).d("handleListShareIntent()")

        // This handler lists the possible targets for shared content. The resolved Destination is
        // logged before navigation.
        shareInteractor.destinationListByIntent(intent)
            .subscribeBy(
                onError = { Timber.tag(LOG_TAG).e(it, "handleListShareIntent() error") },
                onSuccess = {
                    Timber.tag(LOG_TAG).d("handleListShareIntent -> onSuccess: %s", it)
                    navigator.navigate(it)
                }
            )
            .addTo(disposables)
    }

    protected fun handleListForwardIntent(intent: Intent) {
        Timber.tag(LOG_TAG).d("handleListShareIntent()")

        // This handler does the same as the share list above, but builds the target list for
        // forwarded content. It reuses the share handler's log text.
        shareInteractor.destinationForwardListByIntent(intent)
            .subscribeBy(
                onError = { Timber.tag(LOG_TAG).e(it, "handleListShareIntent() error") },
                onSuccess = {
                    Timber.tag(LOG_TAG).d("handleListShareIntent -> onSuccess: %s", it)
                    navigator.navigate(it)
                }
            )
            .addTo(disposables)
    }

    protected fun handleListForwardMultiMessagesIntent(intent: Intent) {
        Timber.tag(LOG_TAG).d("handleListForwardMultiMessagesIntent()")

        // This handler builds the target list for forwarding several messages, then logs and
        // navigates to it like the other list handlers.
        shareInteractor.destinationForwardListMultiMessagesByIntent(intent)
            .subscribeBy(
                onError = { Timber.tag(LOG_TAG).e(it, "handleListForwardMultiMessagesIntent() error") },
                onSuccess = {
                    Timber.tag(LOG_TAG).d("handleListForwardMultiMessagesIntent -> onSuccess: %s", it)
                    navigator.navigate(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * The request is returned without ask(), so the caller can attach onAccepted first and then
     * call ask() itself. Video calls ask for RECORD_AUDIO and CAMERA, while other calls ask for
     * RECORD_AUDIO only.
     */
    private fun askCallPermission(video: Boolean): RuntimePermission {
        val permittedAssets = if (video) arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ) else arrayOf(
            Manifest.permission.RECORD_AUDIO
        )

        return RuntimePermission.askPermission(this, *permittedAssets)
            .onDenied {
                Timber.tag(LOG_TAG_SIPCALL).d("Permissions denied, not calling anywhere")
                toast(getString(R.string.call_missing_permissions_message))
                // When a permission is denied for good, the user is sent to the app settings.
                // Otherwise the request is shown again, so the prompt repeats until the user
                // grants it or denies it for good.
                if (it.hasForeverDenied()) it.goToSettings() else it.askAgain()
            }
    }

    /**
     * If CallId.fromString returns null for the returned id, no command is sent and no navigation
     * happens.
     */
    private fun makeCall(params: Dial.Params, isVideo: Boolean, isGsm: Boolean) {
        CallId.fromString(params.callId)?.let {
            callCommandPublisher.onNext(
                CallInteractor.CallCommand.Call(
                    callee = params.dstNumber,
                    callId = it,
                    me = params.srcNumber,
                    voice = params.voiceServer,
                    video = isVideo,
                    gsm = isGsm
                ))
            // Navigation to the call screen happens only after the Call command has been pushed
            // into the subject.
            navigator.navigate(Destination.CallScreen)
        }
    }

    companion object {
        const val LAST_ACTIVITY_SETTING_NAME = "LastActivity"

        const val LOG_TAG_INIT_APP_DIRS = "APP.INIT_APP_DIRS"
        const val LOG_TAG = "APP.LIFE_BASE_ACTIVITY"
        const val LOG_TAG_SIPCALL = "APP.SIP_CALL"

        /**
         * The pattern matches any character that is not a digit or a space, so replacing its
         * matches leaves only digits and spaces.
         */
        private val NUMBERS_ONLY_REGEXP = Regex("[^0-9 ]")
    }
}
