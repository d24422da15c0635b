/*
 * Drives a chat screen's toolbar: it finds the title, subtitle, status indicator and avatar views
 * inside the toolbar and sends navigation and toolbar clicks to the fragment as ChatAction values.
 * updateState is the entry point. It redraws title, subtitle, menu and avatar only when the
 * ChatInfo or the outgoing message channel differs from the previous call, then handles typing
 * events and calls the subclass hooks that refresh the subtitle and menu. A typing start shows a
 * typing subtitle and posts a main-looper task that restores the previous subtitle after a delay,
 * and clear cancels that pending task. Subclasses supply the default avatar resource and override
 * the subtitle and menu hooks.
 */
package ru.mivitra.feature.chat.chat.toolbar

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.isPrivate
import ru.mivitra.feature.chat.common.SingleEvent
import ru.mivitra.feature.chat.domain.chat.UserChatAction
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.shared.android.utils.getResourceFromAttribute
import ru.mivitra.shared.android.utils.setOnClick

abstract class ChatToolbar(
        protected val fragment: ChatFragment,
        protected val toolbar: Toolbar
) {

    /**
     * Set by the typing handlers, so subclasses can tell whether the typing subtitle is currently
     * shown.
     */
    protected var isTyping = false

    protected val titleTv: AppCompatTextView = toolbar.findViewById(R.id.title_tv)
    protected val subtitleTv: AppCompatTextView = toolbar.findViewById(R.id.sub_title_tv)
    protected val statusIndicator: AppCompatImageView =
            toolbar.findViewById(R.id.contactprofile_layout_status_indicator)

    /**
     * Hold what the last updateState call received; they serve change detection and restoring the
     * subtitle after typing ends.
     */
    protected var oldChatState: ChatState? = null
    protected var oldChatInfo: ChatInfo? = null
    protected var isTorronorChat: Boolean = false

    private val avatarIv: AppCompatImageView = toolbar.findViewById(R.id.avatar_iv)

    /**
     * Because this is lazy, the subclass's getDefaultAvatarRes is first called on the first
     * setAvatar, after construction has finished.
     */
    private val avatarLoader: AvatarLoader by lazy {
        val animDuration = fragment.resources.getInteger(R.integer.chat_anim_duration_in_ms)

        AvatarLoader(avatarIv)
            .setPlaceholderRes(getDefaultAvatarRes())
            .setTextColor(Color.WHITE)
            .setBackgroundColor(
                avatarIv
                    .context
                    .getResourceFromAttribute(R.attr.colorPrimaryDark)
            )
            .setFadeEnabled(true)
            .setFadeAnimDuration(animDuration)
            .setGlideRequestManager(Glide.with(fragment))
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER)
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and cancel the posted
     * task.
     */
    private val typingTask = Runnable { handleActionTypingStop() }

    init {
        initNavigationBtn()

        setClickListener {
            processAction(ChatAction.OpenProfile)
        }
    }

    fun updateState(chatState: ChatState) {

        chatState.chatInfoExtended?.chatInfo?.let {
            // Both sides start as null, so the first call with a ChatInfo always redraws. A later
            // call with equal ChatInfo still redraws if the channel changes, for example from null
            // to a channel.
            if (isSameChatInfo(it).not() ||
                    isSameViaChannel(viaChannel = chatState.sendNextMessageViaChannel).not()) {
                setTitle(it)
                setSubtitleByChatInfo(it)
                createMenu(it)
                setAvatar(it)

                oldChatInfo = it
            }
        }

        chatState.isTorronorChat.let {
            isTorronorChat = it
        }

        chatState.userChatAction?.let(::processUserChatAction)

        // Runs on every update, not only when the info changed, so subclasses can react to any
        // state field.
        setSubtitleByChatState(chatState)

        updateMenu(chatState)

        // Stored last, so isSameViaChannel above compares against the previous state, not this
        // one.
        oldChatState = chatState
    }

    fun clear() {
        stopTypingStateTask()
    }

    protected fun processAction(action: ChatAction) {
        fragment.processAction(action)
    }

    protected open fun createMenu(chatInfo: ChatInfo) {
        // override this for menu creation
    }

    protected open fun updateMenu(chatState: ChatState) {
        // override this for menu updating
    }

    protected abstract fun getDefaultAvatarRes(): Int

    protected open fun setTitle(chatInfo: ChatInfo) {
        titleTv.text = chatInfo.chatTitle
    }

    protected open fun setSubtitleByChatState(chatState: ChatState, forceUpdate: Boolean = false) {
        // override this for subtitle setStatus, want to use subtitle
    }

    protected open fun setSubtitleByChatInfo(chatInfo: ChatInfo, forceUpdate: Boolean = false) {
        // override this for subtitle setStatus, want to use subtitle
    }

    protected open fun setTypingSubtitle(action: UserChatAction) {
        // override this for subtitle setStatus, want to use subtitle
    }

    /**
     * The visibility check skips redundant writes to the view.
     */
    protected fun showSubtitle() {
        if (subtitleTv.visibility != View.VISIBLE) {
            subtitleTv.visibility = View.VISIBLE
        }
    }

    protected fun hideSubtitle() {
        if (subtitleTv.visibility == View.VISIBLE) {
            subtitleTv.visibility = View.GONE
        }
    }

    private fun isSameChatInfo(chatInfo: ChatInfo): Boolean {
        return oldChatInfo == chatInfo
    }

    private fun isSameViaChannel(viaChannel: MessageChannel?): Boolean {
        return oldChatState?.sendNextMessageViaChannel == viaChannel
    }

    private fun setAvatar(chatInfo: ChatInfo) {
        // When the title is just the participant's number, the avatar gets empty text instead of
        // the digits.
        val avatarText = if (isTitleEqualsMsisdnForPrivateChat(chatInfo)) {
            ""
        } else {
            chatInfo.chatTitle
        }

        avatarLoader
                .setImageUri(chatInfo.avatarUri)
                .setText(avatarText, true)
                .load()
    }

    /**
     * Keeps only the digits of the title, e.g. "+1 (555) 010-99" becomes "155501099". This is
     * compared with the first participant number. A null list or an empty list gives false.
     */
    private fun isTitleEqualsMsisdnForPrivateChat(chatInfo: ChatInfo): Boolean {
        return if (chatInfo.isPrivate()) {
            val msisdn = chatInfo.chatTitle.filter {
                "0123456789".contains(it)
            }
            msisdn == chatInfo.participantsMsisdn?.firstOrNull()
        } else {
            false
        }
    }

    private fun processUserChatAction(action: SingleEvent<UserChatAction>) {
        action.peekIfNotHandled {
            action.content.also {
                // TYPING_STOP and NONE both restore the normal subtitle.
                when (it.action) {
                    UserChatAction.Action.TYPING_START -> handleActionTypingStart(it)
                    UserChatAction.Action.TYPING_STOP, UserChatAction.Action.NONE -> handleActionTypingStop()
                }
            }
            true
        }
    }

    internal fun handleActionTypingStart(userChatAction: UserChatAction) {
        isTyping = true
        setTypingSubtitle(userChatAction)
        startTypingTask()
    }

    internal fun handleActionTypingStop() {
        isTyping = false
        setPreviousSubtitle()
    }

    /**
     * Removing first keeps at most one pending task, so the timeout counts from the latest typing
     * start.
     */
    private fun startTypingTask() {
        handler.removeCallbacks(typingTask)
        handler.postDelayed(typingTask, DELAY_ACTION_TYPING_STOP)
    }

    /**
     * Stops the delayed restore. The subtitle itself is left as it is.
     */
    private fun stopTypingStateTask() {
        handler.removeCallbacks(typingTask)
    }

    /**
     * forceUpdate is true so that subclasses redraw even if the data is unchanged. The ChatInfo
     * hook runs after the state hook.
     */
    private fun setPreviousSubtitle() {
        oldChatState?.let {
            setSubtitleByChatState(it, true)
        }

        oldChatInfo?.let {
            setSubtitleByChatInfo(it, true)
        }
    }

    private fun initNavigationBtn() {
        toolbar.apply {
            setNavigationIcon(R.drawable.chat_ic_arrow_back_white_24dp)
            setNavigationContentDescription(R.string.chat_toolbar_navigation_btn_description)
            // The back arrow and the toolbar click both go through processAction to the fragment.
            setNavigationOnClickListener { processAction(ChatAction.NavigateToUp) }
        }
    }

    private fun setClickListener(listener: () -> Unit) {
        toolbar.setOnClick { listener() }
    }

    companion object {
        /**
         * 3 * 60 * 1000 = 180000 ms before a typing subtitle is cleared without a stop event.
         */
        private const val DELAY_ACTION_TYPING_STOP = 3 * 60 * 1_000L // 3 min
    }
}
