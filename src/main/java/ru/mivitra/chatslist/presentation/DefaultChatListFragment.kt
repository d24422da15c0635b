/*
 * Shows the chat list and, while the host is in forward-sharing mode, lets the user tick several
 * chats and send shared content to them in one step. The view model feeds screen state through
 * render and sends picked chats back as pairs through chatInfoPresentationModel.
 * addChatInfoToSentList keeps listChatInfo and listChatIds in step, updates the recipient count
 * and sets isShowReadyButton, whose observer animates the ready button. Pressing that button turns
 * the picks into ChatInfoDto values and hands them to the navigator. The options menu is posted to
 * an activity-scoped view model on every resume and cancelled on pause. Selection state is wiped
 * on each new incoming intent and again when the view is destroyed.
 */
package ru.mivitra.chatslist.presentation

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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.chatcreate.navigation.ContactSelectorListener
import ru.mivitra.chatcreate.navigation.CreateChatNavigator
import ru.mivitra.chatlist.main.R
import ru.mivitra.chatlist.impl.adapter.chigap.databinding.ChigapFragmentChatslistBinding as FragmentChatslistBinding
import ru.mivitra.chatslist.ChatsListActionProcessor
import ru.mivitra.chatslist.domain.message.MessageUtils
import ru.mivitra.chatslist.intent.IntentManager
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction
import ru.mivitra.chatslist.presentation.mvi.ChatsListIntent
import ru.mivitra.chatslist.presentation.mvi.ChatsListState
import ru.mivitra.chatslist.presentation.mvi.ChatsListSubscription
import ru.mivitra.chatslist.presentation.navigation.ChatsListNavigator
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
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.observe
import timber.log.Timber

/**
 * ChatsListIntent.LoadChats is handed to the base class as the starting intent, so the list starts
 * loading without any user action.
 */
