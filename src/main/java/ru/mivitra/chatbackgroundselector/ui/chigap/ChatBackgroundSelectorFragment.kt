/*
 * Shows a grid of chat backgrounds for one profile scope, lets the user pick one and saves the
 * choice. The arguments written by newInstance are rebuilt into a ProfileScope, which Koin hands
 * to the ViewModel. The base class starts with the LoadChatBackgrounds intent, and every click
 * becomes an intent through postIntent. render draws each state and swaps the last list item for a
 * theme drawable URI. One-off subscriptions either close the screen after a save or offer a retry.
 * The binding exists only between onCreateView and onDestroyView, so anything reaching it outside
 * that window throws.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.chatbackgroundselector.domain.di.ChatBackgroundSelectorBaseFragment
import ru.mivitra.chatbackgroundselector.ui.chigap.databinding.FragmentChatbackgroundselectorBinding
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorIntent
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorState
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorSubscription
import ru.mivitra.chatbackgroundselector.ui.chigap.recycler.ChatBackgroundsAdapter
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.toast

internal class ChatBackgroundSelectorFragment :
    ChatBackgroundSelectorBaseFragment<ChatBackgroundSelectorIntent, ChatBackgroundSelectorState, ChatBackgroundSelectorSubscription>(
        ChatBackgroundSelectorIntent.LoadChatBackgrounds
    ) {

    // public / internal
    companion object {
        /**
         * newInstance writes these keys and the scope getter reads them back, so both sides must
         * use the same keys.
         */
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val KEY_OPTIONAL_ID = "optionalId"

        /**
         * Зафиксировать идентификационную информацию в newInstance().
         * Во фрагмент передаётся [scope], который затем передаётся во ViewModel через Koin.
         */
        fun newInstance(scope: ProfileScope) = withArguments(ChatBackgroundSelectorFragment()) {
            // The type is stored as an enum ordinal. The scope getter maps only the CONTACT and
            // GROUP ordinals back and throws on any other value.
            putInt(KEY_TYPE, scope.type.ordinal)
            putLong(KEY_ID, scope.id)
            // optionalId may be null. On read, only Contact uses it and Group drops it.
            putString(KEY_OPTIONAL_ID, scope.optionalId)
        }
    }

    // private
    private var _binding: FragmentChatbackgroundselectorBinding? = null

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null while no view exists.
     */
    private var errorSnackbar: Snackbar? = null
    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentChatbackgroundselectorBinding
        get() { return _binding!! }

    override val layoutResource: Int
        get() { return R.layout.fragment_chatbackgroundselector }

    /**
     * The adapter lives as long as the fragment, not the view. Tapping an item forwards the
     * background string to onChatBackgroundSelected.
     */
    private val adapter: ChatBackgroundsAdapter by lazy { ChatBackgroundsAdapter(this::onChatBackgroundSelected) }

    /**
     * Built once from the arguments. For example, the GROUP ordinal with id 5 gives Group(5), and
     * any optionalId is ignored.
     */
    private val scope: ProfileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        val type = requireArguments().getInt(KEY_TYPE)
        val optionalId = requireArguments().getString(KEY_OPTIONAL_ID)

        when (type) {
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, optionalId)
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    override fun provideViewModel(): ChatBackgroundSelectorViewModel {
        // Koin passes the scope as a definition parameter, so the ViewModel is tied to this
        // contact or group.
        return getViewModel { parametersOf(scope) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChatbackgroundselectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snackbar's retry action reloads the whole list.
        errorSnackbar = view.createErrorSnackbar(R.string.chatbackground_loading_error) {
            postIntent(ChatBackgroundSelectorIntent.LoadChatBackgrounds)
        }

        init(
            recycler = binding.chatbackgroundselectorRecycler,
            adapter = adapter,
            layoutManager = GridLayoutManager(context, 3)
        )

        setOnClick(binding.chatbackgroundselectorSavebutton, this::onSaveButtonClick)
        setOnClick(binding.chatbackgroundselectorToolbarAccept, this::onSaveButtonClick)
        // The back arrow leaves the screen without saving the selection.
        setOnClick(binding.chatbackgroundselectorToolbarBackarrow) { requireActivity().supportFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to avoid staying bound to a
        // destroyed RecyclerView.
        binding.chatbackgroundselectorRecycler.adapter = null
        errorSnackbar = null
        _binding = null
        super.onDestroyView()
    }

    override fun render(state: ChatBackgroundSelectorState) {
        // One progress bar covers both loading and saving.
        val isLoading = state.isLoading || state.isSaving

        binding.chatbackgroundselectorProgressbar.isVisible = isLoading
        // The save button and the toolbar accept are hidden while no backgrounds have loaded.
        binding.chatbackgroundselectorSavebutton.isVisible = state.payload.isNotEmpty()
        binding.chatbackgroundselectorToolbarAccept.isVisible = state.payload.isNotEmpty()

        adapter.setItems(changeLastItemInBgList(state.payload), state.currentBackground)
        // The load-error snackbar follows state.error on each render.
        errorSnackbar?.setVisible(state.error != null)
    }

    /**
     * Метод для замены Url картинки фона в конце списка на Url embed-картинки фона по умолчанию.
     */
    private fun changeLastItemInBgList(backgroundList: List<String>): List<String> {
        val drawableResIdValue = TypedValue()
        // Passing true resolves references, so resourceId holds the drawable the theme attribute
        // points to.
        requireContext().theme.resolveAttribute(R.attr.chat_background_drawable, drawableResIdValue, true)
        val bgDrawableId = drawableResIdValue.resourceId

        val bgDrawableUrl = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(bgDrawableId))
            .appendPath(resources.getResourceTypeName(bgDrawableId))
            .appendPath(resources.getResourceEntryName(bgDrawableId))
            .build()

        // The last element is replaced, so [a, b, c] becomes [a, b, uri]. An empty list still
        // gives [uri], so render shows one tile while the buttons stay hidden.
        return backgroundList.dropLast(1) + bgDrawableUrl.toString()
    }

    override fun onSubscriptionReceived(subscription: ChatBackgroundSelectorSubscription) {
        when(subscription) {
            ChatBackgroundSelectorSubscription.SavingBackgroundSelectionSucceed -> activity?.onBackPressed()
            is ChatBackgroundSelectorSubscription.SavingBackgroundSelectionFailed -> {
                // view is null after onDestroyView, and then no snackbar is built. Its action
                // repeats the save.
                view?.let { it.createErrorSnackbar(R.string.chatbackground_loading_error) {
                    postIntent(ChatBackgroundSelectorIntent.SaveBackgroundSelection)
                } }
            }
        }
    }

    internal fun onChatBackgroundSelected(background: String) {
        postIntent(ChatBackgroundSelectorIntent.SelectBackground(background))
    }

    internal fun onSaveButtonClick() {
        // currentState can be null before the first state arrives. Null or blank shows a toast
        // instead of saving.
        if (currentState?.currentBackground.isNullOrBlank()) {
            toast(R.string.chatbackground_background_notselected)
        } else {
            postIntent(ChatBackgroundSelectorIntent.SaveBackgroundSelection)
        }
    }

}
