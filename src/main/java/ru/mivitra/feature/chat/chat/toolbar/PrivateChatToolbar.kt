/*
 * Sets up a private chat's toolbar: the send-channel menu items, the subtitle showing the other
 * user's status, and a status icon. ChatState updates arrive through updateMenu and
 * setSubtitleByChatState. The subtitle logic stores the last status text in oldUserStatusText,
 * which is used to skip repeated text. A repeating main-thread task, started and stopped with the
 * fragment view's lifecycle, writes that stored text back to the subtitle once a minute.
 */
package ru.mivitra.feature.chat.chat.toolbar

import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.getUserIdOrNull
import ru.mivitra.feature.chat.chat.isPrivate
import ru.mivitra.feature.chat.common.executeTaskOnViewLifecycleEvent
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.chat.UserChatAction

class PrivateChatToolbar(
    fragment: ChatFragment,
    toolbar: Toolbar,
    chatConfig: ChatComponent.Config
) : ChatToolbar(fragment, toolbar),
    KoinComponent {

    /**
     * Last status text seen, including null or blank. It is compared against new text to skip
     * repeats, and the refresh task writes it back to the subtitle.
     */
    private var oldUserStatusText: String? = null
    /**
     * Created once and reused, so each start and stop refers to the same Runnable that
     * removeCallbacks must match.
     */
    private var periodicallyUpdateUserOnlineStatusTask = PeriodicallyUpdateUserOnlineStatusTask()

    private val enableSendingToGsmChannel: Boolean by lazy { chatConfig.enableSendingToGsmChannel }

    init {
        initFragment()
    }

    override fun updateMenu(chatState: ChatState) {
        // Shows the item that switches to the other channel: while IP is selected, send_sms is
        // visible. For any other channel value, or when GSM sending is disabled in the config,
        // both items stay as they are or are hidden.
        if (enableSendingToGsmChannel) when (chatState.sendNextMessageViaChannel) {
            MessageChannel.IP -> {
                toolbar.menu.findItem(R.id.send_sms).isVisible = true
                toolbar.menu.findItem(R.id.send_ip).isVisible = false
            }
            MessageChannel.GSM -> {
                toolbar.menu.findItem(R.id.send_sms).isVisible = false
                toolbar.menu.findItem(R.id.send_ip).isVisible = true
            }
            else -> {
                toolbar.menu.findItem(R.id.send_sms).isVisible = false
                toolbar.menu.findItem(R.id.send_ip).isVisible = false
            }
        }
        super.updateMenu(chatState)
    }

    override fun setSubtitleByChatState(chatState: ChatState, forceUpdate: Boolean) {
        // Typing dots take priority: the status is shown again when typing stops.
        if (isTyping) return
        val statusText = chatState.statusText
        val statusIconResId = chatState.statusIconResId

        // The blank value is still recorded, so a later non-blank text differs from it and is
        // shown again.
        if (statusText.isNullOrBlank()) {
            oldUserStatusText = statusText
            hideSubtitle()
            return
        }

        val chatInfo = chatState.chatInfoExtended?.chatInfo
        val isNotChatBot = chatInfo?.isChatBot == false

        // The icon appears only for a Torronor private chat with a user id, not a chat bot, and
        // with both a status text and an icon resource.
        val isShowStatusIndicator = chatState.isTorronorChat
                && chatInfo != null
                && chatInfo.isPrivate()
                && isNotChatBot
                && !chatInfo.getUserIdOrNull().isNullOrBlank()
                && !statusText.isNullOrBlank()
                && statusIconResId != null

        statusIndicator.visibility = when {
            isShowStatusIndicator -> View.VISIBLE
            else -> View.GONE
        }

        if (isShowStatusIndicator) {
            statusIconResId?.let { statusIndicator.setImageResource(it) }
            statusIndicator.visibility = when {
                statusIconResId != null -> View.VISIBLE
                else -> View.GONE
            }
        }

        when {
            // forceUpdate skips the repeat check. Otherwise, if the stored and new text are both
            // "online", the method returns here. The icon has already been updated at that point.
            forceUpdate -> {}
            isSameUserStatusText(statusText) -> return
        }

        oldUserStatusText = statusText
        subtitleTv.text = statusText
        showSubtitle()
    }

    /**
     * The action type is ignored, so every typing action shows the same dots.
     */
    override fun setTypingSubtitle(action: UserChatAction) {
        subtitleTv.setText(R.string.chat_typing_dots)
        showSubtitle()
    }

    /**
     * The menu is cleared first, so calling this again does not duplicate items. The search
     * variant depends on the config in the root scope.
     */
    override fun createMenu(chatInfo: ChatInfo) {
        toolbar.menu.clear()
        if (isSearchAllowed()) {
            toolbar.inflateMenu(R.menu.chat_toolbar_menu_private_unblocked_search)
        } else {
            toolbar.inflateMenu(R.menu.chat_toolbar_menu_private_unblocked)
        }

        // Returning true marks the click as handled. Unknown ids return false so other handlers
        // can process them.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.make_call -> processAction(ChatAction.RequestMakeCall(isTorronorChat))
                R.id.delete_chat -> processAction(ChatAction.RequestDeleteChat)
                R.id.search -> processAction(ChatAction.RequestSearchByChat)
                R.id.send_sms -> processAction(ChatAction.SetSendNextMessageViaChannel(MessageChannel.GSM))
                R.id.send_ip -> processAction(ChatAction.SetSendNextMessageViaChannel(MessageChannel.IP))

                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        // Optional icons are enabled only on a MenuBuilder. Any exception is dropped so menu
        // creation still finishes.
        try {
            showMenuIcon(toolbar.menu)
        } catch (e: Exception) {
        }
    }

    private fun showMenuIcon(menu: Menu) {
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true);
        }
    }

    @DrawableRes
    override fun getDefaultAvatarRes(): Int = R.drawable.profile_avatar_placeholder

    private fun initFragment() {
        // The refresh loop runs only while the view is started. Stopping cancels it so no posts are
        // left behind.
        fragment.executeTaskOnViewLifecycleEvent(
            onStartTask = {
                periodicallyUpdateUserOnlineStatusTask.start()
            },
            onStopTask = {
                periodicallyUpdateUserOnlineStatusTask.stop()
            }
        )
    }

    private fun isSameUserStatusText(userStatusText: String?): Boolean {
        return oldUserStatusText == userStatusText
    }

    /**
     * Unlike setSubtitleByChatState, this does not call showSubtitle or change oldUserStatusText.
     * It only rewrites text or hides the subtitle.
     */
    private fun setUserStatusText(userStatusText: String?) {
        if (isTyping) {
            return
        }
        if (userStatusText.isNullOrBlank()) {
            hideSubtitle()
            return
        }
        subtitleTv.text = userStatusText
    }

    /**
     * The Config is looked up in the Koin root scope on each call rather than taken from the
     * constructor's chatConfig.
     */
    private fun isSearchAllowed(): Boolean {
        return getKoin().scopeRegistry.rootScope
            .get<ChatComponent.Config>().enableSearchMessage
    }

    private inner class PeriodicallyUpdateUserOnlineStatusTask(
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
    ) : Runnable {

        /**
         * Each run posts itself again, so the refresh repeats until stop removes the pending post.
         */
        override fun run() {
            setUserStatusText(oldUserStatusText)
            start()
        }

        fun start(): Boolean {
            // The delay is 60 * 1000 ms, which is one minute. The returned value reports whether
            // the post was queued.
            return mainHandler.postDelayed(this, 60 * 1000L)
        }

        fun stop() {
            mainHandler.removeCallbacks(this)
        }
    }
}
