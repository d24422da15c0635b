/*
 * Drives the chat bot input area, switching between a panel of bot reply buttons and a text field
 * with the soft keyboard. renderBotPanel stores the latest ChatBotPanelInfo, builds one button per
 * ChatBotButton and reapplies the current InputMode. Taps on buttons and icons, and focus changes,
 * set inputMode and call toggleInputMode, which shows or hides views to match. Sends, attachment
 * requests and scroll requests go out through the fragment's processAction. The edit text's tag
 * carries the panel's textPayload, so typed messages are sent with it.
 */
package ru.mivitra.feature.chat.chat.bot

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.databinding.ChatBotButtonsPanelBinding
import ru.mivitra.feature.chat.databinding.ChatFragmentChatBinding
import ru.mivitra.feature.chat.databinding.ChatInputBinding
import ru.mivitra.feature.chat.databinding.ChatInputBotBinding
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.torronor.shared.android.bot.ChatBotButton
import ru.mivitra.torronor.shared.android.bot.ChatBotPanelInfo
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import timber.log.Timber

/**
 * Every listener is attached during construction, so the passed bindings must already be inflated.
 */
class BotPanelRenderer(
    private val fragment: ChatFragment,
    bindingChatInput: ChatInputBinding,
    fragmentChatBinding: ChatFragmentChatBinding
) : KoinComponent {

    companion object {
        const val TAG = "CHAT.Bot.Buttons"
    }

    /**
     * The last info passed to renderBotPanel; sameButtons compares against it, and a tap on the
     * show-buttons icon renders it again.
     */
    private var chatBotInfo: ChatBotPanelInfo? = null
    private val input: ChatInputBotBinding = ChatInputBotBinding.bind(bindingChatInput.root)
    private val buttonsPanel: ChatBotButtonsPanelBinding =
        ChatBotButtonsPanelBinding.bind(fragmentChatBinding.botButtonsPanelInclude.root)
    private val inputBotTextEt: AppCompatEditText = input.inputBotTextEt
    private val inputBotShowButtonsIv: AppCompatImageView = input.inputBotShowButtonsIv
    private val inputBotShowKeyboardIv: AppCompatImageView = input.inputBotShowKeyboardIv
    private val inputBotShowAttachIv: AppCompatImageView = input.inputBotShowAttachIv
    private val inputBotSendIv: AppCompatImageView = input.inputBotSendIv
    private val inputBotSendInactiveIv: AppCompatImageView = input.inputBotSendInactiveIv
    private val buttonsLayout: LinearLayoutCompat = buttonsPanel.botButtonsPanelLl
    private val config: ChatComponent.Config by inject()

    /**
     * Starts in BOT_BUTTONS. renderBotPanel never changes it and only reapplies it; user actions
     * and sends set it.
     */
    private var inputMode: InputMode = InputMode.BOT_BUTTONS

    init {
        initInputBotTextEt()
        initInputBotShowButtonsIv()
        initInputBotShowKeyboardIv()
        initInputBotSendIv()
        initBotButtonsPanel()
        initInputBotShowAttachIv()
    }

    /**
     * Calls with unchanged buttons and payload are ignored unless byTap is true. Example: two
     * calls with the same two buttons and payload "p" render once, while a null buttons list
     * always passes the check.
     */
    fun renderBotPanel(chatBotPanelInfo: ChatBotPanelInfo?, byTap: Boolean = false) {
        if (!byTap && sameButtons(chatBotPanelInfo)) {
            Timber.tag(TAG).d("render bot panel skipped - the same buttons")
            return
        }

        chatBotInfo = chatBotPanelInfo
        val buttons = chatBotPanelInfo?.buttons
        Timber.tag(TAG).d("render bot panel. buttons: $buttons")

        // Null or empty buttons keep the current mode and drop the payload, so text typed
        // afterwards is sent with a null payload.
        if (buttons.isNullOrEmpty()) {
            toggleInputMode()
            inputBotTextEt.tag = null
            Timber.tag(TAG).d("Finish render bot panel.")
            return
        }
        inputBotTextEt.tag = chatBotPanelInfo?.textPayload
        constructButtonsLayout(buttons = buttons)
        // In text mode the panel stays hidden, so the show-buttons icon is animated to signal that
        // new buttons arrived.
        if (inputMode == InputMode.TEXT_INPUT) {
            inputBotShowButtonsIv.startAnimation(BotMenuButtonAnimation.stretchVertically)
        }
        toggleInputMode()
        Timber.tag(TAG).d("Finish render bot panel.")
    }

    /**
     * A null new buttons list never counts as the same, so clearing the buttons is never skipped.
     */
    private fun sameButtons(chatBotPanelInfo: ChatBotPanelInfo?): Boolean =
        chatBotPanelInfo?.buttons != null &&
                chatBotPanelInfo.buttons == chatBotInfo?.buttons &&
                chatBotPanelInfo.textPayload == chatBotInfo?.textPayload

    /**
     * Old buttons are removed first, and each new button keeps its payload in its tag. A button
     * with a null payload sends an empty one, which sendBotMessage rejects with a toast.
     */
    private fun constructButtonsLayout(buttons: List<ChatBotButton>) {
        buttonsLayout.removeAllViews()
        val inflater = LayoutInflater.from(buttonsLayout.context)
        buttons.forEach { chatBotButton ->
            val btn = inflateBotAction(inflater)

            btn.apply {
                text = chatBotButton.title
                tag = chatBotButton.payload
                setOnClick {
                    disableAllBotActions()
                    sendBotMessage(chatBotButton.title, chatBotButton.payload ?: "")
                }
            }

            buttonsLayout.addView(btn)
        }
    }

    /**
     * attachToRoot is false, so the view comes back unattached and constructButtonsLayout adds it.
     * The layout's root must be an AppCompatTextView or the cast throws.
     */
    private fun inflateBotAction(inflater: LayoutInflater): AppCompatTextView =
        inflater.inflate(R.layout.chat_bot_button, buttonsLayout, false) as AppCompatTextView

    /**
     * Runs before a button's message is sent, so no second button can be tapped. Every child is
     * dimmed to half opacity and given a no-op click handler; the cast needs the layout to hold
     * only inflated bot buttons.
     */
    private fun disableAllBotActions() {
        (0 until buttonsLayout.childCount)
            .map { buttonsLayout.getChildAt(it) as AppCompatTextView }
            .forEach {
                it.apply {
                    isClickable = false
                    setOnClick {}
                    alpha = 0.5f
                }
            }
    }

    private fun initInputBotTextEt() {
        inputBotTextEt.run {
            addTextChangedListener(
                BotInputTextWatcher(
                    inputBotSendIv = inputBotSendIv,
                    inputBotSendInactiveIv = inputBotSendInactiveIv,
                )
            )
            // Gaining focus switches to text mode, and losing it reapplies whatever mode is
            // current.
            setOnFocusChangeListener { _, hasFocus -> onClickOrFocusInputEditText(hasFocus) }
        }
    }

    private fun initInputBotShowKeyboardIv() {
        inputBotShowKeyboardIv.setOnClick {
            inputMode = InputMode.TEXT_INPUT
            toggleInputMode()
        }
    }

    private fun initInputBotShowAttachIv() {
        inputBotShowAttachIv.setOnClick {
            processActionUpstream(ChatAction.OpenAttachmentsForSendAsMessage(
                quotedMessage = null,
            ))
        }
    }

    private fun initInputBotSendIv() {
        inputBotSendIv.setOnClick { sendBotMessageFromEditText() }
    }

    /**
     * The panel's max height is read from a dimension resource. It is handed, with the scroll view
     * and the button container, to a listener that runs on each global layout pass.
     */
    private fun initBotButtonsPanel() {
        val maxHeight =
            buttonsPanel.root.resources.getDimension(R.dimen.chat_bot_buttons_panel_max_height)
                .toInt()

        buttonsPanel.root.viewTreeObserver.addOnGlobalLayoutListener(
            BotButtonsMaxHeightControllerListener(
                scrollView = buttonsPanel.root,
                botButtonsContainer = buttonsLayout,
                scrollViewMaxHeight = maxHeight,
            )
        )
    }

    /**
     * Every mode change also asks the fragment to scroll to the bottom, because the input area's
     * height changes.
     */
    private fun toggleInputMode() {
        when (inputMode) {
            InputMode.BOT_BUTTONS -> showBotPanel()
            InputMode.TEXT_INPUT -> showKeyboard()
        }
        processActionUpstream(ChatAction.ScrollDownToBottom)
    }

    private fun showKeyboard() {
        Timber.tag(TAG).d("showKeyboard()")
        inputBotTextEt.showKeyboard()
        hideBotButtonsPanel()
        hideAttachIcon()
        hideKeyboardIcon()
        showBotButtonsIcon()
    }

    private fun showBotPanel() {
        Timber.tag(TAG).d("showBotPanel()")
        // Focus is cleared last. If the field had focus, the focus-loss callback then reapplies
        // BOT_BUTTONS instead of switching modes.
        fragment.hideKeyboard()
        showBotButtonsPanel()
        showAttachIcon()
        showKeyboardIcon()
        hideBotButtonsIcon()
        removeFocusFromEditText()
    }

    /**
     * byTap bypasses the sameButtons check, which would otherwise always match the stored info and
     * skip the render.
     */
    private fun initInputBotShowButtonsIv() {
        inputBotShowButtonsIv.setOnClick {
            inputMode = InputMode.BOT_BUTTONS
            renderBotPanel(chatBotInfo, byTap = true)
        }
    }

    private fun processActionUpstream(action: ChatAction) {
        fragment.processAction(action)
    }

    /**
     * A blank payload sends nothing. Otherwise the mode is set to BOT_BUTTONS before toggling, so
     * the panel stays visible for the bot's next buttons.
     */
    private fun sendBotMessage(textMessage: String?, textPayload: String) {
        if (textPayload.isBlank()) {
            fragment.showLongToast(R.string.chat_error_sending_message)
            return
        }
        inputMode = InputMode.BOT_BUTTONS
        processActionUpstream(ChatAction.SendBotMessage(
            text = textMessage.orEmpty(),
            payload = textPayload,
        ))
        toggleInputMode()
    }

    private fun onClickOrFocusInputEditText(hasFocus: Boolean) {
        if (hasFocus) {
            inputMode = InputMode.TEXT_INPUT
        }
        toggleInputMode()
    }

    private fun removeFocusFromEditText() {
        inputBotTextEt.clearFocus()
    }

    /**
     * Typed text is sent with the payload held in the edit text's tag, which may be null. The mode
     * stays TEXT_INPUT so the keyboard remains open, and the field is cleared after the send
     * action is dispatched.
     */
    private fun sendBotMessageFromEditText() {
        val editTextContent = inputBotTextEt.text?.toString()
        val textPayload = inputBotTextEt.tag?.toString()

        if (editTextContent.isNullOrBlank()) {
            fragment.showLongToast(R.string.chat_error_sending_message)
            return
        }

        inputMode = InputMode.TEXT_INPUT
        processActionUpstream(ChatAction.SendBotMessage(
            text = editTextContent,
            payload = textPayload,
        ))
        inputBotTextEt.text?.clear()
        toggleInputMode()
    }

    /**
     * Each show and hide helper writes visibility only when it differs. Hidden views use GONE, so
     * they take no layout space.
     */
    private fun showBotButtonsPanel() {
        if (buttonsPanel.root.visibility != View.VISIBLE) {
            buttonsPanel.root.visibility = View.VISIBLE
        }
    }

    private fun hideBotButtonsPanel() {
        if (buttonsPanel.root.visibility == View.VISIBLE) {
            buttonsPanel.root.visibility = View.GONE
        }
    }

    private fun showKeyboardIcon() {
        if (inputBotShowKeyboardIv.visibility != View.VISIBLE) {
            inputBotShowKeyboardIv.visibility = View.VISIBLE
        }
    }

    private fun hideKeyboardIcon() {
        if (inputBotShowKeyboardIv.visibility == View.VISIBLE) {
            inputBotShowKeyboardIv.visibility = View.GONE
        }
    }

    private fun showBotButtonsIcon() {
        if (inputBotShowButtonsIv.visibility != View.VISIBLE) {
            inputBotShowButtonsIv.visibility = View.VISIBLE
        }
    }

    private fun hideBotButtonsIcon() {
        if (inputBotShowButtonsIv.visibility == View.VISIBLE) {
            inputBotShowButtonsIv.visibility = View.GONE
        }
    }

    private fun showAttachIcon() {
        // The attach icon appears only when enabledBotAttachFile is set in the injected config.
        if (inputBotShowAttachIv.visibility != View.VISIBLE && config.enabledBotAttachFile) {
            inputBotShowAttachIv.visibility = View.VISIBLE
        }
    }

    private fun hideAttachIcon() {
        if (inputBotShowAttachIv.visibility == View.VISIBLE) {
            inputBotShowAttachIv.visibility = View.GONE
        }
    }
}
