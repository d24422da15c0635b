/*
 * Dialer screen in an MVI loop with DialerViewModel: input edits and an initial request go out as
 * DialIntents through a PublishSubject that is handed to the view model once in onCreate, and
 * states come back on the main thread into render, which sets the call bar, toasts on failure and
 * replaces the contact list. State subscriptions last from onStart to onStop. A call, started from
 * the call bar or a contact tap, first runs a route check in the view model, then opens a bottom
 * sheet. Its choice returns through OnItemSelectListener and goes to the host activity as
 * DialerNavigator.
 */
package ru.mivitra.torronor.dialer.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import kotlin.math.abs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.mivitra.torronor.dialer.common.MviView
import ru.mivitra.torronor.dialer.databinding.FragmentDialerBinding
import ru.mivitra.torronor.dialer.di.DialerComponent
import ru.mivitra.torronor.dialer.navigation.DialerNavigator
import ru.mivitra.torronor.dialer.presentation.DialIntent
import ru.mivitra.torronor.dialer.presentation.DialerContact
import ru.mivitra.torronor.dialer.presentation.DialerViewModel
import ru.mivitra.torronor.dialer.presentation.DialerViewState
import ru.mivitra.torronor.dialer.ui.adapter.DialerContactAdapter
import ru.mivitra.torronor.dialer.ui.widget.DialerCallBar
import ru.mivitra.torronor.dialer.ui.widget.Dialpad
import ru.mivitra.torronor.dialer.ui.widget.StartCallBottomSheet
import ru.mivitra.torronor.shared.android.view.dialog.GsmStubDialog

