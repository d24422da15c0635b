/*
 * Shows a message's delivery report: the sent time plus two contact lists, delivered and viewed,
 * each in its own RecyclerView and visibility group. The chat and message ids from the arguments
 * are passed to the view model through Koin, and its state LiveData drives renderState, which
 * handles each state subtype separately. The list states write their sizes into reportCounter,
 * whose observer rewrites both count labels. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package ru.mivitra.detailedstatus.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem
import ru.mivitra.detailedstatus.ui.chigap.databinding.DetailedStatusMainBinding
import ru.mivitra.detailedstatus.ui.chigap.mvi.DetailedStatusState
import ru.mivitra.detailedstatus.ui.chigap.recycler.DetailedStatusAdapter
import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper
import ru.mivitra.shared.android.router.Router
import ru.mivitra.shared.android.utils.argumentInt
import ru.mivitra.shared.android.utils.argumentLong

class DetailedStatusFragment : Fragment() {

    private var _binding: DetailedStatusMainBinding? = null
    /**
     * Throws if read outside that window, so only view callbacks may touch it.
     */
    private val binding: DetailedStatusMainBinding
        get() = _binding!!

    /**
     * The ids are read when the view model is first accessed, so the arguments must already be
     * set, as newInstance does; missing ones arrive as null.
     */
    private val viewModel: DetailedStatusViewModel by viewModel {
        parametersOf(chatId, messageId)
    }

    private val chatId: Long? by argumentLong(ARG_DSF_CHAT_ID)
    private val messageId: Long? by argumentLong(ARG_DSF_MESSAGE_ID)
    private val recipientAmount: Int? by argumentInt(ARG_DSF_RECIPIENT_AMOUNT)

    /**
     * Delivered and viewed use separate adapter instances so each list keeps its own items.
     */
    private val deliveredAdapter: DetailedStatusAdapter by lazy {
        DetailedStatusAdapter()
    }

    private val viewedAdapter: DetailedStatusAdapter by lazy {
        DetailedStatusAdapter()
    }

    /**
     * The router is built for the host activity and handles up navigation.
     */
    internal val router: Router by inject {
        parametersOf(activity)
    }

    // Pair of counters: delivered (first) and viewed (second)
    private val reportCounter = MutableLiveData<Pair<Int, Int>>()
    private val localeHelper: LocaleHelper by inject()
    /**
     * Resolved on first use and needs an attached context, so it is only read while rendering.
     */
    private val locale: Locale by lazy {
        localeHelper.getCurrentLocale(
            requireContext()
        )
    }

    /**
     * Built once per fragment with that locale, so later locale changes do not apply until the
     * fragment is recreated.
     */
    private val dateTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern(DATE_TIME_PATTERN).withLocale(locale)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DetailedStatusMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initViewModel()
        initReportCounterObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops items added earlier so the toolbar shows only the up arrow.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through the router and the event is consumed by returning true; other items
            // fall through to the default handling.
            android.R.id.home -> router.goBack()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun initToolbar() {
        // The cast requires an AppCompatActivity host, and the action bar is non-null here because
        // the toolbar was just set as the support action bar.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.status_information)
        activity.supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        setHasOptionsMenu(true)
    }

    private fun initViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun initRecyclerView() {
        binding.statusDeliveredRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = deliveredAdapter
        }
        binding.statusViewedRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewedAdapter
        }
    }

    private fun renderState(state: DetailedStatusState) {
        when (state) {
            is DetailedStatusState.SentMessageTimeStampState -> {
                // A null timestamp leaves the previous text unchanged.
                state.sentTimeStamp?.let {
                    binding.statusSentDateTv.text = dateTimeFormatter.print(it)
                }
            }
            is DetailedStatusState.DeliveredListState -> {
                deliveredAdapter.apply {
                    // A null list clears the adapter and hides the group, but it leaves the
                    // counter as it was.
                    items = state.deliveredList ?: emptyList()
                }
                binding.statusDeliveredGroup.apply {
                    visibility =
                        if (contactListIsNotEmpty(state.deliveredList)) View.VISIBLE else View.GONE
                }
                // Only the delivered slot changes, e.g. a list of 3 with counter (0, 2) becomes
                // (3, 2); if the counter were still null, copy would be skipped.
                state.deliveredList?.let {
                    // Добавляем значение в объект, на который подписан observer.
                    reportCounter.value = reportCounter.value?.copy(first = it.size)
                }
            }
            is DetailedStatusState.ViewedListState -> {
                viewedAdapter.apply {
                    items = state.viewedList ?: emptyList()
                }
                binding.statusViewedGroup.apply {
                    visibility =
                        if (contactListIsNotEmpty(state.viewedList)) View.VISIBLE else View.GONE
                }
                state.viewedList?.let {
                    reportCounter.value = reportCounter.value?.copy(second = it.size)
                }
            }
        }
    }

    /**
     * The counter is seeded with (0, 0) so that the copy calls in renderState have a pair to
     * update.
     */
    private fun initReportCounterObserver() {
        reportCounter.value = 0 to 0
        reportCounter.observe(viewLifecycleOwner) {
            // The delivered label shows delivered plus viewed, e.g. counter (3, 2) with
            // recipientAmount 10 formats status_count with 5 and 10, while the viewed label gets 2
            // and 10.
            binding.statusDeliveredCountTv.text =
                getString(R.string.status_count, it.first + it.second, recipientAmount)
            binding.statusViewedCountTv.text =
                getString(R.string.status_count, it.second, recipientAmount)
        }
    }

    private fun contactListIsNotEmpty(list: List<DetailedStatusContactItem>?): Boolean {
        return !list.isNullOrEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches state observers before the binding they write to is cleared.
        viewModel.state.removeObservers(viewLifecycleOwner)
        // Releases the view hierarchy so the fragment does not hold it after the view is
        // destroyed.
        _binding = null
    }

    companion object {
        const val ARG_DSF_CHAT_ID = "DetailedStatusFragment_ARG_DSF_CHAT_ID"
        const val ARG_DSF_MESSAGE_ID = "DetailedStatusFragment_ARG_DSF_MESSAGE_ID"
        const val ARG_DSF_RECIPIENT_AMOUNT = "DetailedStatusFragment_ARG_DSF_RECIPIENT_AMOUNT"
        private const val TIME_PATTERN = "HH:mm"
        private const val DATE_TIME_PATTERN = "YYYY, dd MMM $TIME_PATTERN"
        const val TAG = "DetailedStatusFragment"

        /**
         * Packs the three values under the keys that the argument delegates read.
         */
        fun newInstance(
            chatId: Long,
            messageId: Long,
            recipientAmount: Int
        ): DetailedStatusFragment {
            val fragment = DetailedStatusFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_DSF_CHAT_ID, chatId)
            bundle.putLong(ARG_DSF_MESSAGE_ID, messageId)
            bundle.putInt(ARG_DSF_RECIPIENT_AMOUNT, recipientAmount)
            fragment.arguments = bundle
            return fragment
        }
    }
}
