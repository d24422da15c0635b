/*
 * Hosts a tabbed screen of shared media, documents and links for one group or contact. The
 * arguments that newInstance writes are decoded lazily into a ProfileScope, and that scope is the
 * parameter for the interactor, the view model and the page fragments resolved from Koin.
 * onActivityCreated builds the toolbars, the pager and the tab mediator, then observes the view
 * model's state. Each state emission goes through renderState, which rebuilds the page list,
 * updates the selection controls and consumes one-shot forward, share and delete events.
 * View-bound objects are released in onDestroyView and the Koin scope in onDestroy.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.UUID

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentComponent
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.SharedContentType
import ru.mivitra.android.torronor.feature.sharedcontent.common.hideViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.common.isAnyContentExists
import ru.mivitra.android.torronor.feature.sharedcontent.common.showViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.common.totalAmount
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScFragmentSharedContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.navigation.SharedContentNavigator
import ru.mivitra.android.torronor.feature.sharedcontent.domain.sharedcontent.SharedContentState
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.shared.android.utils.setOnClick

class SharedContentFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter relies on that
     * window.
     */
    private var _binding: ScFragmentSharedContentBinding? = null
    /**
     * Assigned in initTabLayout and detached in onDestroyView, so it must have been set up before
     * the view is torn down.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    private lateinit var pagerAdapter: SharedContentPagerAdapter

    /**
     * Both toolbars hold the binding, so they are nulled in onDestroyView; processSelectedContent
     * reaches them only through safe calls.
     */
    private var toolbar: SharedContentToolbar? = null
    private var bottomToolbar: SharedContentBottomToolbar? = null

    /**
     * The fragment itself is both the store owner and the state-registry owner, so the view model
     * is tied to this fragment rather than to the activity.
     */
    private val viewModelOwnerDefinition: () -> ViewModelOwner = {
        ViewModelOwner.from(this, this)
    }

    private val allParticipant by lazy {
        resources.getString(R.string.sc_mention_all_participant)
    }

    /**
     * The cast runs on first use and throws ClassCastException if the host activity does not
     * implement SharedContentNavigator.
     */
    private val sharedContentNavigator: SharedContentNavigator by lazy {
        activity as SharedContentNavigator
    }

    /**
     * Resolved from the Koin root scope, not from fragmentScope; it is read only to choose the
     * delete flow.
     */
    private val config: SharedContentComponent.Config by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin()
            .scopeRegistry
            .rootScope
            .get<SharedContentComponent.Config>()
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Decodes the arguments written by newInstance, so the fragment must be created through it or
     * requireArguments throws. For example, type CONTACT.ordinal with id 42 yields
     * ProfileScope.Contact(42, optionalId), and optionalId may be null. Any other ordinal throws.
     */
    private val profileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        val type = requireArguments().getInt(KEY_TYPE)
        val optionalId = requireArguments().getString(KEY_OPTIONAL_ID)

        when (type) {
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, optionalId)
            else -> {
                throw IllegalStateException("Wrong type inserted into the fragment newInstance() method.")
            }
        }
    }

    /**
     * The scope id is this instance's own, so two instances alive at the same time get separate
     * Koin scopes. The page fragments resolve from it too. It is closed in onDestroy.
     */
    internal val fragmentScope: Scope = KoinJavaComponent.getKoin().getOrCreateScope(
        "SHARED_CONTENT_SCOPE_ID@" + UUID.randomUUID(),
        named("SHARED_CONTENT_SCOPE"),
    )

    /**
     * Takes profileScope and the localized all-participants string as parameters; first resolved
     * when the view model is created.
     */
    private val interactor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragmentScope.get<SharedContentInteractor> { parametersOf(profileScope, allParticipant) }
    }
    /**
     * Passes the interactor as a parameter, so the first access to viewModel also resolves
     * interactor and profileScope.
     */
    private val viewModel: SharedContentViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragmentScope.getViewModel(
            owner = viewModelOwnerDefinition,
            clazz = SharedContentViewModel::class,
            qualifier = TypeQualifier(SharedContentFragment::class),
            parameters = { parametersOf(interactor) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = ScFragmentSharedContentBinding.inflate(inflater, container, false)

        return _binding?.root!!
    }

    /**
     * initView runs before initViewModel, so pagerAdapter and the toolbars exist before the first
     * rendered state uses them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initViewModel()
        initListeners()
    }

    override fun onDestroyView() {
        // Detached while the binding still exists, which unhooks the mediator from the TabLayout
        // and ViewPager2 being destroyed.
        tabLayoutMediator.detach()
        toolbar = null
        bottomToolbar = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the objects held in this scope, including those the page fragments obtain
        // through sharedContentScope.
        fragmentScope.close()
        super.onDestroy()
    }

    //------------------------------------------------------------------------------
    // Init views
    //------------------------------------------------------------------------------
    private fun initView() {
        initToolbar()
        // The pager comes before the tab layout because TabLayoutMediator.attach requires the
        // ViewPager2 to already have an adapter.
        initViewPager()
        initTabLayout()
        initBottomToolbar()
    }

    private fun initToolbar() {
        toolbar = SharedContentToolbar(
            fragment = this,
            binding = binding,
            onArrowBackPressed = { activity?.onBackPressed() },
            onCloseSelectionMode = viewModel::onCloseSelectionMode,
            onOpenSelectionMode = viewModel::onOpenSelectionMode,
            onSelectAll = viewModel::onSelectAll,
            onSearchQueryChanged = viewModel::onSearch,
            searchQueryDelayInMs = resources.getInteger(R.integer.sc_delay_in_sending_request_after_typing_in_ms)
                .toLong()
        )
    }

    private fun initBottomToolbar() {
        bottomToolbar = SharedContentBottomToolbar(
            fragment = this,
            binding = binding,
            onDeleteButtonPressed = viewModel::requestDeleteSelectedSharedContent,
            onForwardButtonPressed = viewModel::forwardSelectedSharedContent,
            onShareButtonPressed = viewModel::shareSelectedSharedContent
        )
    }

    private fun initViewPager() {
        pagerAdapter = SharedContentPagerAdapter(this)

        binding.viewPager.apply {
            adapter = pagerAdapter
            // With at most three pages, a limit of 2 keeps every page alive whichever tab is
            // selected.
            offscreenPageLimit = 2
            // Swiping is disabled, so pages change only by selecting tabs.
            isUserInputEnabled = false
            // Reports the current page to the view model once at setup; the callback registered
            // next reports later changes.
            viewModel.setSharedContentPage(binding.viewPager.currentItem)
            registerOnPageChangeCallback(getOnPageChangeCallback())
        }
    }

    private fun initTabLayout() {
        // Tab titles are read from pagerAdapter.data at each position, so titles follow the list
        // last set by updateViewPager.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val data = pagerAdapter.data
            tab.text = data[position].title
        }
        tabLayoutMediator.attach()
    }

    private fun getOnPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                with(viewModel) {
                    setSharedContentPage(position)
                }
            }
        }
    }

    //-----------------------------------------------------------------------------
    // Init ViewModel
    //-----------------------------------------------------------------------------
    private fun initViewModel() {
        subscribeToViewStateChanges()
    }

    //-----------------------------------------------------------------------------
    // Init listeners
    //-----------------------------------------------------------------------------
    private fun initListeners() {
        with(binding) {
            selectedModeFab.setOnClick { viewModel.onOpenSelectionMode() }
        }
    }

    //------------------------------------------------------------------------------
    // Subscribe to ViewModel changes
    //------------------------------------------------------------------------------
    private fun subscribeToViewStateChanges() {
        // Bound to viewLifecycleOwner so rendering stops when the view, and with it the binding,
        // is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            renderState(viewState)
        }
    }

    //-----------------------------------------------------------------------------
    // Rendering viewState
    //-----------------------------------------------------------------------------
    private fun renderState(state: SharedContentState) {
        with(state) {
            // The page list is rendered first, then the selection UI, and only after that the
            // one-shot events are consumed.
            processSharedContentInfo(state)
            processGetSharedContentInfoStatus(state)
            processSelectedContent(state)

            processForwardMessages(state)
            processShareMessages(state)
            processShowDeleteMessagesDialog(state)
        }
    }

    //-----------------------------------------------------------------------------
    // Process state
    //-----------------------------------------------------------------------------
    private fun processShowDeleteMessagesDialog(state: SharedContentState) =
        with(state) {
            // With nothing selected the lambda returns false and does nothing. If backend deletion
            // is disabled, the selection is deleted for the current user without a dialog. If it
            // is enabled, isIncoming true shows the dialog offering only own deletion, and
            // otherwise both options are offered. For example, 3 selected items with backend
            // deletion enabled and isIncoming false lead to showDeleteMessagesDialog(3).
            showDeleteMessagesDialog?.peekIfNotHandled(TAG) { isIncoming ->
                val totalAmount = selectedContent?.totalAmount() ?: 0

                if (totalAmount == 0)
                    return@peekIfNotHandled false

                if (!config.enableDeleteMessageWithBackend)
                    deleteMessages(MESSAGE_DELETE_TARGET_ME)
                else if (isIncoming)
                    showDeleteMessagesWithIncomingDialog(totalAmount)
                else
                    showDeleteMessagesDialog(totalAmount)
                true
            }
        }

    private fun processForwardMessages(state: SharedContentState) =
        with(state) {
            forwardMessages?.peekIfNotHandled(TAG) {
                navigateForwardParseMessages(it)
                true
            }
        }

    private fun processShareMessages(state: SharedContentState) =
        with(state) {
            shareMessages?.peekIfNotHandled(TAG) {
                val (type, messages) = it
                // MEDIA and DOC both go to file sharing; UNKNOWN does nothing but is still
                // reported as handled by returning true.
                when(type) {
                    SharedContentType.MEDIA -> navigateShareFileMessages(messages)
                    SharedContentType.DOC -> navigateShareFileMessages(messages)
                    SharedContentType.LINK -> navigateShareLinkMessages(messages)
                    SharedContentType.UNKNOWN -> Unit
                }

                true
            }
        }

    private fun processSharedContentInfo(state: SharedContentState) {
        val sharedContentInfo = state.sharedContentInfo
        // Pages are rebuilt in the fixed order media, docs, links, and existing Data entries are
        // reused by id so their fragments survive. For example, old [media, docs] with links now
        // present gives [media, docs, new links]; the lists differ, so the adapter is updated.
        // With no info or no content the pager is hidden and cleared.
        if (sharedContentInfo != null && sharedContentInfo.isAnyContentExists()) {
            val newData = mutableListOf<SharedContentPagerAdapter.Data>()
            val oldData = pagerAdapter.data

            if (sharedContentInfo.isMediaExists)
                addMediaContentDataIfNotExists(oldData, newData)
            if (sharedContentInfo.isDocsExists)
                addDocsContentDataIfNotExists(oldData, newData)
            if (sharedContentInfo.isLinksExists)
                addLinksContentDataIfNotExists(oldData, newData)

            // The lists are compared with equals, so an unchanged set of pages skips the adapter
            // refresh.
            if (newData != oldData)
                updateViewPager(newData)

            showViewPagerIfNotYet()
        } else {
            hideViewPagerIfNotYet()
            // Runs on every emission that lacks content, not only on the first one.
            clearPagerAdapter()
        }
    }

    //-----------------------------------------------------------------------------
    // ViewPager method
    //-----------------------------------------------------------------------------
    private fun clearPagerAdapter() {
        with(pagerAdapter) {
            clearData()
            notifyDataSetChanged()
        }
    }

    private fun hideViewPagerIfNotYet() = binding.viewPager.hideViewIfNotYet()

    private fun showViewPagerIfNotYet() = binding.viewPager.showViewIfNotYet()

    private fun addMediaContentDataIfNotExists(
        currentData: List<SharedContentPagerAdapter.Data>,
        newData: MutableList<SharedContentPagerAdapter.Data>
    ) {
        // The string resource id doubles as the page id and the title source, which is how the
        // entry is matched with the previous list.
        val media = currentData.firstOrNull({ it.id == R.string.sc_media })

        if (media == null) {
            newData.add(
                SharedContentPagerAdapter.Data(
                    id = R.string.sc_media,
                    fragment = getMediaContentFragment(),
                    title = getString(R.string.sc_media)
                )
            )
        } else {
            newData.add(media)
        }
    }

    private fun addDocsContentDataIfNotExists(
        currentData: List<SharedContentPagerAdapter.Data>,
        newData: MutableList<SharedContentPagerAdapter.Data>
    ) {
        val docs = currentData.firstOrNull({ it.id == R.string.sc_docs })

        if (docs == null) {
            newData.add(
                SharedContentPagerAdapter.Data(
                    id = R.string.sc_docs,
                    fragment = getDocsContentFragment(),
                    title = getString(R.string.sc_docs)
                )
            )
        } else {
            newData.add(docs)
        }
    }

    private fun addLinksContentDataIfNotExists(
        currentData: List<SharedContentPagerAdapter.Data>,
        newData: MutableList<SharedContentPagerAdapter.Data>
    ) {
        val links = currentData.firstOrNull({ it.id == R.string.sc_links })

        if (links == null) {
            newData.add(
                SharedContentPagerAdapter.Data(
                    id = R.string.sc_links,
                    fragment = getLinksContentFragment(),
                    title = getString(R.string.sc_links)
                )
            )
        } else {
            newData.add(links)
        }
    }

    /**
     * Page fragments come from the fragment's Koin instance under fixed names, and each gets
     * profileScope as its parameter.
     */
    private fun getMediaContentFragment() = getKoin().get<Fragment>(named("MediaContentFragment")) {
        parametersOf(profileScope)
    }

    private fun getDocsContentFragment() = getKoin().get<Fragment>(named("DocsContentFragment")) {
        parametersOf(profileScope)
    }

    private fun getLinksContentFragment() = getKoin().get<Fragment>(named("LinksContentFragment")) {
        parametersOf(profileScope)
    }

    /**
     * Replaces the whole list and notifies the adapter; the mediator's tab titles are then read
     * from the new data.
     */
    private fun updateViewPager(newData: List<SharedContentPagerAdapter.Data>) {
        with(pagerAdapter) {
            data = newData
            notifyDataSetChanged()
        }
    }

    private fun processSelectedContent(state: SharedContentState) {
        // Both toolbars and the selection button are driven by the same selectedContent value,
        // which may be null.
        toolbar?.onSelectedContentChanged(state.selectedContent)
        bottomToolbar?.onSelectedContentChanged(state.selectedContent)
        onSelectedContentChanged(state.selectedContent)
    }

    // The selection mode button is shown only while content exists and selection mode is off
    private fun onSelectedContentChanged(selectedContent: SelectedContent?) {
        binding.selectedModeFab.visibility =
            if (selectedContent == null || selectedContent.isSelectionModeOn) View.GONE else View.VISIBLE
    }

    //-------------------------------------------------------------------------------------------------
    // Navigation
    //-------------------------------------------------------------------------------------------------
    private fun navigateForwardParseMessages(messagesDto: List<ForwardingMessageContentDto>) {
        // A fresh ArrayList copy is passed, so the navigator does not receive the list held in the
        // state.
        val dto = ArrayList<ForwardingMessageContentDto>()
        dto.addAll(messagesDto)
        sharedContentNavigator.forwardMessages(dto)
    }

    private fun navigateShareFileMessages(shareMessages: List<Message>) {
        // Exactly one message uses the single-item call; any other size, including zero, uses the
        // list call.
        if (shareMessages.size == 1)
            sharedContentNavigator.shareMessageFile(shareMessages.first())
        else
            sharedContentNavigator.shareMessageFiles(shareMessages)
    }

    private fun navigateShareLinkMessages(shareMessages: List<Message>) {
        // The same size rule as for files: one link uses the single call, and any other count uses
        // the list call.
        if (shareMessages.size == 1)
            sharedContentNavigator.shareMessageLink(shareMessages.first())
        else
            sharedContentNavigator.shareMessageLinks(shareMessages)
    }

    //-------------------------------------------------------------------------------------------------
    // Dialogs
    //-------------------------------------------------------------------------------------------------
    private fun deleteMessages(messageDeleteTarget: Int) {
        viewModel.deleteSelectedSharedContent(MESSAGE_DELETE_TARGET_ME)
    }

    private fun showDeleteMessagesDialog(totalAmount: Int) {
        // The message is formatted with the selected count, for example 3 gives the warning text
        // for three items. Positive deletes for everyone, neutral deletes only for the current
        // user, and negative dismisses.
        AlertDialogUtils.showAlertDialog(
            fragment = this,
            message = String.format(
                getString(R.string.sc_remove_multi_message_warning),
                totalAmount,
            ),
            positiveBtnResId = R.string.sc_remove_message_our_message_button,
            negativeBtnResId = R.string.cancel,
            neutralBtnResId = R.string.sc_remove_message_my_message_button,
            positiveAction = { dialog, which ->
                viewModel.deleteSelectedSharedContent(MESSAGE_DELETE_TARGET_ALL)
            },
            neutralAction = { dialog, which ->
                viewModel.deleteSelectedSharedContent(MESSAGE_DELETE_TARGET_ME)
            },
            negativeAction = { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    private fun showDeleteMessagesWithIncomingDialog(totalAmount: Int) {
        // Offers only own deletion plus cancel, for selections where isIncoming was true.
        AlertDialogUtils.showAlertDialog(
            fragment = this,
            title = resources.getString(R.string.empty),
            message = String.format(
                getString(R.string.sc_remove_multi_message_warning),
                totalAmount
            ),
            positiveBtnResId = R.string.sc_remove_message_my_message_button,
            negativeBtnResId = R.string.cancel,
            positiveAction = { dialog, which ->
                viewModel.deleteSelectedSharedContent(MESSAGE_DELETE_TARGET_ME)
            },
            negativeAction = { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    private fun processGetSharedContentInfoStatus(state: SharedContentState) {
    }

    companion object {
        /**
         * Delete targets passed to viewModel.deleteSelectedSharedContent: 0 for the current user
         * only, 1 for all participants.
         */
        private const val MESSAGE_DELETE_TARGET_ME = 0
        private const val MESSAGE_DELETE_TARGET_ALL = 1

        /**
         * Bundle keys written by newInstance and read back by profileScope.
         */
        private const val KEY_TYPE = "SharedContentFragment_TYPE"
        private const val KEY_ID = "SharedContentFragment_ID"
        private const val KEY_OPTIONAL_ID = "SharedContentFragment_OPTIONAL_ID"

        const val TAG = "SharedContentFragment"

        /**
         * Stores the type as its ordinal together with the id and optionalId; profileScope maps
         * the ordinal back to Group or Contact.
         */
        fun newInstance(profileScope: ProfileScope): SharedContentFragment {
            return SharedContentFragment().apply {
                arguments = bundleOf(
                    KEY_TYPE to profileScope.type.ordinal,
                    KEY_ID to profileScope.id,
                    KEY_OPTIONAL_ID to profileScope.optionalId
                )
            }
        }
    }
}

/**
 * The Koin scope of the shared content screen that hosts this page, so the page shares its
 * objects; a page shown with no such screen gets the scope under the fixed id.
 */
internal fun Fragment.sharedContentScope(): Scope =
    (parentFragment as? SharedContentFragment)?.fragmentScope
        ?: KoinJavaComponent.getKoin().getOrCreateScope("SHARED_CONTENT_SCOPE_ID", named("SHARED_CONTENT_SCOPE"))