class DialerFragment: Fragment(), MviView<DialIntent, DialerViewState>, StartCallBottomSheet.OnItemSelectListener {

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = DialerFragment()
    }

    private var _binding: FragmentDialerBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView has set _binding.
     */
    private val binding: FragmentDialerBinding get() = checkNotNull(_binding)

    private val viewModel: DialerViewModel by viewModel()
    private val config: DialerComponent.Config by inject()
    /**
     * Emissions made while nothing is subscribed are dropped, not buffered.
     */
    private val _intents: PublishSubject<DialIntent> = PublishSubject.create()
    /**
     * Contact taps run the same route check and call dialog as the call bar.
     */
    private val adapter: DialerContactAdapter by lazy { DialerContactAdapter(::checkRoutesAndShowCallDialog) }
    private val disposables = CompositeDisposable()

    override fun intents(): Observable<DialIntent> {
        return _intents
    }

    /**
     * Data is rendered for every state, including Failure, after the toast.
     */
    override fun render(state: DialerViewState) {
        binding.callBar.setEnabled(state.callEnabled)
        if (state is DialerViewState.Failure) {
            renderError()
        }
        renderData(state.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once per fragment: intents() is the same subject on every start.
        viewModel.processIntents(this.intents())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentDialerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        binding.input.clearFocus()
    }

    /**
     * Streams are bound on every start, because onStop clears all subscriptions.
     */
    override fun onStart() {
        super.onStart()

        bind()

        // The dialpad starts shown and the FAB hidden. The scroll listener swaps them, and
        // tapping the FAB reverses that.
        binding.dialpadBlock.visibility = View.VISIBLE
        binding.fabItemDialer.visibility = View.GONE
        binding.fabItemDialer.setOnClickListener {
            binding.dialpadBlock.visibility = View.VISIBLE
            binding.fabItemDialer.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()

        // clear, not dispose, keeps the container usable so the next onStart can add a fresh
        // subscription.
        disposables.clear()
    }

    override fun onCallGsm(msisdn: String) {
        // When the config flag is set, a GSM call choice only shows the stub dialog and no call is
        // requested.
        if (config.showStubDialogOnOutgoingGsmCall) {
            GsmStubDialog(requireContext()).show()
        } else {
            makeCall(msisdn, torronor = false)
        }
    }

    override fun onCallChigap(msisdn: String, video: Boolean) {
        makeCall(msisdn, torronor = true, video = video)
    }

    override fun onDismiss() {
        // do nothing
    }

    private fun setupViews() {
        // The system keyboard stays hidden; text reaches the field only through dialpad key events
        // and the call bar actions.
        binding.input.showSoftInputOnFocus = false
        binding.dialpad.listener = object : Dialpad.OnDialKeyListener {
            override fun onDialKeyPressed(keyCode: Int) {
                // The key goes in as a hardware-style key event, so the field inserts the digit at
                // the cursor and the TextWatcher emits an EditInputIntent; the route test runs
                // after it, so it sees the new digit.
                binding.input.onKeyDown(keyCode, toKeyEvent(keyCode))
                viewModel.testNumberDialRoutes(binding.input.text.toString())
            }
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable sends nothing.
                s?.let { _intents.onNext(DialIntent.EditInputIntent(it.toString())) }
            }
        })

        binding.contacts.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.contacts.adapter = adapter

        binding.contacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any vertical scroll step larger than 20 px in either direction (dy = -30 counts,
                // dy = 5 does not) hides the dialpad and shows the FAB; only the FAB brings the
                // pad back.
                if (abs(dy) > 20) {
                    binding.dialpadBlock.visibility = View.GONE
                    binding.fabItemDialer.visibility = View.VISIBLE
                }
            }
        })

        binding.callBar.listener = object : DialerCallBar.DialActionListener {
            override fun makeCall() {
                // The raw input is normalized by the view model before the route check and dialog
                // use it.
                val normalized = viewModel.normalizeNumber(binding.input.text.toString())
                checkRoutesAndShowCallDialog(normalized, isFullChigapNumber(normalized))
            }

            override fun deleteChar() {
                // Sent as a DEL key, so the field removes the character before the cursor.
                binding.input.onKeyDown(KeyEvent.KEYCODE_DEL, toKeyEvent(KeyEvent.KEYCODE_DEL))
            }

            override fun deleteAll() {
                binding.input.text.clear()
            }

            override fun closeDialer() {
                // Closes the whole host activity, not just this fragment.
                activity?.finish()
            }
        }
    }

    private fun bind() {
        listenViewModel()

        // PublishSubject does not replay, so this is sent only after processIntents (onCreate)
        // has subscribed; sent earlier it would be lost.
        _intents.onNext(DialIntent.InitialIntent)
    }

    private fun listenViewModel() {
        // Observed on the main thread because render touches views.
        viewModel.states()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state -> this.render(state) }
            .addTo(disposables)
    }

    private fun renderError() {
        Toast.makeText(context, "Error occured", Toast.LENGTH_SHORT).show()
    }

    private fun renderData(data: List<DialerContact>) {
        adapter.data = data
    }

    private fun checkRoutesAndShowCallDialog(number: String, torronor: Boolean) {
        // The dialog type comes from routes.torronor in the callback, which also hides the
        // progress overlay.
        viewModel.checkNumberAndReact(number) { routes ->
            showCallDialog(number, routes.torronor)
            binding.progressRootView.visibility = View.GONE
        }
        // The overlay covers the screen while the route check is pending.
        binding.progressRootView.visibility = View.VISIBLE
    }

    private fun showCallDialog(number: String, torronor: Boolean) {
        // Video is offered only when the config allows video calls and the route is Torronor.
        val callBottomSheet = StartCallBottomSheet.newInstance(
            isTorronor = torronor,
            isVideoAllowed = config.isVideoCallsAvailable && torronor,
            msisdn = number)
        // Shown only while attached to an activity; the target fragment lets the bottom sheet
        // report its choice back to this fragment's listener methods.
        activity?.let {
            callBottomSheet.setTargetFragment(this, 0)
            callBottomSheet.show(it.supportFragmentManager, "StartCallBottomSheet")
        }
    }

    /**
     * The host activity must implement DialerNavigator; a null or other activity makes the cast
     * throw.
     */
    private fun makeCall(number: String, video: Boolean = false, torronor: Boolean = true) {
        (activity as DialerNavigator).makeCallRequested(number, torronor, video)
    }

    private fun toKeyEvent(keyCode: Int): KeyEvent {
        // Only a down event is built; the field acts on it alone, with no matching up event.
        return KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
    }

    private fun isFullChigapNumber(msisdn: String): Boolean {
        // every number is treated as a full Chigap number
        return true
    }
}