class DefaultChatListFragment : ChatsListFragment<ChatsListIntent, ChatsListState, ChatsListSubscription>(
    ChatsListIntent.LoadChats
), ContactSelectorListener, RbContactSelectorListener, ChatsListActionProcessor {

    private var _binding: FragmentChatslistBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * The host activity must implement each of these navigator interfaces, or the cast throws
     * ClassCastException on first use; each getter casts again on every access.
     */
    private val chatCreateNavigator: CreateChatNavigator get() = activity as CreateChatNavigator
    private val rbGroupChatNavigator: RbGroupChatNavigator get() = activity as RbGroupChatNavigator
    private val navigator: ChatsListNavigator get() = activity as ChatsListNavigator

    private var errorSnackbar: Snackbar? = null

    /**
     * The key must match the one written in newInstance; the value also reaches the view model as
     * its second parameter.
     */
    private val showOnlyHumanChats by argumentBoolean("only_human_chats")

    private val disposable = CompositeDisposable()

    private val childOptionsMenuViewModel by activityViewModels<ChildOptionsMenuViewModel>()

    /**
     * Evaluated once, on the first resume: if sharing-forward is on at that moment, this fragment
     * instance never inflates its menu, even after the flag turns off.
     */
    private val optionsMenuResource: Int? by lazy {
        if(isSharingForward.value == true) null else R.menu.chatslist_menu
    }

    private val messageProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MessageProvider>()
    }

    /**
     * The parameters go in this order: the mention-all label text, then the human-only flag.
     */
    private val viewModel by viewModel<ChatsListViewModel>  {
        parametersOf(resources.getString(R.string.mention_all_participant), showOnlyHumanChats)
    }

    /**
     * Reading messageProvider here forces its lazy initializer while the fragment is still being
     * constructed, so the lazy wrapper does not postpone the lookup.
     */
    private val intentManager = IntentManager(
        this, messageProvider
    )

    /**
     * Chats ticked for forwarding, in tick order; listChatInfoDTO is rebuilt from this list on
     * every ready-button press.
     */
    private val listChatInfo: ArrayList<ChatListPresentationModel> = ArrayList()
    private val listChatInfoDTO: ArrayList<ChatInfoDto> = ArrayList()

    private var isItemCheckBusy: Boolean = false
    private lateinit var animationUp: Animation
    private lateinit var animationDown: Animation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChatslistBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registers the selection observer on viewLifecycleOwner, so it may only be called once the
     * view exists. Each pair holds the chat model first and its checked flag second.
     */
    override fun provideViewModel(): ChatsListViewModel {
        val viewModel = viewModel

        viewModel.chatInfoPresentationModel.observe(viewLifecycleOwner) { pair ->
            addChatInfoToSentList(pair.first, pair.second)
        }
        return viewModel
    }

    /**
     * Created once per fragment instance and reused when the view is recreated. The
     * multi-selection flag is read only at creation time.
     */
    private val adapter by lazy {
        provideChatListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chatslistRecycler.init(adapter)
        // A null item animator turns off change animations, so list items don't flicker when the
        // list is refreshed.
        binding.chatslistRecycler.itemAnimator = null

        animationUp = AnimationUtils.loadAnimation(requireContext(), R.anim.fadeup)
        animationDown = AnimationUtils.loadAnimation(requireContext(), R.anim.fadedown)

        initShowReadyBtnObserver()
        initReadyBtnListener()

        // The snackbar's retry action posts LoadChats again.
        errorSnackbar = view.createErrorSnackbar { (postIntent(ChatsListIntent.LoadChats)) }

        // Once multi-selection stops being allowed, because sharing mode ended or the config
        // disables it, the ready button is hidden.
        isSharingForward.observe(viewLifecycleOwner) {
            if(!isMultiSelectionAllowed()) {
                isShowReadyButton.value = false
            }
        }

        // After the intent is handled, the selection is cleared and the count is reset. Setting
        // the value back to null stops LiveData from handing the same intent to a later observer.
        intentExt.observe(viewLifecycleOwner) { intent ->
            intent?.let {
                Timber.d("intentExt.observe: %s", intent.action)
                intentManager.handleIntent(it)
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
        // The menu is rebuilt on every resume because onPause cancels the menu observation.
        createOptionsMenu()
    }

    /**
     * Wires the row callbacks into the adapter. Stable ids require the adapter's item ids to stay
     * fixed for each chat.
     */
    private fun provideChatListAdapter(): ChatsListAdapter<*, *> =
        viewModel.chatListAdapterFactory.provide(
            chatClickListener = ::onChatClick,
            avatarClickListener = ::onAvatarChatClick,
            boxChecked = ::onAddToSentList,
            mentionsParser = ::parseMentionsMsisdnToNames,
            isSharingForward = isMultiSelectionAllowed()
        ).apply { setHasStableIds(true) }

    private fun createOptionsMenu() {
        // Search and bot items are shown or hidden by config, and this is applied right after
        // inflation in the same composite state.
        val updateVisibility = OptionsMenu.State.UpdateVisibility(
            listOf(
                OptionsMenu.Item(R.id.chatslist_menu_search, isSearchAllowed()),
                OptionsMenu.Item(R.id.chatslist_menu_bot, isChatBotEnabled())
            )
        )

        optionsMenuResource?.let {state ->
            childOptionsMenuViewModel.post(
                OptionsMenu.State.Composite(
                    listOf(
                        OptionsMenu.State.Inflate(state),
                        updateVisibility
                    )
                )
            )
            // A fresh observer is registered on each resume and dropped in onPause via cancel.
            childOptionsMenuViewModel.observe(viewLifecycleOwner, ::renderOptionsMenu)
        }
    }

    private fun renderOptionsMenu(state: OptionsMenu.State) {
        // Only item selection is acted on; inflate and visibility states are handled by whoever
        // consumes the menu view model.
        when(state) {
            is OptionsMenu.State.Selected -> onOptionsItemSelected(state.itemId)
            else -> {
                // ничего не делаем
            }
        }
    }

    private fun isSearchAllowed(): Boolean {
        return get<ChatListComponent.Config>().enableSearch
    }

    private fun isMultiForwardAllowed(): Boolean {
        return get<ChatListComponent.Config>().enableMultiForward
    }

    /**
     * The default argument is resolved from Koin again on every call.
     */
    private fun isChatBotEnabled(
        botConfig: BotConfig = get()
    ) = botConfig is BotConfig.Enabled

    /**
     * Group opens the contact selector in CONTACT mode. Contact and bot open the same screen and
     * differ only in the second flag. Every id returns true, including ids not matched here.
     */
    private fun onOptionsItemSelected(itemId: Int): Boolean {
        if (itemId == R.id.chatslist_menu_group) {
            rbGroupChatNavigator.openRbContactSelectorScreen(false, this, RbTypeSelector.CONTACT, emptyList())
        } else if (itemId == R.id.chatslist_menu_contact) {
            chatCreateNavigator.openContactSelectorScreen(true, false, this, emptyList())
        } else if (itemId == R.id.chatslist_menu_bot) {
            chatCreateNavigator.openContactSelectorScreen(true, true, this, emptyList())
        } else if (itemId == R.id.chatslist_menu_search) {
            navigator.openSearchScreen()
        }
        return true
    }

    override fun onPause() {
        // Cancelling before super, while viewLifecycleOwner is still valid, removes the
        // observation registered in createOptionsMenu.
        childOptionsMenuViewModel.cancel(viewLifecycleOwner)
        super.onPause()
    }

    /**
     * Resets selection state before _binding is cleared, because the button and the recycler are
     * reached through binding; super comes last.
     */
    override fun onDestroyView() {
        intentExt.value = null
        binding.buttonReadyToSend.visibility = View.GONE
        isShowReadyButton.value = false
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
        binding.chatslistRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun render(state: ChatsListState) {
        // True when the payload is null or non-empty. With payload null, the recycler and the
        // empty layout are both hidden. With an empty list, only the empty layout shows. With
        // three chats, only the recycler shows.
        val showEmptyLayout = state.payload?.isNotEmpty() ?: true
        binding.chatslistProgressbar.visibility = View.GONE
        binding.chatslistRecycler.visibility = if (state.payload?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.chatslistEmptyLayout.visibility = if (!showEmptyLayout) View.VISIBLE else View.GONE
        errorSnackbar?.setVisible(state.error != null)
        // A null payload gives the adapter an empty list.
        adapter.items = state.payload ?: emptyList()
    }

    /**
     * An unset sharing flag counts as false.
     */
    private val isSharingForwardEnabled get() = isSharingForward.value ?: false

    private fun isMultiSelectionAllowed() = isMultiForwardAllowed() && isSharingForwardEnabled

    /**
     * On failure, the snackbar's retry posts the same private-chat intent again, with the contact
     * carried by the subscription.
     */
    override fun onSubscriptionReceived(subscription: ChatsListSubscription) {
        when (subscription) {
            is ChatsListSubscription.ChatCreationSucceed -> navigator.openChatScreen(subscription.chatId)
            is ChatsListSubscription.ChatCreationFailed -> view?.createErrorSnackbar(R.string.chatcreate_error) {
                postIntent(ChatsListIntent.CreatePrivateChat(subscription.contact))
            }
        }
    }

    override fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>) {
        // Only the first contact is used; an empty list throws IndexOutOfBoundsException.
        postIntent(ChatsListIntent.CreatePrivateChat(contacts[0]))
    }

    private fun onChatClick(chat: ChatListPresentationModel) {
        navigator.openChatScreen(chat.chatId)
    }

    private fun onAvatarChatClick(chat: ChatListPresentationModel) {
        navigator.openChatDetailsScreen(chat.chatId)
    }

    private fun onAddToSentList(chatId: Long, isChecked: Boolean) {
        Timber.d("onAddToSentList chatId: %s", chatId)
        // The result comes back asynchronously through chatInfoPresentationModel and is handled by
        // addChatInfoToSentList.
        viewModel.getChat(chatId, isChecked)
    }

    /**
     * Duplicates are ignored through equals on the model. Example: tick A, then B, and the count
     * is 2; untick A, and the count is 1 with the button still shown; untick B, and the button
     * flag goes false and the count goes to 0.
     */
    private fun addChatInfoToSentList(info: ChatListPresentationModel, isItemChecked: Boolean) {
        if (isItemChecked) {
            if (!listChatInfo.contains(info)) {
                listChatInfo.add(info)
                listChatIds.add(info.chatId)
                setForwardRecipientsCount(listChatInfo.size)
            }

            // Writes only when the flag is false; a null flag is left unchanged.
            if (listChatInfo.isNotEmpty() && isShowReadyButton.value == false) {
                isShowReadyButton.value = true
            }
        } else {
            if (listChatInfo.isNotEmpty() && listChatInfo.contains(info)) {
                listChatInfo.remove(info)
                listChatIds.remove(info.chatId)
                if (listChatInfo.isEmpty()) isShowReadyButton.value = false
                setForwardRecipientsCount(listChatInfo.size)
            }
        }
    }

    private fun initReadyBtnListener() {
        // On press, the picks are converted, sent, the user is taken to the target chat if there
        // is exactly one, and the button is then hidden.
        binding.buttonReadyToSend.setOnClickListener { view ->
            listChatInfoDTO.clear()
            listChatInfo.forEach { model ->
                listChatInfoDTO.add(model.toChatInfoDto())
            }
            navigator.sendListShare(listChatInfoDTO)

            navigateToTargetChatIfSingle(listChatInfoDTO)

            view.startAnimation(animationDown)
            view.isVisible = false
            isShowReadyButton.value = false
        }
    }

    private fun initShowReadyBtnObserver() {
        // When isItemCheckBusy is set, visibility is not animated; a hide request instead goes to
        // setItemUnchecked.
        isShowReadyButton.observe(viewLifecycleOwner) { isShow ->
            if (!isItemCheckBusy) {
                if (isShow) {
                    binding.buttonReadyToSend.visibility = View.VISIBLE
                    binding.buttonReadyToSend.startAnimation(animationUp)
                } else {
                    binding.buttonReadyToSend.startAnimation(animationDown)
                    binding.buttonReadyToSend.visibility = View.GONE
                }

            } else if (!isShow) {
                setItemUnchecked()
            }
        }
    }

    private fun setItemUnchecked() {

    }

    private fun setForwardRecipientsCount(amount: Int) {
        // forwardRecipientsCount is fed from the size of listChatInfo, or set to 0 on reset.
        forwardRecipientsCount.value = amount
    }

    companion object {
        /**
         * Writes the same argument key that showOnlyHumanChats reads.
         */
        fun newInstance(showOnlyHumanChats: Boolean = false) =
            DefaultChatListFragment().withArguments { putBoolean("only_human_chats", showOnlyHumanChats) }
    }

    /**
     * The selector type is ignored, and every selection opens the group chat screen.
     */
    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        rbGroupChatNavigator.openRbGroupChatScreen(contacts)
    }

    override fun processAction(action: ChatsListAction) {
        when (action) {
            is ChatsListAction.SendMessageToChats -> sendMessage(action)
            is ChatsListAction.SendMultipleMessagesToChats -> sendMultipleMessages(action)
            else -> throw NotImplementedError("A request code is not implemented: $action")
        }
    }

    private fun sendMessage(action: ChatsListAction.SendMessageToChats) {
        // The original message goes along, unlike in multi-message forwarding.
        viewModel.forwardMessage(action.message, action.originalMessage, action.targetChatsList)
        navigateToTargetChatIfSingle(action.targetChatsList)
    }

    private fun sendMultipleMessages(action: ChatsListAction.SendMultipleMessagesToChats) {
        // Each forwarded item is rebuilt as a new message without an original, so there is one
        // forwardMessage call per item. Navigation happens once, after the loop.
        action.forwardingMessages.forEach { it ->
            val newMessage = generateNewMessage(it)
            viewModel.forwardMessage(newMessage, null, action.targetChatsList)
        }
        navigateToTargetChatIfSingle(action.targetChatsList)
    }

    /**
     * Функция для перехода на чат
     * если в списке только один чат, то открываем его, иначе ничего не делаем
     *
     * @param chats список из чатов для отправки
     */
    private fun navigateToTargetChatIfSingle(chats: List<ChatInfoDto>) {
        // Example: with one target the chat opens; with zero or two targets nothing happens.
        if (chats.size == 1) {
            chats.firstOrNull()?.chatId?.let {
                navigator.openChatScreen(it)
            }
        }
    }

    /**
     * Only sender, channel, body and file fields are copied; every other field keeps the value
     * from MessageUtils.empty().
     */
    private fun generateNewMessage(forwardingMessage: ForwardingMessageContentDto): Message {
        return MessageUtils.empty().copy(
            body = forwardingMessage.body,
            senderUserMsisdn = forwardingMessage.senderUserMsisdn,
            channel = forwardingMessage.channel,
            fileType = forwardingMessage.fileType,
            fileId = forwardingMessage.fileId,
            fileName = forwardingMessage.fileName,
            fileSize = forwardingMessage.fileSize,
            fileUri = forwardingMessage.fileUri,
            fileLocalPath = forwardingMessage.fileLocalPath,
            filePreviewId = forwardingMessage.filePreviewId,
            filePreviewUri = forwardingMessage.filePreviewUri,
            filePreviewLocalPath = forwardingMessage.filePreviewLocalPath
        )
    }

    private fun parseMentionsMsisdnToNames(text: String): Single<Spanned> {
        // requireContext throws if the fragment is not attached when the adapter asks for a
        // mention parse.
        return viewModel.parseMentionsMsisdnToNames(requireContext(), text)
    }
}
