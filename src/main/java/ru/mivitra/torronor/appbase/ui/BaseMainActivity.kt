/*
 * A base activity that keeps contacts in sync while it is started. On each start it waits for the
 * user session, then asks for the contacts permission (plus notifications on Android 13+). Once
 * granted, it schedules a periodic contact sync task, subscribes to a contact-change event buffer
 * and registers a contacts content observer. Each buffered event runs one contact sync through the
 * controller, one after another. If permissions are refused, a dialog offers to ask again or open
 * settings. Stopping cancels only the pending session request; the observer and buffer
 * subscription are released in onDestroy.
 */
package ru.mivitra.torronor.appbase.ui

import android.Manifest
import android.os.Build

import com.github.florent37.runtimepermission.kotlin.askPermission

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactsSyncConfig
import ru.mivitra.calllog.api.navigation.CallLogNavigator
import ru.mivitra.chatcreate.navigation.CreateChatNavigator
import ru.mivitra.chatslist.presentation.navigation.ChatsListNavigator
import ru.mivitra.contactlist.api.navigation.ContactsListNavigator
import ru.mivitra.contactselector.navigation.ContactSelectorNavigator
import ru.mivitra.feature.search.navigation.SearchNavigator
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.core.TorronorComponent
import ru.mivitra.torronor.appbase.synchronization.ContactSynchronizationTask
import ru.mivitra.torronor.appbase.viewmodel.SyncViewModel
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.ContactsContentObserver
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.EventBuffer
import ru.mivitra.shared.rx.periodicTask.TaskScheduler
import ru.torronor.gallery.navigation.GalleryNavigator

import timber.log.Timber

/**
 * The navigator and parent-component interfaces are only declared here; subclasses get the shared
 * sync lifecycle below.
 */
