/*
 * Runs the dialer screen in an MVI loop: dialpad presses and text edits become intents pushed
 * through a subject to the view model, whose emitted states update the call bar and contact list.
 * The subscription is made in onStart and cleared in onStop, so each start subscribes again and
 * sends a fresh InitialIntent. Both the call bar and a tapped contact open a chooser dialog
 * offering GSM, SIP and optionally video calls, which are handed to the host activity. Scrolling
 * the list hides the dialpad and the floating button brings it back.
 */
package ru.mivitra.life.dialer.ui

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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.life.dialer.R
import ru.mivitra.life.dialer.common.MviView
import ru.mivitra.life.dialer.databinding.FragmentDialerBinding
import ru.mivitra.life.dialer.di.DialerComponent
import ru.mivitra.life.dialer.navigation.DialerNavigator
import ru.mivitra.life.dialer.presentation.DialIntent
import ru.mivitra.life.dialer.presentation.DialerContact
import ru.mivitra.life.dialer.presentation.DialerViewModel
import ru.mivitra.life.dialer.presentation.DialerViewState
import ru.mivitra.life.dialer.ui.adapter.DialerContactAdapter
import ru.mivitra.life.dialer.ui.widget.DialerCallBar
import ru.mivitra.life.dialer.ui.widget.Dialpad
import ru.mivitra.torronor.shared.android.view.dialog.GsmStubDialog
import ru.mivitra.torronor.shared.android.view.utils.ListDialog

class DialerFragment : Fragment(), MviView<DialIntent, DialerViewState> {

    private val viewModel: DialerViewModel by viewModel()
    private val config: DialerComponent.Config by inject()
    private var _binding: FragmentDialerBinding? = null
    /**
     * Valid only once onCreateView has set _binding; reading it before then throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * A PublishSubject does not replay, so an intent emitted before the view model subscribes is
     * lost; bind sends InitialIntent only after processIntents for this reason.
     */
    private val _intents: PublishSubject<DialIntent> = PublishSubject.create()
    /**
     * Created once per fragment, so the same adapter is reused when the view is recreated; a
     * contact click goes to showCallDialog.
     */
    private val adapter: DialerContactAdapter by lazy { DialerContactAdapter(::showCallDialog) }
    private val disposables = CompositeDisposable()

    override fun intents(): Observable<DialIntent> = _intents

    override fun render(state: DialerViewState) {
        binding.callBar.isEnabled = state.callEnabled
        // Only Failure gets extra handling, and the list is still refreshed from state.data for
        // every state, Failure included.
        when (state) {
            is DialerViewState.Failure -> renderError()
        }
        renderData(state.data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

    override fun onStart() {
        super.onStart()
        bind()

        // Every start resets the screen to an open dialpad with the floating button hidden,
        // whatever was shown before the stop.
        binding.dialpadBlock.visibility = View.VISIBLE
        binding.fabItemDialer.visibility = View.GONE
        binding.fabItemDialer.setOnClickListener {
            binding.dialpadBlock.visibility = View.VISIBLE
            binding.fabItemDialer.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose keeps the container usable, so the next onStart can add a new
        // subscription to it.
        disposables.clear()
    }

    private fun setupViews() {
        // The system keyboard is suppressed, so text reaches the field only through the on-screen
        // dialpad and call bar actions.
        binding.input.showSoftInputOnFocus = false
        binding.dialpad.listener = object : Dialpad.OnDialKeyListener {
            override fun onDialKeyPressed(keyCode: Int) {
                // Feeding the key to the field itself makes it edit at the cursor, and that change
                // then reaches the TextWatcher below.
                binding.input.onKeyDown(keyCode, toKeyEvent(keyCode))
            }
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every change, including deletes and clears, so
                // the view model always sees the full input.
                s?.let { _intents.onNext(DialIntent.EditInputIntent(it.toString())) }
            }
        })

        binding.contacts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.contacts.adapter = adapter

        binding.contacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reacts only to a vertical step over 20 pixels per scroll event: dy of 25 or -25
                // hides the dialpad, dy of 10 does not.
                if (Math.abs(dy) > 20) {
                    binding.dialpadBlock.visibility = View.GONE
                    binding.fabItemDialer.visibility = View.VISIBLE
                }
            }
        })

        binding.callBar.listener = object : DialerCallBar.DialActionListener {
            override fun closeDialer() {
                requireActivity().finish()
            }

            override fun makeCall() {
                val number = viewModel.normalizeNumber(binding.input.text.toString())
                showCallDialog(number)
            }

            override fun deleteChar() {
                binding.input.onKeyDown(KeyEvent.KEYCODE_DEL, toKeyEvent(KeyEvent.KEYCODE_DEL))
            }

            override fun deleteAll() {
                // Clearing the text also fires the TextWatcher, which sends an EditInputIntent
                // with an empty string.
                binding.input.text.clear()
            }
        }
    }

    private fun bind() {
        // States are subscribed before intents are connected, so the state produced by
        // InitialIntent is observed.
        listenViewModel()
        viewModel.processIntents(this.intents())
        _intents.onNext(DialIntent.InitialIntent)
    }

    private fun listenViewModel() {
        // Switched to the main thread because render touches views.
        viewModel.states().observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) }.addTo(disposables)
    }

    private fun renderError() {
        Toast.makeText(context, "Error occured", Toast.LENGTH_SHORT).show()
    }

    private fun renderData(data: List<DialerContact>) {
        adapter.setData(data)
    }

    internal fun showCallDialog(number: String) {
        context?.let {
            val dialog = ListDialog(it)
            dialog.show(
                mutableListOf<Pair<String, () -> Unit>>().apply {
                    // When the config flag is on, the GSM option only shows a stub dialog and
                    // places no call; otherwise it calls with life set to false.
                    add(it.getString(R.string.dialer_call_gsm) to {
                        if (config.showStubDialogOnOutgoingGsmCall) {
                            GsmStubDialog(requireContext()).show()
                        } else {
                            makeCall(number, life = false)
                        }
                    })
                    add(it.getString(R.string.dialer_call_sip) to {
                        makeCall(number)
                    })
                    // The video option is offered only when video calls are available
                    if (config.isVideoCallsAvailable) {
                        add(it.getString(R.string.dialer_call_video) to {
                            makeCall(number, video = true)
                        })
                    }
                }
            )
        }
    }

    private fun makeCall(number: String, video: Boolean = false, life: Boolean = true) {
        (activity as DialerNavigator).makeCallRequested(number, life, video)
    }

    /**
     * Builds only the key-down event, which is all onKeyDown needs to insert or delete a
     * character.
     */
    private fun toKeyEvent(keyCode: Int) = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)

    companion object {

        @JvmStatic
        fun newInstance(): Fragment {
            return DialerFragment()
        }
    }
}
