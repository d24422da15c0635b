/*
 * Shows the call log as a vertical list with a tab strip, a dialer button and a progress bar, all
 * inflated from one view binding. Tab choices become SelectTabIntent values pushed to
 * callLogIntentPublisher, and the tab selected at first creation is pushed once when the view is
 * built. The binding is valid only between onCreateView and onDestroyView, and every view-touching
 * override depends on that window. While multi-select is active, the dialer button is hidden.
 */
package ru.mivitra.calllog.presentation.recycler.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import ru.mivitra.calllog.api.CallLogAdapter
import ru.mivitra.calllog.api.CallLogItemClickListener
import ru.mivitra.calllog.api.di.CallLogApiComponent
import ru.mivitra.calllog.api.navigation.CallLogNavigator
import ru.mivitra.calllog.api.presentation.CallLogIntent
import ru.mivitra.calllog.api.presentation.Tabs
import ru.mivitra.calllog.api.ui.CallLogFragment
import ru.mivitra.calllog.api.ui.CallLogItemDecoration
import ru.mivitra.calllog.impl.adapter.chigap.R
import ru.mivitra.calllog.impl.adapter.chigap.databinding.ChigapFragmentCallLogBinding
import ru.mivitra.torronor.lib.android.view.model.ChildOptionsMenuViewModel
import ru.mivitra.shared.android.utils.setOnClick

/**
 * Contains call log adapter interface of ru.mivitra.calllog.impl.adapter.chigap
 */
class ChigapCallLogFragment : CallLogFragment() {

    companion object {

        /**
         * @return Fragment with call log adapter interface
         */
        @JvmStatic
        fun newInstance(): Fragment = ChigapCallLogFragment()
    }

    private var _binding: ChigapFragmentCallLogBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * the backing field is null then.
     */
    private val binding: ChigapFragmentCallLogBinding get() = _binding!!
    /**
     * Scoped to the host activity, so the fragment shares this instance with it; it is cancelled
     * in onPause for this view's lifecycle owner.
     */
    private val childOptionsMenuViewModel: ChildOptionsMenuViewModel by activityViewModels()
    /**
     * Lazy, so provideCallLogAdapter runs on first access rather than at construction, and the
     * same instance is reused afterwards.
     */
    override val adapter: CallLogAdapter<*, *> by lazy { provideCallLogAdapter() }
    override val config: CallLogApiComponent.Config by inject()
    override val chigapCallLogItemClickListener: CallLogItemClickListener by lazy { CallLogItemClickListenerImpl(this) }

    @MenuRes
    override val menuResourse = R.menu.chigap_calllog_menu

    @IdRes
    override val menuDeletItemResourse = R.id.recent_calls_delete

    @StringRes
    override val toolbarCountTitleResourse = R.string.call_multiselect_tolbar_title

    @DrawableRes
    override val closeIconDrawableResourse = R.drawable.ic_calllog_close

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment in to options menu callbacks, which the menu resources declared above
        // depend on.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ChigapFragmentCallLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must implement CallLogNavigator; otherwise a tap fails with a
        // ClassCastException.
        binding.dialerFab.setOnClick {
            (activity as CallLogNavigator).dialerSelected()
        }
        // Runs only on first creation, so recreation does not push a duplicate intent. If no tab
        // is selected, position -1 maps to GSM.
        if (savedInstanceState == null) {
            callLogIntentPublisher
                .onNext(CallLogIntent.SelectTabIntent(getSelectedTab(binding.tabs.selectedTabPosition)))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the binding repeats after each return from the background.
        bind()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        // Runs before super.onPause, while viewLifecycleOwner is still available.
        childOptionsMenuViewModel.cancel(viewLifecycleOwner)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; the binding getter
        // throws from here on.
        _binding = null
    }


    /**
     * Attach calllog adapter to the calls recyclerview
     */
    override fun attachAdapter() {
        binding.calls.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.calls.addItemDecoration(CallLogItemDecoration(requireContext()))
        // A null animator disables item change animations for the list.
        binding.calls.itemAnimator = null
        binding.calls.adapter = adapter
    }

    /**
     * Setup tab layout click listener
     */
    override fun setupTabs() {
        // Only selection is forwarded; reselecting the current tab or unselecting one falls
        // through to the no-op defaults.
        binding.tabs.addOnTabSelectedListener(
            SimpleTabSelectionListener(onSelected = ::handleTabSelected)
        )
    }


    /**
     * Show or hide progressbar.
     */
    override fun showProgress(shown: Boolean) {
        binding.progress.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Show or hide list of calls..
     */
    override fun showCalls(shown: Boolean) {
        binding.calls.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun setMultipleCheckActive(callId: String) {
        super.setMultipleCheckActive(callId)
        // The dialer button is hidden during multi-select and restored by
        // setMultipleCheckInactive.
        binding.dialerFab.visibility = View.GONE
    }

    override fun setMultipleCheckInactive() {
        super.setMultipleCheckInactive()
        binding.dialerFab.visibility = View.VISIBLE
    }

    /**
     * Fire [ru.mivitra.calllog.api.presentation.CallLogIntent.SelectTabIntent]
     */
    internal fun handleTabSelected(tab: TabLayout.Tab) {
        // For example, a tap on the second tab (position 1) sends SelectTabIntent(GSM).
        callLogIntentPublisher
            .onNext(CallLogIntent.SelectTabIntent(getSelectedTab(tab.position)))
    }

    /**
     * Position 0 maps to TORRONOR. Any other position, including -1 when no tab is selected, maps
     * to GSM.
     */
    private fun getSelectedTab(itemPosition: Int) =
        if (itemPosition == 0) {
            Tabs.TORRONOR
        } else {
            Tabs.GSM
        }

    private fun handleLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun handleIdle() {
        binding.progress.visibility = View.GONE
    }

    /**
     * A null error only hides the progress bar and shows no toast.
     */
    private fun handleError(@StringRes error: Int?) {
        binding.progress.visibility = View.GONE
        error?.let {
            Toast.makeText(context, getString(it), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Inner class, so each instance holds a reference to this fragment; every callback defaults to
     * doing nothing.
     */
    inner class SimpleTabSelectionListener(
        private val onReselected: (TabLayout.Tab) -> Unit = {},
        private val onUnselected: (TabLayout.Tab) -> Unit = {},
        private val onSelected: (TabLayout.Tab) -> Unit = {}
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = onReselected.invoke(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) = onUnselected.invoke(tab)
        override fun onTabSelected(tab: TabLayout.Tab) = onSelected.invoke(tab)
    }
}
