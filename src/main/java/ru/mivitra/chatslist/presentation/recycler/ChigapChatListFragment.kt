/*
 * Shows the chat list and, when multi-forward is enabled in config and the inherited
 * sharing-forward flag is set, lets the user tick several chats as forward recipients. Screen
 * content comes from ChatsListState in render. Ticking a row asks the view model for that chat,
 * and its answer comes back through chatInfoPresentationModel to update listChatInfo, listChatIds,
 * the recipient count and the ready button. Pressing ready converts the selection to ChatInfoDto,
 * hands it to the navigator and opens the chat when exactly one was chosen. Menu items, the
 * new-chat FAB and selector callbacks all route to the host activity, which must implement
 * ChatsListNavigator, CreateChatNavigator and RbGroupChatNavigator.
 */
package ru.mivitra.chatslist.presentation.recycler

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.chatcreate.navigation.ContactSelectorListener
import ru.mivitra.chatcreate.navigation.CreateChatNavigator
import ru.mivitra.chatlist.impl.adapter.chigap.R
import ru.mivitra.chatlist.impl.adapter.chigap.databinding.ChigapFragmentChatslistBinding
import ru.mivitra.chatslist.ChatsListActionProcessor
import ru.mivitra.chatslist.domain.message.MessageUtils
import ru.mivitra.chatslist.intent.IntentManager
import ru.mivitra.chatslist.presentation.ChatListComponent
import ru.mivitra.chatslist.presentation.ChatListPresentationModel
import ru.mivitra.chatslist.presentation.ChatsListAdapter
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.ChatsListViewModel
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction
import ru.mivitra.chatslist.presentation.mvi.ChatsListIntent
import ru.mivitra.chatslist.presentation.mvi.ChatsListState
import ru.mivitra.chatslist.presentation.mvi.ChatsListSubscription
import ru.mivitra.chatslist.presentation.navigation.ChatsListNavigator
import ru.mivitra.chatslist.presentation.toChatInfoDto
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.torronor.lib.android.view.model.ChildOptionsMenuViewModel
import ru.mivitra.torronor.lib.android.view.model.OptionsMenu
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.navigation.RbGroupChatNavigator
import ru.mivitra.shared.android.utils.argumentBoolean
import ru.mivitra.shared.android.utils.observe
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

/**
 * Posts LoadChats as the initial intent; the listener interfaces let selector screens and the
 * start-chat bottom sheet call back into this fragment.
 */
