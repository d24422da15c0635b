/*
 * Base screen for a call log built as an MVI loop: user actions and lifecycle events are pushed as
 * CallLogIntent values into a subject that the view model consumes, and the view model's states
 * come back through render. Subclasses supply the adapter, click listener, tabs, config and
 * resource ids. The inner listener routes row taps to navigation, sends call buttons through a
 * throttled stream, and runs a multi-select delete mode whose selection is mirrored into LiveData
 * for the toolbar counter. States and call actions flow only after bind has run, and onStop clears
 * those subscriptions until bind runs again.
 */
package ru.mivitra.calllog.api.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.mivitra.calllog.api.CallLogAdapter
import ru.mivitra.calllog.api.CallLogItemClickListener
import ru.mivitra.calllog.api.R
import ru.mivitra.calllog.api.di.CallLogApiComponent
import ru.mivitra.calllog.api.mvi.MviView
import ru.mivitra.calllog.api.navigation.CallLogNavigator
import ru.mivitra.calllog.api.notifications.CallNotifications
import ru.mivitra.calllog.api.presentation.CallLogIntent
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.calllog.api.presentation.CallLogViewState
import ru.mivitra.calllog.api.presentation.Tabs
import ru.mivitra.calllog.api.utils.CallType
import ru.mivitra.torronor.shared.android.dialog.DialogListener
import ru.mivitra.torronor.shared.android.dialog.UpToThreeButtonsDialog
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.shared.android.router.toolbar.MainToolbar
import ru.mivitra.shared.android.utils.put

