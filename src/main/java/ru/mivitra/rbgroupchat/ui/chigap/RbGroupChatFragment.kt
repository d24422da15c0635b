/*
 * Screen for creating a group chat. User input and picker results become intents sent with
 * postIntent, render redraws every view from the latest state, and onSubscriptionReceived handles
 * one-off events such as the finished chat. The starting participants come from the arguments set
 * in newInstance and are sent as InitChat once the listeners are in place. The view binding exists
 * only from onCreateView to onDestroyView, and contact and avatar picks come back through the two
 * listener callbacks.
 */
package ru.mivitra.rbgroupchat.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.R
import ru.mivitra.rbgroupchat.domain.di.RbBaseGroupChatFragment
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.navigation.RbGalleryListener
import ru.mivitra.rbgroupchat.navigation.RbGroupChatNavigator
import ru.mivitra.rbgroupchat.ui.chigap.databinding.FragmentRbgroupchatBinding
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatIntent
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatState
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatSubscription
import ru.mivitra.rbgroupchat.ui.chigap.recycler.GroupParticipantsAdapter
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.toast
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader

/**
 * New group chat: name, description, avatar and participants; the owner is the current user. The
 * host activity is the [RbGroupChatNavigator] that picks contacts and the avatar and opens the
 * created chat.
 */
internal class RbGroupChatFragment :
    RbBaseGroupChatFragment<RbGroupChatIntent, RbGroupChatState, RbGroupChatSubscription>(),
    RbContactSelectorListener, RbGalleryListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! in binding throws if it is
     * touched outside that window.
     */
    private var _binding: FragmentRbgroupchatBinding? = null
    private val binding get() = _binding!!

    /**
     * Casts the host activity on each use, so a host that isn't an RbGroupChatNavigator fails with
     * ClassCastException at the first click that navigates.
     */
    private val navigator get() = activity as RbGroupChatNavigator

    /**
     * Created once per fragment instance, so the same adapter is reused when the view is
     * recreated.
     */
    private val adapter by lazy {
        GroupParticipantsAdapter(
            onContactClick = { navigator.openContactDetailsScreen(it.id) },
            onDeleteContactClick = { postIntent(RbGroupChatIntent.RemoveParticipant(it)) }
        )
    }

    /**
     * Reads the list stored by newInstance. Missing arguments or a value of another type give an
     * empty list, and the element types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val initialParticipants: List<ContactsItemModel>
        get() = (arguments?.getSerializable(KEY_PARTICIPANTS) as? List<ContactsItemModel>).orEmpty()

    override fun provideViewModel(): RbGroupChatViewModel = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRbgroupchatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rbgroupchatLayoutParticipants.init(adapter)
            rbgroupchatLayoutName.doAfterTextChanged { postIntent(RbGroupChatIntent.ChangeChatName(it.toString())) }
            rbgroupchatLayoutDescription.doAfterTextChanged {
                postIntent(RbGroupChatIntent.ChangeChatDescription(it.toString()))
            }
            rbgroupchatLayoutName.setOnFocusChangeListener { _, hasFocus ->
                postIntent(RbGroupChatIntent.ChangeFocusChatName(hasFocus))
            }
            rbgroupchatLayoutDescription.setOnFocusChangeListener { _, hasFocus ->
                postIntent(RbGroupChatIntent.ChangeFocusChatDescription(hasFocus))
            }
            rbgroupchatLayoutAvatar.setOnClick { navigator.openGallery(this@RbGroupChatFragment) }
            rbgroupchatLayoutAddParticipant.setOnClick {
                // currentState is null before the first state arrives, and an empty list is passed
                // in that case.
                navigator.openRbContactSelectorScreen(
                    false, this@RbGroupChatFragment, RbTypeSelector.CONTACT, currentState?.participants.orEmpty()
                )
            }
            rbgroupchatLayoutToolbarBackarrow.setOnClick { activity?.onBackPressed() }
            rbgroupchatLayoutToolbarAccept.setOnClick { postIntent(RbGroupChatIntent.CreateChat) }
            rbgroupchatLayoutFabAccept.setOnClick { postIntent(RbGroupChatIntent.CreateChat) }
        }
        // Posted after the listeners are set, and on every onViewCreated, so a recreated view
        // sends InitChat again with the same arguments.
        postIntent(RbGroupChatIntent.InitChat(initialParticipants))
    }

    override fun render(state: RbGroupChatState): Unit = with(binding) {
        rbgroupchatLayoutLoading.isVisible = state.isChatCreating
        // The hint shows while the field has focus or holds text. For example, an unfocused field
        // with an empty name hides it.
        rbgroupchatLayoutNameHint.isVisible = state.isFocusedChatName || state.chatName.isNotEmpty()
        rbgroupchatLayoutDescriptioHint.isVisible = state.isFocusedChatDescription || state.chatDescription.isNotEmpty()
        rbgroupchatLayoutCountParticipant.text =
            getString(R.string.rbgroupchat_participants_count, state.participants.size)
        adapter.updateList(state.participants, state.administrators, state.owner)
        AvatarLoader(rbgroupchatLayoutAvatar)
            .setImageUri(state.chatAvatarUri)
            .setText(state.chatName)
            .load()
        state.error?.let {
            // A null message falls back to the generic creation error string. ShowedErrorToast
            // then reports that this error's toast has been shown.
            toast(it.message ?: getString(R.string.chatcreate_error))
            postIntent(RbGroupChatIntent.ShowedErrorToast)
        }
    }

    override fun onSubscriptionReceived(subscription: RbGroupChatSubscription) {
        // Only the first input error is shown, and an empty error list shows nothing.
        when (subscription) {
            is RbGroupChatSubscription.ChatCreationSucceed -> navigator.onChatCreated(subscription.chatId)
            is RbGroupChatSubscription.UserProvidedWrongInput ->
                subscription.errors.firstOrNull()?.let { toast(it.errorTextResource) }
        }
    }

    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) {
        // The selector type is ignored here, so every pick adds participants.
        postIntent(RbGroupChatIntent.AddParticipants(contacts))
    }

    override fun onAvatarSelected(photoUri: String) {
        postIntent(RbGroupChatIntent.ChangeChatAvatar(photoUri))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_PARTICIPANTS = "participants"

        fun newInstance(participants: List<ContactsItemModel>) = RbGroupChatFragment().apply {
            // Copied into an ArrayList, which is Serializable, so the bundle can store it whatever
            // List type the caller passed.
            arguments = bundleOf(KEY_PARTICIPANTS to ArrayList(participants))
        }
    }
}
