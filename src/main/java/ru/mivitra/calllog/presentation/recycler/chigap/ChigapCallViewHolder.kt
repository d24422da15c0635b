/*
 * Binds one call-log row to its views: it splits the stored start time, colours the name, shows or
 * hides the status icon, loads the avatar and sets the click handlers. bind is the only entry
 * point. It reuses an avatar loader that is built lazily, and it hands checkbox state to
 * handleMultipleChoiceMode, which reads the listener's logEntryListToDelete. In multiple-choice
 * mode a tap toggles the checkbox, and the checkbox reports back through the listener. Otherwise a
 * tap starts a GSM, IP or video call, and the info button opens a profile.
 */
package ru.mivitra.calllog.presentation.recycler.chigap

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.calllog.api.CallLogItemClickListener
import ru.mivitra.calllog.api.di.CallLogApiComponent
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.calllog.impl.adapter.chigap.R
import ru.mivitra.calllog.impl.adapter.chigap.databinding.ChigapLayoutItemCallLogBinding
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.setTextColorCompat
import timber.log.Timber

class ChigapCallViewHolder(
    private val binding: ChigapLayoutItemCallLogBinding,
) : BaseViewHolder(binding.root) {

    /**
     * The loader is built once per holder, on the first bind, so the fixed colours, strategy and
     * placeholder are set only once. Each bind then only swaps in the item's URI, initials and
     * background.
     */
    private val avatarLoader by lazy {
        AvatarLoader(binding.calleeAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.colorPrimaryDark)
            .setFadeEnabled(true)
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER)
            .setPlaceholderRes(R.drawable.profile_avatar_placeholder)
    }

    fun bind(
        item: CallLogItem,
        listener: CallLogItemClickListener,
        config: CallLogApiComponent.Config,
        isMultipleCheckEnabled: Boolean,
    ) {
        val hasCallId = item.callId.isNotEmpty()

        // startDateTime holds "date&time", split on the '&'
        val dateOnly = item.startDateTime.substringBefore("&")
        val timeOnly = item.startDateTime.substringAfter("&")
        // An empty time gives an empty string; any other time is put in parentheses. For example,
        // "01.02&12:30" gives date "01.02" and "(12:30)". If there is no '&', both parts hold the
        // whole string.
        val hhmm = timeOnly.takeIf { it.isEmpty() }?.run { "" } ?: "($timeOnly)"
        val timeAndDuration = with(itemView.resources) { getString(item.directionText) + " " + hhmm }

        handleMultipleChoiceMode(isMultipleCheckEnabled, item.callId, listener)

        // A recycled view may still carry the missed-call red, so non-missed rows resolve the
        // theme colour again. The name falls back to the number when calleeName is null.
        binding.calleeName.apply {
            if (item.isMissedCall) setTextColorCompat(R.color.textErrorAccentColor)
            else setTextColor(getNameAttributeColor())
        }.text = item.calleeName ?: item.number

        // AUDIO_CONF rows never show a status icon. Other rows show one only for Torronor users,
        // and only when an icon id is present.
        when {
            // Both AUDIO_CONF branches hide the icon whatever isTorronorUser is. They must come
            // before the isTorronorUser branch so that conference rows of Torronor users never
            // reach setUserStatus.
            item.mediaType == MediaType.AUDIO_CONF && item.isTorronorUser -> { //AUDIO_CONF
                with(binding.calleeStatusImg) { visibility = View.GONE }
            }

            item.mediaType == MediaType.AUDIO_CONF && !item.isTorronorUser -> { // AUDIO_CONF
                with(binding.calleeStatusImg) { visibility = View.GONE }
            }

            item.isTorronorUser -> { // AUDIO & VIDEO
                with(binding.calleeStatusImg) { visibility = View.VISIBLE }
                setUserStatus(item.statusIconResId)
            }

            else -> binding.calleeStatusImg.visibility = View.GONE
        }

        // Rows with an empty callId show neither a direction icon nor a date.
        if (hasCallId) {
            binding.callDirectionAndTypeImage.setImageResource(item.directionIcon)
        } else {
            binding.callDirectionAndTypeImage.setImageDrawable(null)
        }

        binding.callDate.visibility = if (hasCallId) View.VISIBLE else View.GONE
        binding.callDate.text = dateOnly
        binding.callDirectAndDuration.text = timeAndDuration

        val colorRes = R.color.colorPrimaryDark
        val avatarUri = item.avatarUri

        avatarLoader
            .setImageUri(avatarUri)
            .setText(item.calleeInitials)
            .setBackgroundColorRes(colorRes)
            .load()

        // The long-press handler is set in both modes and returns true, so the event is consumed.
        itemView.setOnLongClickListener {
            listener.onLogEntryLongCLicked(item.callId)
            return@setOnLongClickListener true
        }

        if (isMultipleCheckEnabled) {
            itemView.setOnClick {
                // Flipping isChecked fires the checkbox's change listener, which calls
                // onLogEntryChecked for this row.
                with(binding.checkbox) { isChecked = !isChecked }
            }

        } else {
            itemView.setOnClick {
                if (!item.isTorronorUser) {
                    listener.onGsmAndroidCallActionClicked(item.number)
                } else {
                    when {
                        // A video call is offered only for VIDEO entries when config allows video.
                        // Every other Torronor entry gets an IP call.
                        item.isTorronorUser && item.mediaType == MediaType.VIDEO && config.supportVideoCalls ->
                            listener.onVideoCallActionClicked(item.number)

                        item.isTorronorUser ->
                            listener.onIpCallActionClicked(item.number)
                    }
                }
            }

            binding.actionCallInfo.setOnClick {
                // This keeps only ASCII digits. For example, "+7 (900) 123-45-67" becomes
                // "79001234567".
                val number = item.number.filter { it in "0123456789" }

                // A contactId is passed only for Torronor users; every other number goes with a
                // null contact.
                if (item.isTorronorUser) { // только для [PlyPhone] пользователей
                    listener.onProfileClicked(
                        item.contactId,
                        number,
                        false,
                    )
                } else {
                    listener.onProfileClicked(null, number, false)
                }
            }
        }
    }

    /**
     * A null resource id hides the icon; any other id is shown as the icon.
     */
    private fun setUserStatus(statusIconResId: Int?) {
        statusIconResId?.let { binding.calleeStatusImg.setImageResource(it) }

        binding.calleeStatusImg
            .visibility = if (statusIconResId != null) View.VISIBLE else View.GONE
    }

    private fun getNameAttributeColor(): Int {
        val typedValue = TypedValue()
        // This resolves colorOnPrimary from the current theme. When that attribute resolves to a
        // colour, typedValue.data holds the packed colour int.
        context.theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        return typedValue.data
    }

    /**
     * In multiple-choice mode the checkbox takes the place of the direction icon. INVISIBLE keeps
     * the icon's layout space, so the row does not shift.
     */
    private fun handleMultipleChoiceMode(
        isMultipleChoiceEnabled: Boolean,
        currentCallId: String,
        listener: CallLogItemClickListener,
    ) = when {
        isMultipleChoiceEnabled -> {
            with(binding.callDirectionAndTypeImage) { visibility = View.INVISIBLE }
            with(binding.checkbox) {
                visibility = View.VISIBLE
                // The listener is attached before isChecked is set below. Setting the state from
                // logEntryListToDelete therefore fires onLogEntryChecked for this row whenever the
                // value changes.
                setOnCheckedChangeListener { _, isChecked ->
                    Timber.tag("CALL_LOG_DELETE").d(
                        "VH binding.checkbox.setOnCheckedChangeListener() currentCallId: " +
                            "$currentCallId, $isChecked"
                    )
                    listener.onLogEntryChecked(currentCallId, isChecked)
                }
            }

            Timber.tag("CALL_LOG_DELETE").d(
                "VH binding.checkbox.setOnCheckedChangeListener() " +
                    "currentCallId: $currentCallId, list: ${listener.logEntryListToDelete} " +
                    "isMultipleChoiceEnabled.second.contains(currentCallId): " +
                    "${listener.logEntryListToDelete.contains(currentCallId)}"
            )

            with(binding.checkbox) {
                // The checkbox state comes from the listener's pending-delete entries, so a
                // recycled view shows the right tick for the row it now holds.
                isChecked = listener.logEntryListToDelete.contains(currentCallId)
            }
            Unit
        }

        else -> {
            with(binding.callDirectionAndTypeImage) { visibility = View.VISIBLE }
            with(binding.checkbox) {
                isChecked = false; visibility = View.GONE
            }
        }
    }
}