class ChigapChatListFragment : ChatsListFragment<ChatsListIntent, ChatsListState, ChatsListSubscription>(
        initialIntent = ChatsListIntent.LoadChats
), ContactSelectorListener, RbContactSelectorListener, ChatsListActionProcessor, StartChatBottomSheet.OnItemSelectListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ChigapFragmentChatslistBinding? = null

    /**
     * Read from the "only_human_chats" argument written by newInstance and passed into the view
     * model's parameters.
     */
    private val showOnlyHumanChats: Boolean? by argumentBoolean("only_human_chats")

    private val disposable = CompositeDisposable()

    private val binding: ChigapFragmentChatslistBinding
        get() = _binding!!

    /**
     * Casts the activity on every access, so a host activity without this interface fails with
     * ClassCastException at the first navigation.
     */
    private val navigator: ChatsListNavigator
        get() = activity as ChatsListNavigator

    private val chatCreateNavigator: CreateChatNavigator
        get() = activity as CreateChatNavigator

    private val rbGroupChatNavigator: RbGroupChatNavigator
        get() = activity as RbGroupChatNavigator

    /**
     * Activity-scoped so the activity's menu can hold this fragment's items and report selections
     * back through Selected states.
     */
    private val childOptionsMenuViewModel: ChildOptionsMenuViewModel by activityViewModels()

    /**
     * Lazy, so it is fixed on first access in onResume: if sharing-forward is true then, this
     * fragment instance never inflates its menu, even after the flag turns false.
     */
    private val optionsMenuResource: Int? by lazy {
        if (isSharingForward.value == true) null
        else R.menu.chatslist_menu
    }

    private var errorSnackbar: Snackbar? = null

    /**
     * When true, the ready-button observer skips showing or hiding the button and only reacts to
     * false by calling setItemUnchecked.
     */
    private var isItemCheckBusy = false

    /**
     * Loaded in onViewCreated before the ready-button observer and click listener that use them
     * are registered.
     */
    private lateinit var animationDown: Animation
    private lateinit var animationUp: Animation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChigapFragmentChatslistBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Each emitted pair of chat and checked flag is applied to the local selection; observing with
     * viewLifecycleOwner stops delivery once the view is destroyed.
     */
    override fun provideViewModel(): ChatsListViewModel = viewModel.apply {
        chatInfoPresentationModel.observe(viewLifecycleOwner) { addChatInfoToSentList(audioPair = it) }
    }

    private val messageProvider: MessageProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chatslistRecycler.init(adapter)
        // Turning off the item animator makes list updates apply without the default change
        // animations.
        binding.chatslistRecycler.itemAnimator = null
        animationUp = AnimationUtils.loadAnimation(requireContext(), R.anim.fadeup)
        animationDown = AnimationUtils.loadAnimation(requireContext(), R.anim.fadedown)
        // Must follow the animation loading above, since the observer and the click listener both
        // start these animations.
        initShowReadyBtnObserver()
        initReadyBtnListener()
        initNewChatFab()
        // The snackbar's action retries loading by posting LoadChats; render toggles its
        // visibility from state.error.
        errorSnackbar = view.createErrorSnackbar {
            postIntent(ChatsListIntent.LoadChats)
        }

        // The Boolean receiver is not read; the call only hides the ready button when multi
        // selection is not allowed.
        fun Boolean.updateMultipleSelection() {
            if (!isMultiSelectionAllowed()) {
                isShowReadyButton.value = false
            }
        }

        // On every change of the sharing flag the FAB is hidden while multi selection is allowed
        // and shown otherwise.
        isSharingForward.observe(viewLifecycleOwner) {
            it.updateMultipleSelection()
            binding.fabNewChat.isVisible = !isMultiSelectionAllowed()
        }

        // A pending external intent is handled once, the selection and recipient count are
        // cleared, and intentExt is reset to null so a later observer does not handle it again.
        intentExt.observe(viewLifecycleOwner) { intent ->
            if (intent != null) {
                Timber.d("intentExt.observe: %s", intent.action)
                intentManager.handleIntent(intent = intent)

                listChatInfo.clear()
                listChatIds.clear()
                listChatInfoDTO.clear()
                setForwardRecipientsCount(0)
                intentExt.value = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reposted on each resume because onPause cancels this fragment's use of
        // childOptionsMenuViewModel.
        createOptionsMenu()
    }

    /**
     * Chats ticked for forwarding, in tick order; listChatIds is kept in step with the same chat
     * ids.
     */
    private var listChatInfo: MutableList<ChatListPresentationModel> = mutableListOf()

    /**
     * Rebuilt from listChatInfo on every ready press and passed to the navigator.
     */
    private var listChatInfoDTO: MutableList<ChatInfoDto> = mutableListOf()

    /**
     * Koin creates the view model with two parameters: the localized mention-all string and
     * showOnlyHumanChats.
     */
    private val viewModel by viewModel<ChatsListViewModel> { parametersOf(
        resources.getString(R.string.mention_all_participant),
        showOnlyHumanChats
    ) }

    /**
     * Runs during fragment construction; it works because messageProvider is declared above, so
     * its delegate exists when it is read here and the provider is resolved at that moment.
     */
    private var intentManager = IntentManager(this, messageProvider)

    /**
     * Lazy, so it is first built in onViewCreated; isMultiSelectionAllowed is read once then, so
     * the adapter's checkbox mode stays fixed for this fragment instance.
     */
    private val adapter: ChatsListAdapter<*,*> by lazy { provideChatListAdapter() }

    private fun provideChatListAdapter() = viewModel.chatListAdapterFactory
            .provide(
                    chatClickListener = this::onChatClick,
                    avatarClickListener = this::onAvatarChatClick,
                    boxChecked = this::onAddToSentList,
                    mentionsParser = this::parseMentionsMsisdnToNames,
                    isSharingForward = isMultiSelectionAllowed(),
            ).apply {
                // Stable ids let RecyclerView match rows across list updates by id instead of by
                // position.
                setHasStableIds(true)
            }

    private fun createOptionsMenu() {
        // The search item is visible only when config enableSearch is set, and the bot item only
        // when BotConfig is Enabled.
        val updateMenuVisibility = OptionsMenu
                .State
                .UpdateVisibility(
                        listOf(
                                OptionsMenu.Item(
                                        R.id.chatslist_menu_search,
                                        isSearchAllowed()
                                ),
                                OptionsMenu.Item(
                                        R.id.chatslist_menu_bot,
                                        isChatBotEnabled()
                                )
                        )
                )

        // Stops here with no menu at all when sharing-forward was active at first access.
        val optionsMenuResource = optionsMenuResource ?: return

        // Inflate and the visibility update are posted together as one Composite, so the menu is
        // inflated before its items are shown or hidden.
        childOptionsMenuViewModel.post(
                states = OptionsMenu
                        .State
                        .Composite(
                                listOf(
                                        OptionsMenu.State.Inflate(optionsMenuResource),
                                        updateMenuVisibility
                                )
                        )
        )

        // Menu selections come back as OptionsMenu.State.Selected and are routed to
        // onOptionsItemSelected.
        childOptionsMenuViewModel.observe(viewLifecycleOwner, this::renderOptionsMenu)
    }

    private fun renderOptionsMenu(state: OptionsMenu.State) {
        when (state) {
            is OptionsMenu.State.Selected -> onOptionsItemSelected(state.itemId)
            else -> Unit
        }
    }

    private fun isSearchAllowed(): Boolean = get<ChatListComponent.Config>().enableSearch

    private fun isMultiForwardAllowed(): Boolean = get<ChatListComponent.Config>().enableMultiForward

    /**
     * The default argument resolves BotConfig from Koin on each call.
     */
    private fun isChatBotEnabled(config: BotConfig = get()): Boolean = config is BotConfig.Enabled

    /**
     * The contact and bot items open the same selector with this fragment as listener and differ
     * only in the second flag; the result is always true and renderOptionsMenu ignores it.
     */
    private fun onOptionsItemSelected(itemId: Int): Boolean {

        when (itemId) {
            R.id.chatslist_menu_group -> rbGroupChatNavigator.openRbGroupChatScreen(emptyList())
            R.id.chatslist_menu_contact -> {
                chatCreateNavigator.openContactSelectorScreen(true, false, this, emptyList())
            }

            R.id.chatslist_menu_bot -> chatCreateNavigator.openContactSelectorScreen(true, true, this, emptyList())
            R.id.chatslist_menu_search -> navigator.openSearchScreen()
            else -> Unit
        }

        return true
    }

    override fun onPause() {
        // Cancelled before super.onPause while viewLifecycleOwner is still valid; onResume
        // registers again.
        childOptionsMenuViewModel.cancel(viewLifecycleOwner)
        super.onPause()
    }

    /**
     * Clears the pending intent, the sharing flag, the selection and the recipient count so a
     * recreated view starts without a selection; binding is used before _binding is nulled at the
     * end.
     */
    override fun onDestroyView() {
        intentExt.value = null
        binding.buttonReadyToSend.visibility = View.GONE
        isShowReadyButton.value = false
        setIsSharingForward(false)

        if (listChatInfo.isNotEmpty()) {
            listChatInfo.clear()
        }

        if (listChatIds.isNotEmpty()) {
            listChatIds.clear()
        }

        if (listChatInfoDTO.isNotEmpty()) {
            listChatInfoDTO.clear()
        }
        setForwardRecipientsCount(0)

        setItemUnchecked()
        disposable.dispose()

        errorSnackbar = null
        // The adapter outlives the view because it is held by the lazy property, so it is detached
        // here to keep it from referencing the old RecyclerView.
        binding.chatslistRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Example: a null payload hides both the recycler and the empty layout; an empty list hides
     * the recycler and shows the empty layout; a non-empty list shows the recycler. The progress
     * bar is hidden as soon as any state arrives.
     */
    override fun render(state: ChatsListState) = with(binding) {
        val isAnyPayloadEmpty = state.payload?.isEmpty() == true

        chatslistProgressbar.visibility = View.GONE
        chatslistRecycler.visibility = if (state.payload.isNullOrEmpty()) View.GONE else View.VISIBLE
        chatslistEmptyLayout.visibility = if (isAnyPayloadEmpty) View.VISIBLE else View.GONE

        errorSnackbar?.setVisible(state.error != null)
        adapter.items = state.payload.orEmpty()
    }

    /**
     * Requires both the config flag and the current sharing value; a null sharing value counts as
     * false.
     */
    private fun isMultiSelectionAllowed(): Boolean {
        val sharingForward = isSharingForward.value ?: false
        return isMultiForwardAllowed() && sharingForward
    }

    override fun onSubscriptionReceived(subscription: ChatsListSubscription) {
        when (subscription) {
            is ChatsListSubscription.ChatCreationSucceed -> navigator.openChatScreen(subscription.chatId)
            is ChatsListSubscription.ChatCreationFailed -> view?.run {
                // Builds an error snackbar whose action retries CreatePrivateChat with the same
                // contact.
                createErrorSnackbar(R.string.chatcreate_error) {
                    postIntent(ChatsListIntent.CreatePrivateChat(subscription.contact))
                }
            }
        }
    }

    override fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>) {
        // Only the first selected contact is used to create a private chat.
        postIntent(ChatsListIntent.CreatePrivateChat(contacts[0]))
    }

    private fun onChatClick(chat: ChatListPresentationModel) {
        navigator.openChatScreen(chat.chatId)
    }

    private fun onAvatarChatClick(chat: ChatListPresentationModel) {
        navigator.openChatDetailsScreen(chat.chatId)
    }

    private fun onAddToSentList(id: Long, isChecked: Boolean) {
        Timber.d("onAddToSentList chatId: %s", id)
        // Does not change the selection directly; the view model answers through
        // chatInfoPresentationModel, which calls addChatInfoToSentList.
        viewModel.getChat(id, isChecked)
    }

    /**
     * Example: tick A then B and the count goes 1, 2, with the ready button shown at the first
     * tick; untick A and the count is 1; untick B and the list is empty, the button is hidden and
     * the count is 0. A repeated tick of the same model is ignored by the contains check.
     */
    private fun addChatInfoToSentList(audioPair: Pair<ChatListPresentationModel, Boolean>) = with(audioPair) {

        if (second) {
            if (listChatInfo.contains(first).not()) {

                listChatInfo.add(first)
                listChatIds.add(first.chatId)

                setForwardRecipientsCount(listChatInfo.size)
            }

            // Only flips the button when its value is exactly false; a null value is left as it
            // is.
            if (listChatInfo.isNotEmpty() && isShowReadyButton.value == false) {
                isShowReadyButton.value = true
            }
        } else {

            if (listChatInfo.isNotEmpty() && listChatInfo.contains(first)) {

                listChatInfo.remove(first)
                listChatIds.remove(first.chatId)

                if (listChatInfo.isEmpty())
                    isShowReadyButton.value = false

                setForwardRecipientsCount(listChatInfo.size)
            }
        }
    }

    private fun initReadyBtnListener() {
        // Sends a snapshot of the selection and then hides the button;
        // navigateToTargetChatIfSingle also clears the sharing flag.
        binding.buttonReadyToSend.setOnClickListener { view ->
            listChatInfoDTO.clear()
            listChatInfo.forEach { listChatInfoDTO.add(it.toChatInfoDto() ) }
            navigator.sendListShare(listChatInfoDTO as ArrayList<ChatInfoDto>)
            navigateToTargetChatIfSingle(listChatInfoDTO)

            view.startAnimation(animationDown)
            view.isVisible = false
            isShowReadyButton.value = false
        }
    }

    private fun initShowReadyBtnObserver() {
        // True makes the button visible and fades it up; false fades it down and hides it.
        isShowReadyButton.observe(viewLifecycleOwner) { value ->
            if(!isItemCheckBusy) {
                if (value) {
                    binding.buttonReadyToSend.visibility = View.VISIBLE
                    binding.buttonReadyToSend.startAnimation(animationUp)
                } else {
                    binding.buttonReadyToSend.startAnimation(animationDown)
                    binding.buttonReadyToSend.visibility = View.GONE
                }
            } else {
                if(!value) setItemUnchecked()
            }
        }
    }

    private fun setForwardRecipientsCount(amount: Int) {
        forwardRecipientsCount.value = amount
    }

    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        rbGroupChatNavigator.openRbGroupChatScreen(contacts)
    }

    /**
     * Any other action type throws NotImplementedError, so callers may send only these two.
     */
    override fun processAction(action: ChatsListAction) {
        when (action) {
            is ChatsListAction.SendMessageToChats -> sendMessage(action)
            is ChatsListAction.SendMultipleMessagesToChats -> sendMultipleMessages(action)
            else -> throw NotImplementedError("A request code is not implemented: $action")
        }
    }

    private fun sendMessage(action: ChatsListAction.SendMessageToChats) {
        viewModel.forwardMessage(
                message = action.message,
                originalMessage = action.originalMessage,
                chats = action.targetChatsList,
        )

        navigateToTargetChatIfSingle(targetChats = action.targetChatsList)
    }

    /**
     * One forwardMessage call per message, each to all target chats: three messages and two chats
     * give three calls. Navigation happens once after the loop.
     */
    private fun sendMultipleMessages(action: ChatsListAction.SendMultipleMessagesToChats) {
        action.forwardingMessages.forEach { dto ->
            val message = generateNewMessage(forwardingMessage = dto)
            viewModel.forwardMessage(
                    message = message,
                    originalMessage = null,
                    chats = action.targetChatsList
            )
        }
        navigateToTargetChatIfSingle(targetChats = action.targetChatsList)
    }

    /**
     * Clears the sharing flag for any number of targets, but opens a chat only when there is
     * exactly one.
     */
    private fun navigateToTargetChatIfSingle(targetChats: List<ChatInfoDto>) {
        setIsSharingForward(false)
        if (targetChats.size != 1) return

        val targetChatId = targetChats
                .firstOrNull()
                ?.chatId
                ?: return

        navigator.openChatScreen(targetChatId)
    }

    /**
     * Starts from MessageUtils.empty() and copies only the body, sender, channel and file fields;
     * every other field keeps the value from empty().
     */
    private fun generateNewMessage(forwardingMessage: ForwardingMessageContentDto): Message {
        return MessageUtils
                .empty()
                .copy(
                        body = forwardingMessage.body,
                        senderUserMsisdn = forwardingMessage.senderUserMsisdn,
                        fileType = forwardingMessage.fileType,
                        fileId = forwardingMessage.fileId,
                        fileName = forwardingMessage.fileName,
                        fileSize = forwardingMessage.fileSize,
                        fileUri = forwardingMessage.fileUri,
                        fileLocalPath = forwardingMessage.fileLocalPath,
                        filePreviewId = forwardingMessage.filePreviewId,
                        filePreviewUri = forwardingMessage.filePreviewUri,
                        filePreviewLocalPath = forwardingMessage.filePreviewLocalPath,
                        channel = forwardingMessage.channel,
                )
    }

    /**
     * Given to the adapter as mentionsParser; requireContext throws if the fragment is detached
     * when the call is made.
     */
    private fun parseMentionsMsisdnToNames(message: String): Single<Spanned> {
        return viewModel.parseMentionsMsisdnToNames(this.requireContext(), message)
    }

    private fun initNewChatFab() = with(binding) {
        // Each click creates a new bottom sheet, sets this fragment as its listener and shows it
        // on the activity's fragment manager under a fixed tag.
        fabNewChat.setOnClick {
            val bsdChatType = StartChatBottomSheet()
            bsdChatType.setListener(this@ChigapChatListFragment)
            bsdChatType.show(requireActivity().supportFragmentManager, "StartChatBottomSheet")
        }
    }

    /**
     * Bottom-sheet choice matching the group menu item: opens the group chat screen with no
     * preselected contacts.
     */
    override fun onNewGroup() {
        rbGroupChatNavigator.openRbGroupChatScreen(emptyList())
    }

    /**
     * Bottom-sheet choice matching the contact menu item: opens the contact selector with this
     * fragment as listener.
     */
    override fun onNewChat() {
        chatCreateNavigator.openContactSelectorScreen(true, false, this, emptyList())
    }

    private fun setItemUnchecked() {
    }

    companion object {

        /**
         * Stores the flag under the same key that the showOnlyHumanChats delegate reads back.
         */
        fun newInstance(showOnlyHumanChats: Boolean = false) = withArguments(ChigapChatListFragment()) {
            putBoolean("only_human_chats", showOnlyHumanChats)
        }
    }
}