abstract class BaseMainActivity :
    TorronorBaseActivity(),
    ChatsListNavigator,
    ContactsListNavigator,
    CallLogNavigator,
    CreateChatNavigator,
    ContactSelectorNavigator,
    GalleryNavigator,
    SearchNavigator,
    TorronorComponent.ParentComponent {

    companion object {
        const val EXTRA_RESET_LENTA = "ru.mivitra.tmchat.EXTRA_RESET_LENTA"
        const val EXTRA_CHATS_LIST = "ru.mivitra.torronor.EXTRA_CHATS_LIST"
        const val EXTRA_FORWARD_MESSAGE_ID = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID"
        const val EXTRA_FORWARD_MESSAGE_CHAT_ID = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID"
        const val EXTRA_FORWARD_MESSAGES_LIST = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST"
        const val EXTRA_FORWARD_MESSAGE_INDEX = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX"
        const val EXTRA_FORWARD_MESSAGE_BODY = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_BODY"
        const val EXTRA_SEARCH_QUERY = "ru.mivitra.torronor.EXTRA_SEARCH_QUERY"
        const val EXTRA_REVOKE_INITIATOR_IP = "ru.mivitra.torronor.EXTRA_REVOKE_INITIATOR_IP"
        const val EXTRA_REVOKE_TIMESTAMP = "ru.mivitra.torronor.EXTRA_REVOKE_TIMESTAMP"
        const val EXTRA_ADDITIONAL_INTENT = "ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT"
        const val EXTRA_LAST_SHARE_INTENT_ID = "ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID"
        const val EXTRA_CHAT_ID = "ru.mivitra.torronor.EXTRA_CHAT_ID"
        const val EXTRA_START_WITH_GSM_MSG = "ru.mivitra.torronor.EXTRA_START_WITH_GSM_MSG"
        const val EXTRA_START_WITH_INVITE_MSG = "ru.mivitra.torronor.EXTRA_START_WITH_INVITE_MSG"

        const val ACTION_SHARE = "ru.mivitra.torronor.ACTION_SHARE"
        const val ACTION_FORWARD = "ru.mivitra.torronor.ACTION_FORWARD"
        const val ACTION_FORWARD_MULTIPLE = "ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE"
        const val ACTION_RESTART = "ru.mivitra.torronor.ACTION_RESTART"
        const val ACTION_CLIENT_REGISTRATION_REVOKED = "ru.mivitra.torronor.ACTION_CLIENT_REGISTRATION_REVOKED"
        const val ACTION_INTENT_GO_TO_CHATLIST = "ru.mivitra.torronor.ACTION_INTENT_GO_TO_CHATLIST"
        const val ACTION_INTENT_TO_CHATLIST = "ru.mivitra.torronor.ACTION_INTENT_TO_CHATLIST"
        const val ACTION_SHARE_TO_LIST = "ru.mivitra.torronor.ACTION_SHARE_TO_LIST"
        const val ACTION_FORWARD_TO_LIST = "ru.mivitra.torronor.ACTION_FORWARD_TO_LIST"
        const val ACTION_FORWARD_MULTIPLE_TO_LIST = "ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE_TO_LIST"

        const val KOIN_TAG_MAIN_ACTIVITY_INTENT = "MainActivityIntent"

        const val DELAY_LOADING_ACTIVITY = 200L
    }

    /**
     * This doubles as a guard: while non-null, onStart does not request the session again. It
     * stays set after success or error until onStop clears it, so a failed request is not retried
     * until the next start.
     */
    private var regularTask: Disposable? = null

    private val syncViewModel: SyncViewModel by viewModel()

    private val contactsSynchronizationTask: ContactSynchronizationTask by inject()

    /**
     * Holds the event-buffer subscription. It is cleared before each new subscription and again on
     * destroy.
     */
    private val disposables = CompositeDisposable()
    private val contactXSyncController: ContactXSyncController by inject()
    private val contentObserver: ContactsContentObserver by inject()
    /**
     * The Boolean payload is never read; each emission just triggers one sync.
     */
    private val eventBuffer: EventBuffer<Boolean> by inject()


    override fun onStart() {
        super.onStart()
        startRegularSynchronization()
    }

    override fun onStop() {
        super.onStop()
        stopRegularSynchronization()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than in onStop keeps the observer registered across stop/start
        // cycles. startSynchronization unregisters before it registers again.
        stopObserverACPChanges()
        disposables.clear()
    }

    private fun startRegularSynchronization() {
        if (regularTask != null) {
            return
        }
        // Switching to the main thread is needed because the success path asks for permissions and
        // may show dialogs.
        regularTask = userSessionProvider
            .getSessionInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                Timber.tag("Regular").d( "start synchronization")
                startSynchronization()
            }, onError = {
                Timber.tag("Regular").d( "Error $it")
            })
    }

    private fun stopRegularSynchronization() {
        // Dispose only a live subscription. Resetting to null afterwards lets the next onStart
        // begin a fresh session request.
        regularTask?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        regularTask = null
    }

    /**
     * The default config is looked up in the Koin root scope on every call, so each start reads
     * the current interval.
     */
    private fun startSynchronization(
        syncConfig: ContactsSyncConfig =
            getKoin().scopeRegistry.rootScope.get<ContactsSyncConfig>()
    ) {
        val perms = mutableListOf<String>(Manifest.permission.READ_CONTACTS)
        // POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU), so older devices
        // ask for contacts alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // This block runs when the requested permissions are granted. Because that happens on
        // every start, each step below first undoes the previous run.
        askPermission(*perms.toTypedArray()) {
            // Unscheduling by class first keeps repeated starts from stacking two periodic contact
            // tasks. The interval from the config is read as milliseconds.
            TaskScheduler.unschedule(ContactSynchronizationTask::class)
            TaskScheduler.schedule(
                contactsSynchronizationTask,
                syncConfig.minSyncInterval,
                TimeUnit.MILLISECONDS
            )
            // The order is: drop the old buffer subscription, unregister the observer, subscribe
            // to the buffer, then register the observer. The subscriber is therefore in place
            // before change notifications resume.
            disposables.clear()
            stopObserverACPChanges()
            subscribeOnEventBuffer()
            startObserveACPChanges()
            // The controller's onStart is called again on every successful grant, not just the
            // first.
            contactXSyncController.onStart()
        }.onDeclined { permResult ->
            permResult.denied.forEach {
                Timber.tag("Permissions").d( it.toString())
            }
            // Both dialogs can appear in one refusal if some permissions were denied and others
            // denied forever.
            if (permResult.hasDenied()) {
                Timber.tag("Permissions").d( "denied not empty")
                // Confirming asks for the permissions again. The negative button uses an
                // empty-string label and does nothing.
                showNeedPermissionsDialog(
                    R.string.app_permission_warning,
                    R.string.ok,
                    R.string.empty,
                    { permResult.askAgain() },
                    {}
                )
            }
            if (permResult.hasForeverDenied()) {
                Timber.tag("Permissions").d( "forever denied not empty")
                // Permissions denied forever can't be requested again, so confirming opens the app
                // settings instead.
                showNeedPermissionsDialog(
                    R.string.app_permission_warning,
                    R.string.app_setting_button,
                    R.string.empty,
                    { permResult.goToSettings() },
                    {}
                )
            }
        }
    }

    private fun subscribeOnEventBuffer() {
        eventBuffer
            .eventsObservable
            .doOnSubscribe {
                Timber.tag("ACP/CONTENT_OBSERVER").d( "Subscribe on event buffer")
            }
            .concatMapCompletable {
                Timber.tag("ACP/CONTENT_OBSERVER").d( "Start ACP synchronization")
                executeACPSynchronization()
            }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                Timber.tag("ACP/CONTENT_OBSERVER").e( "Error in event buffer $it")
            }, onComplete = {
                Timber.tag("ACP/CONTENT_OBSERVER").e( "OnComplete")
            })
            .addTo(disposables)
    }

    private fun startObserveACPChanges() {
        Timber.tag("ACP/CONTENT_OBSERVER").v( "register content observer")
        // Passing true for notifyForDescendants also reports changes under child URIs of the
        // observed contacts URI.
        contentResolver.registerContentObserver(
            ContactsContentObserver.uri,
            true,
            contentObserver
        )
    }

    private fun stopObserverACPChanges() {
        Timber.tag("ACP/CONTENT_OBSERVER").v( "UNregister content observer")
        contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * onErrorComplete turns a failed sync into completion. Without it, one error would end the
     * concatMap stream and later contact changes would be ignored until the next grant.
     */
    private fun executeACPSynchronization(): Completable {
        return Completable
            .fromAction {
                Timber.tag("ACP/CONTENT_OBSERVER").i( "ACP synchronization triggered")
                contactXSyncController.onAcpChanges()
            }
            .doOnError {
                Timber.tag("ACP/CONTENT_OBSERVER").e( "error ACP synchronization:  $it")
            }
            .onErrorComplete()
    }

    private fun showNeedPermissionsDialog(
        messageResId: Int,
        positiveBtnResId: Int,
        negativeBtnResId: Int,
        onConfirmAction: () -> Unit,
        onRefusingAction: () -> Unit
    ) {
        // The dialog title is the empty string resource. The message resource is formatted with
        // the app name as its argument, and each button dismisses the dialog before running its
        // action.
        AlertDialogUtils.showAlertDialog(
            this,
            R.string.empty,
            getString(messageResId, getString(R.string.app_name)),
            positiveBtnResId,
            negativeBtnResId,
            { dialog, _ ->
                dialog.dismiss()
                onConfirmAction()
            },
            { dialog, _ ->
                dialog.dismiss()
                onRefusingAction()
            })
    }
}