abstract class CallLogFragment : Fragment(), MviView<CallLogIntent, CallLogViewState>,
    DialogListener {

    companion object {
        /**
         * Request code given to the conference call dialog and matched in onDialogBtnClick to
         * recognise that dialog's button result.
         */
        const val REQUEST_CODE_MAKE_CONF_CALL = 101
    }

    /** for handle  MultiSelect mode */
    private var isMultiCheckForDeleteModeActive = false

    val viewModel: CallLogViewModel by viewModel()
    private val disposables = CompositeDisposable()
    /**
     * Being a BehaviorSubject, it hands its most recent intent to a subscriber that joins later,
     * so the last intent pushed before processIntents subscribes still reaches the view model.
     */
    protected val callLogIntentPublisher: BehaviorSubject<CallLogIntent> =
        BehaviorSubject.create()

    protected val callNotifications: CallNotifications by inject()
    /**
     * Call button clicks go through this subject so bind can throttle them before navigation.
     */
    protected val callActionClickPublisher: PublishSubject<Pair<String, CallType>> =
        PublishSubject.create()

    private val initialIntent: Observable<CallLogIntent.InitialIntent> by lazy {
        Observable.just(CallLogIntent.InitialIntent())
    }

    abstract val adapter: CallLogAdapter<*, *>
    abstract val chigapCallLogItemClickListener: CallLogItemClickListener

    abstract fun attachAdapter()
    abstract fun setupTabs()
    abstract fun showCalls(shown: Boolean)
    abstract fun showProgress(shown: Boolean)

    abstract val closeIconDrawableResourse: Int
    abstract val menuResourse: Int
    abstract val menuDeletItemResourse: Int
    abstract val toolbarCountTitleResourse: Int

    abstract val config: CallLogApiComponent.Config

    override fun intents(): Observable<CallLogIntent> = callLogIntentPublisher

    override fun render(state: CallLogViewState) {
        when (state) {
            is CallLogViewState.Idle -> {}
            is CallLogViewState.Loading -> handleLoading()
            is CallLogViewState.LoadSuccess -> {
                // While multi-select is active, fresh data is ignored unless the delete has
                // finished, so the list does not change under the user's checks. For example,
                // active with deleteFinished false renders nothing; active with deleteFinished
                // true leaves the mode, then shows the data.
                if (state.deleteFinished && isMultiCheckForDeleteModeActive) {
                    setMultipleCheckInactive()
                    handleData(state.data)
                } else if (!isMultiCheckForDeleteModeActive) handleData(state.data)
            }
            is CallLogViewState.Failure -> handleError(state.message)
            is CallLogViewState.NeedRefreshLog -> {
                // A refresh request is fed back into the loop as a new initial intent for the same
                // tab.
                callLogIntentPublisher.onNext(CallLogIntent.InitialIntent(state.tab))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachAdapter()
        setupTabs()
    }

    override fun onPause() {
        // Leaving the screen drops any half-made selection and restores the default toolbar.
        if (isMultiCheckForDeleteModeActive) setMultipleCheckInactive()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Disposes the state and call-action subscriptions made in bind.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume clears call notifications and asks for the log again.
        callNotifications.clearCallNotifications()
        callLogIntentPublisher.onNext(CallLogIntent.RequestCallLog)
    }

    /**
     * Read when the fragment is constructed, before it is added, when isVisible is false.
     */
    private var wasFragmentVisible = isVisible

    /**
     * Holds a snapshot of the call ids selected for deletion, starting empty; its observer drives
     * the toolbar title and delete item.
     */
    protected val logEntryListToDeleteLiveData = MutableLiveData<Set<String?>>(setOf())

    private fun initToolbarCount() {
        // Old observers are removed first so entering multi-select repeatedly does not stack
        // duplicate observers.
        logEntryListToDeleteLiveData.removeObservers(viewLifecycleOwner)
        logEntryListToDeleteLiveData.observe(
            viewLifecycleOwner,
            { entries ->
                mainToolbar?.setTitle(
                    getString(
                        toolbarCountTitleResourse,
                        entries.size.toString()
                    )
                )
                // The first menu item is shown only while at least one entry is selected.
                mainToolbar?.menu?.let { menu ->
                    if (menu.size() > 0) menu.getItem(0).setVisible(entries.isNotEmpty())
                }
            }
        )
    }

    /**
     * Resolved once, on first use; null when the activity does not implement MainToolbar, and
     * every use is null-safe.
     */
    private val mainToolbar by lazy {
        (requireActivity() as? MainToolbar)?.getToolbar()
    }

    /**
     * Clears the old selection, builds the multi-select menu and counter observer, then selects
     * the long-pressed entry. toSet posts a copy, so later edits to the listener's set do not
     * change that value; postValue delivers it later on the main thread.
     */
    protected open fun setMultipleCheckActive(callId: String) {
        chigapCallLogItemClickListener.logEntryListToDelete.clear()
        initMultiCheckToolbarMenu()
        initToolbarCount()
        chigapCallLogItemClickListener.logEntryListToDelete.add(callId)
        logEntryListToDeleteLiveData.postValue(chigapCallLogItemClickListener.logEntryListToDelete.toSet())
        adapter.multipleCheckSwitch(true)
        isMultiCheckForDeleteModeActive = true
    }

    /**
     * Clears the selection, turns off checkboxes, restores this fragment's default toolbar by tag
     * and removes the multi-select menu.
     */
    protected open fun setMultipleCheckInactive() {
        chigapCallLogItemClickListener.logEntryListToDelete.clear()
        adapter.multipleCheckSwitch(false)
        (requireActivity() as MainToolbar).setDefaultMainToolbar(tag)
        mainToolbar?.menu?.clear()
        isMultiCheckForDeleteModeActive = false
    }

    private fun initMultiCheckToolbarMenu() {
        mainToolbar?.menu?.clear()
        mainToolbar?.setNavigationIcon(closeIconDrawableResourse)
        mainToolbar?.setNavigationOnClickListener {
            setMultipleCheckInactive()
        }
        mainToolbar?.inflateMenu(menuResourse)
        mainToolbar?.setOnMenuItemClickListener {
            // The delete item sends the current selection to the confirmation dialog; an empty
            // selection is dropped there.
            if (it.itemId == menuDeletItemResourse) handleItemLongClick(
                chigapCallLogItemClickListener.logEntryListToDelete.toList()
            )
            // Returning true marks every menu click as handled.
            return@setOnMenuItemClickListener true
        }
    }

    override fun onDialogBtnClick(
        dialog: AppCompatDialogFragment,
        requestCode: Int,
        button: DialogListener.Button,
        extraArgs: Bundle?
    ) {
        when (requestCode) {
            REQUEST_CODE_MAKE_CONF_CALL -> when (button) {
                DialogListener.Button.POSITIVE -> {
                    // Without a chat id in the extras, nothing happens.
                    val chatId = extraArgs?.getLong("BUNDLE_KEY_CHAT_ID") ?: return
                    (activity as CallLogNavigator).callLogNavStartConfCall(chatId)
                }
                else -> {}
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Notifications are cleared when the fragment becomes visible, or when it was visible at
        // the previous call; the flag is then refreshed from isVisible.
        if (wasFragmentVisible || isVisibleToUser) {
            callNotifications.clearCallNotifications()
        }

        wasFragmentVisible = isVisible
    }

    fun provideCallLogAdapter(): CallLogAdapter<*, *> {
        // Builds the adapter through the view model's factory with this screen's listener and
        // config.
        return viewModel.callLogAdapterFactory.provide(chigapCallLogItemClickListener, config)
    }

    protected fun bind() {
        viewModel.states().subscribe(this::render).addTo(disposables)
        // throttleFirst passes the first click and drops others for 2500 ms. Taps at 0, 1000 and
        // 2600 ms start calls at 0 and 2600 only.
        callActionClickPublisher.throttleFirst(2500, TimeUnit.MILLISECONDS).subscribe(::handleCallActionClick).addTo(disposables)
        viewModel.processIntents(intents())
    }

    private fun handleLoading() {
        showProgress(true)
    }

    private fun handleIdle() {
        showProgress(false)
    }

    protected fun handleData(data: List<CallLogItem>) {
        adapter.items = data
        showCalls(true)
        showProgress(false)
    }

    private fun handleError(message: Int?) {
        showProgress(false)
        // The message is a string resource id; null only hides the progress.
        message?.let { Toast.makeText(context, getString(it), Toast.LENGTH_SHORT).show() }
    }

    protected fun handleItemClick(contactId: Long?, msisdn: String, isGroupChat: Boolean) {
        // Contacts navigate by msisdn with an optional contact id; group chats need the id, so a
        // group row without one does nothing.
        if (!isGroupChat)
            (activity as CallLogNavigator).contactSelected(contactId, msisdn)
        else contactId?.let { (activity as CallLogNavigator).groupChatSelected(it) }
    }

    protected fun handleItemLongClick(callIds: List<String>) {
        // An empty list shows no dialog.
        if (callIds.isEmpty()) return
        context?.let {
            // On confirmation, Loading is rendered at once and a removal intent is sent for the
            // ALL tab; the LoadSuccess with deleteFinished that follows ends multi-select in
            // render.
            AlertDialogUtils.showAlertDialog(
                fragment = this,
                title = "",
                messageResId = R.string.dialog_remove_call_text,
                positiveBtnResId = R.string.ok,
                negativeBtnResId = R.string.cancel,
                positiveAction = { _, _ ->
                    render(CallLogViewState.Loading(tab = Tabs.ALL))
                    callLogIntentPublisher.onNext(
                        CallLogIntent.RemoveCallIntent(callIds, tab = Tabs.ALL)
                    )
                },
                negativeAction = { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    internal fun handleCallActionClick(action: Pair<String, CallType>) {
        (activity as CallLogNavigator).run {
            val msisdn = action.first
            // Each call type maps to one navigator method, passing the msisdn.
            when (action.second) {
                CallType.GSM -> gsmCallActionSelected(msisdn)
                CallType.IP -> torronorActionSelected(msisdn)
                CallType.VIDEO -> videoCallActionSelected(msisdn)
            }
        }
    }

    private fun requestCallLog() {
    }

    /**
     * Inner, so it reaches the fragment's state; the fragment argument hosts the conference dialog
     * so its result comes back to onDialogBtnClick.
     */
    inner class CallLogItemClickListenerImpl(val fragment: Fragment) : CallLogItemClickListener {

        /**
         * The selection set shared with setMultipleCheckActive, setMultipleCheckInactive and the
         * delete menu item.
         */
        override val logEntryListToDelete = mutableSetOf<String>()
        override fun onProfileClicked(contactId: Long?, msisdn: String?, isGroupChat: Boolean) {
            handleItemClick(contactId, msisdn.orEmpty(), isGroupChat)
        }

        override fun onChatActionClicked(chatId: Long) {
            (activity as CallLogNavigator).callLogNavToChat(chatId)
        }

        override fun onStartConfActionClicked(chatId: Long) {
            // When the config turns off conference calls, no dialog is shown.
            if(!config.supportConfCalls) return

            UpToThreeButtonsDialog.show(
                fragment = fragment,
                requestCode = REQUEST_CODE_MAKE_CONF_CALL,
                bodyRes = R.string.chat_make_conf_call,
                positiveBtnRes = R.string.chat_make_conf_call_accept,
                negativeBtnRes = R.string.chat_make_conf_call_cancel,
                extraArgs = Bundle().apply {
                    // Same key that onDialogBtnClick reads the chat id back from.
                    put("BUNDLE_KEY_CHAT_ID", chatId)
                }
            )
        }

        //START MULTI SELECT MODE
        override fun onLogEntryLongCLicked(callId: String) {
            // Without multi-select, a long press asks at once to delete that single entry.
            if (config.multiSelectAllow) setMultipleCheckActive(callId)
            else handleItemLongClick(listOf(callId))
        }

        override fun onLogEntryChecked(callId: String, isChecked: Boolean) {
            if (!isChecked) {
                // Unchecking an id that is not selected returns without posting a new value.
                val existEntry = logEntryListToDelete.firstOrNull { it == callId } ?: return
                logEntryListToDelete.remove(existEntry)
            } else logEntryListToDelete.add(callId)
            // Posts the live set itself, not a copy as setMultipleCheckActive does.
            setNewDeleteList(logEntryListToDelete)
        }

        private fun setNewDeleteList(newList: Set<String?>) {
            logEntryListToDeleteLiveData.postValue(newList)
        }
        //END MULTI SELECT MODE

        override fun onGsmCallActionClicked(msisdn: String) {
            callActionClickPublisher.onNext(msisdn to CallType.GSM)
        }

        override fun onGsmAndroidCallActionClicked(msisdn: String) {
            // The Android GSM action takes the same GSM route as the plain GSM action.
            callActionClickPublisher.onNext(msisdn to CallType.GSM)
        }

        override fun onIpCallActionClicked(msisdn: String) {
            callActionClickPublisher.onNext(msisdn to CallType.IP)
        }

        override fun onVideoCallActionClicked(msisdn: String) {
            callActionClickPublisher.onNext(msisdn to CallType.VIDEO)
        }
    }
}
