/*
 * Drives the top toolbar of the shared-content screen through three modes: initial (title plus
 * search button), search (query field with soft keyboard) and selection (close icon plus a count
 * title). Selection changes arrive through onSelectedContentChanged, and the navigation button's
 * action depends on the current mode. Query edits go through a text watcher into a debounce task
 * on the main looper, which reports the query through onSearchQueryChanged after
 * searchQueryDelayInMs of no typing. The pending search is cancelled from doOnDestroyFragmentView,
 * hooked to the fragment's view lifecycle in init.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.SoftInput
import ru.mivitra.android.torronor.feature.sharedcontent.common.executeTaskOnViewLifecycleEvent
import ru.mivitra.android.torronor.feature.sharedcontent.common.hideSoftInput
import ru.mivitra.android.torronor.feature.sharedcontent.common.hideViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.common.showViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.common.totalAmount
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScFragmentSharedContentBinding

class SharedContentToolbar(
    private val fragment: Fragment,
    private val binding: ScFragmentSharedContentBinding,
    private val onArrowBackPressed: () -> Unit,
    private val onCloseSelectionMode: () -> Unit,
    private val onOpenSelectionMode: () -> Unit,
    private val onSelectAll: () -> Unit,
    private val onSearchQueryChanged: (String) -> Unit,
    private val searchQueryDelayInMs: Long
) {

    private enum class Mode { INITIAL, SEARCH, SELECTION }

    private val toolbar: Toolbar = binding.toolbarWidget
    private val titleTv: AppCompatTextView = binding.titleTv
    private val defaultTitleText: String = fragment.getString(R.string.sc_shared_content)
    private val searchQueryEt: AppCompatEditText = binding.searchQueryEt
    private val searchButtonFf: AppCompatImageView = binding.searchBtnFf
    private val clearSearchButtonFf: AppCompatImageView = binding.clearSearchBtnFf

    /**
     * One shared instance, so every keystroke reschedules the same Runnable rather than stacking
     * posts.
     */
    private val searchQueryTypingTask: SearchQueryTypingTask = SearchQueryTypingTask()

    /**
     * Stays null until setDefaultMode runs in init. Until then the navigation listener does
     * nothing.
     */
    private var mode: Mode? = null
    /**
     * Last selection received; the identity check in onSelectedContentChanged compares against it.
     */
    private var selectedContent: SelectedContent? = null

    init {
        initNavButton()
        initSearchQueryEditText()
        initSearchButton()
        initClearSearchButton()
        bindToFragment()
        // Runs last, after the watcher is attached, so clearing the query here goes through
        // SearchQueryTextWatcher like any other edit.
        setDefaultMode()
    }

    fun onSelectedContentChanged(selectedContent: SelectedContent?) {
        if (this.selectedContent === selectedContent) return
        this.selectedContent = selectedContent

        val selectedContentAmount = selectedContent?.totalAmount() ?: 0
        // The mode follows the isSelectionModeOn flag, not the count, so selection mode can show a
        // title with zero items.
        if (selectedContent?.isSelectionModeOn == true) {
            setSelectionMode(selectedContentAmount)
        } else {
            setDefaultMode()
        }
    }

    private fun initNavButton() {
        toolbar.setNavigationOnClickListener {
            when (mode) {
                Mode.INITIAL -> onArrowBackPressedWhenInitialMode()
                Mode.SEARCH -> onArrowBackPressedWhenSearchMode()
                Mode.SELECTION -> onArrowBackPressedWhenSelectionMode()
                null -> Unit
            }
        }
    }

    private fun onArrowBackPressedWhenInitialMode() {
        onArrowBackPressed()
    }

    private fun onArrowBackPressedWhenSearchMode() {
        setDefaultMode()
    }

    private fun onArrowBackPressedWhenSelectionMode() {
        // With no selection object there is nothing to close in the caller, so only the toolbar is
        // reset.
        if (selectedContent != null) {
            onCloseSelectionMode()
        }
        setDefaultMode()
    }

    private fun initSearchQueryEditText() {
        val searchQueryTextWatcher = SearchQueryTextWatcher()
        searchQueryEt.addTextChangedListener(searchQueryTextWatcher)
    }

    private fun initSearchButton() {
        searchButtonFf.setOnClickListener {
            setSearchMode()
        }
    }

    private fun initClearSearchButton() {
        clearSearchButtonFf.setOnClickListener {
            clearSearchQuery()
        }
    }

    private fun bindToFragment() {
        fragment.executeTaskOnViewLifecycleEvent(::doOnDestroyFragmentView)
    }

    private fun doOnDestroyFragmentView() {
        searchQueryTypingTask.stop()
    }

    fun restoreState(inState: Bundle) {
        // do nothing
    }

    fun saveState(outState: Bundle) {
        // do nothing
    }

    private fun setDefaultMode() {
        // Re-entering the current mode returns early, so the title, query and buttons are not
        // reset a second time.
        if (mode == Mode.INITIAL) return
        mode = Mode.INITIAL

        // toolbar
        setNavIconArrowBack()
        showTitle()
        setDefaultTitleText()
        hideSearchQueryEditText()
        clearSearchQuery()
        hideSoftInput()
        showSearchButton()
        hideClearSearchButton()
    }

    private fun setSearchMode() {
        if (mode == Mode.SEARCH) return
        mode = Mode.SEARCH

        // toolbar
        setNavIconArrowBack()
        hideTitle()
        // The title is hidden in search mode but still reset, so it reads the default text when
        // default or selection mode shows it again.
        setDefaultTitleText()
        showSearchQueryEditText()
        requestFocusForSearchQueryEditText()
        showSoftInputForSearchQueryEditText()
        hideSearchButton()
        hideClearSearchButton()
    }

    private fun setSelectionMode(selectedCount: Int) {
        // Set before the guard so that a count change while already in selection mode still
        // updates the title, for example from 3 to 4 selected items.
        setSelectionTitleText(selectedCount)
        if (mode == Mode.SELECTION) return
        mode = Mode.SELECTION

        // toolbar
        setNavIconClose()
        showTitle()
        hideSearchQueryEditText()
        clearSearchQuery()
        hideSoftInput()
        hideSearchButton()
        hideClearSearchButton()
    }

    private fun setNavIconArrowBack() {
        toolbar.setNavigationIcon(R.drawable.sc_ic_arrow_back_white_24dp)
    }

    private fun setNavIconClose() {
        toolbar.setNavigationIcon(R.drawable.sc_ic_close_white_24dp)
    }

    private fun showTitle() {
        titleTv.showViewIfNotYet()
    }

    private fun hideTitle() {
        titleTv.hideViewIfNotYet()
    }

    private fun setDefaultTitleText() {
        setTitleText(defaultTitleText)
    }

    private fun setSelectionTitleText(selectedCount: Int) {
        val title = fragment.getString(R.string.sc_select_content, selectedCount)
        setTitleText(title)
    }

    private fun setTitleText(text: String) {
        titleTv.text = text
    }

    private fun showSearchQueryEditText() {
        searchQueryEt.showViewIfNotYet()
    }

    private fun hideSearchQueryEditText() {
        searchQueryEt.hideViewIfNotYet()
    }

    private fun requestFocusForSearchQueryEditText() {
        searchQueryEt.requestFocus()
    }

    private fun showSoftInputForSearchQueryEditText() {
        // The 500 ms delay lets the focus request and visibility change settle before the keyboard
        // is shown.
        searchQueryEt.postDelayed({ SoftInput.showFor(searchQueryEt) }, 500L)
    }

    private fun hideSoftInput() {
        fragment.hideSoftInput()
    }

    private fun clearSearchQuery() {
        // Setting null empties the field and fires the watcher, which hides the clear button and
        // schedules a search.
        searchQueryEt.text = null
    }

    private fun showSearchButton() {
        searchButtonFf.showViewIfNotYet()
    }

    private fun hideSearchButton() {
        searchButtonFf.hideViewIfNotYet()
    }

    private fun showClearSearchButton() {
        clearSearchButtonFf.showViewIfNotYet()
    }

    private fun hideClearSearchButton() {
        clearSearchButtonFf.hideViewIfNotYet()
    }

    private inner class SearchQueryTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button is shown only while the field holds text.
            if (charSequence.isNullOrEmpty()) {
                hideClearSearchButton()
            } else {
                showClearSearchButton()
            }
            searchQueryTypingTask.start()
        }

        override fun afterTextChanged(editable: Editable?) {
            // do nothing
        }
    }

    private inner class SearchQueryTypingTask : Runnable {
        /**
         * Posts to the main looper so the delayed search reads the EditText and calls back on the
         * UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        private var isTyping = false

        override fun run() {
            isTyping = false
            sendSearchQuery()
        }

        fun start() {
            // Cancels any pending run and reposts, so only the last edit sends: with a 300 ms
            // delay and edits at 0, 100 and 200 ms, a single search fires at 500 ms.
            if (isTyping) {
                stop()
            }
            isTyping = true
            mainHandler.postDelayed(this, searchQueryDelayInMs)
        }

        fun stop() {
            isTyping = false
            // Removes every pending post of this Runnable from the handler, so a stop after the
            // view is gone prevents the callback from running.
            mainHandler.removeCallbacks(this)
        }

        private fun sendSearchQuery() {
            // Sends the field's whole current text, which can be empty after a clear.
            val searchQuery = searchQueryEt.text.toString()
            onSearchQueryChanged(searchQuery)
        }
    }
}
