/*
 * Creates, looks up, rebuilds and deletes the app's Android notification channels: general
 * channels for calls and chat messages, a soundless channel, and custom channels per phone number
 * (msisdn) or per chat id. Callers use a prepare method to get the channel id to post under, and a
 * rebuild method after PushSettings change; rebuild deletes the old channel and creates a new one
 * with the current vibration and sound. Channel ids and names come from ChannelInfoProvider, while
 * importance, descriptions, vibration pattern and group ids come from PushConfig. Every public
 * method checks isLessThanOreoOs() first and then skips the NotificationManager, returning the
 * default channel id, null, false or nothing instead.
 */
package ru.mivitra.android.components.notifications.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import ru.mivitra.android.components.notifications.shared.di.NotificationsComponent
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.components.notifications.shared.utils.selectSoundForCallChannel
import ru.mivitra.android.components.notifications.shared.utils.selectSoundForMessageChannel
import ru.mivitra.android.components.notifications.shared.utils.isLessThanOreoOs
import ru.mivitra.calllib.di.SipCallComponent
import timber.log.Timber

/**
 * The lazy fields defer reading PushConfig and fetching the system service until a method first
 * needs them; on older systems the manager is never fetched, because each method returns before
 * touching it.
 */
class ChannelProvider internal constructor(
    private val context: Context,
    private val config: PushConfig,
    private val channelInfoProvider: ChannelInfoProvider,
    private val notificationsConfig: NotificationsComponent.Config,
    private val ringtoneConfig: SipCallComponent.Config
) {
    private val channelInfo: PushConfig.NotificationChannelInfo by lazy {
        config.notificationChannelInfo
    }

    private val groupInfo: PushConfig.NotificationGroupInfo by lazy {
        config.notificationGroupInfo
    }

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Deletes every channel the manager lists for this app, general, silent and custom alike.
     * After this, general prepare calls fall back to the default id, custom ones give null, and
     * prepareSilentChannel builds its channel again.
     */
    fun removeChannels() {
        Timber.tag("Notifications").d("remove channels")
        if (isLessThanOreoOs()) {
            return
        }

        Timber.tag("Notifications").d("remove channels -> action")
        for (currentChannel in notificationManager.notificationChannels) {
            notificationManager.deleteNotificationChannel(currentChannel.id)
        }
    }

    /**
     * Returns the id of the existing in-call general channel, or the configured default id when
     * none exists. It never creates the channel, so it is only found after
     * rebuildIncallGeneralChannel has run.
     */
    fun prepareIncallGeneralChannel(): String {
        Timber.tag("Notifications").d("prepare channel -> incall general")
        if (isLessThanOreoOs()) {
            return channelInfo.defaultChannelId
        }

        val channelId = channelInfoProvider.getIncallGeneralChannelId()
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id ?: channelInfo.defaultChannelId
    }

    /**
     * Returns the freshly created channel, or null on older systems, where no channel object is
     * made.
     */
    fun rebuildIncallGeneralChannel(settings: PushSettings): NotificationChannel? {
        Timber.tag("Notifications").d("rebuild channel -> incall general channel")
        if (isLessThanOreoOs()) {
            return null
        }

        Timber.tag("Notifications").d("rebuild channel -> incall general channel :: action")
        removeIncallGeneralChannel()
        return buildIncallGeneralChannel(settings)
    }

    private fun removeIncallGeneralChannel() {
        val channelId = channelInfoProvider.getIncallGeneralChannelId()
        notificationManager.deleteNotificationChannel(channelId)
    }

    private fun buildIncallGeneralChannel(settings: PushSettings): NotificationChannel {
        // Removal finds the old id through getIncallGeneralChannelId, while creation takes one
        // from generateIncallGeneralChannelId. Android restores a deleted channel's user settings
        // when a channel is created again under the same id, so a separate id lets the new sound
        // and vibration apply. prepareIncallGeneralChannel finds the rebuilt channel only if the
        // get call then returns the generated id.
        val channelId = channelInfoProvider.generateIncallGeneralChannelId()
        val channelName = channelInfoProvider.getIncallGeneralChannelName()
        val channel = NotificationChannel(
            channelId,
            channelName,
            channelInfo.incallGeneralImportance
        ).apply {
            group = groupInfo.generalGroupId
            description = channelInfo.incallGeneralDescription
            vibrationPattern = channelInfo.patternVibration
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
            // This must come after vibrationPattern: setting a non-empty pattern turns vibration
            // on, so this order lets settings.vibrate = false turn it back off.
            enableVibration(settings.vibrate)

            // Call channels pass the SIP library's defaultRingtoneUri to the sound helper, while
            // message channels pass the one from notificationsConfig.
            selectSoundForCallChannel(notificationsConfig.fileProviderAuthority,
                ringtoneConfig.defaultRingtoneUri,
                settings,
                context
            )
        }

        // Once created, the system keeps this sound, vibration and importance; creating again
        // under the same id only updates name and description, which is why settings changes go
        // through delete and rebuild.
        notificationManager.createNotificationChannel(channel)

        return channel
    }

    // region chat msg general channel

    fun prepareChatMsgGeneralChannel(): String {
        Timber.tag("Notifications").d("prepare channel -> chat msg general")
        if (isLessThanOreoOs()) {
            return channelInfo.defaultChannelId
        }

        Timber.tag("Notifications").d("prepare channel -> chat msg general :: action")
        // Same lookup as the in-call general channel: a missing channel yields the default id,
        // never null.
        val channelId = channelInfoProvider.getChatMsgGeneralChannelId()
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id ?: channelInfo.defaultChannelId
    }

    fun rebuildChatMsgGeneralChannel(settings: PushSettings): NotificationChannel? {
        Timber.tag("Notifications").d("rebuild channel -> chat msg general")
        if (isLessThanOreoOs()) {
            return null
        }

        Timber.tag("Notifications").d("rebuild channel -> chat msg general :: action")
        // Same order as the in-call general path: delete under the id from get, then build under
        // the id from generate.
        removeChatMsgGeneralChannel()
        return buildChatMsgGeneralChannel(settings)
    }

    private fun removeChatMsgGeneralChannel() {
        val channelId = channelInfoProvider.getChatMsgGeneralChannelId()
        notificationManager.deleteNotificationChannel(channelId)
    }

    private fun buildChatMsgGeneralChannel(settings: PushSettings): NotificationChannel {
        val channelId = channelInfoProvider.generateChatMsgGeneralChannelId()
        val channelName = channelInfoProvider.getChatMsgGeneralChannelName()
        val channel = NotificationChannel(
            channelId,
            channelName,
            channelInfo.chatMsgGeneralImportance
        ).apply {
            // Placed in the general group with the chat message general importance and
            // description; only the sound source differs from the in-call general channel.
            group = groupInfo.generalGroupId
            description = channelInfo.chatMsgGeneralDescription
            vibrationPattern = channelInfo.patternVibration
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
            enableVibration(settings.vibrate)

            selectSoundForMessageChannel(notificationsConfig.fileProviderAuthority,
                notificationsConfig.defaultRingtoneUri,
                settings,
                context
            )
        }

        notificationManager.createNotificationChannel(channel)

        return channel
    }

    // endregion

    // region silent channel

    fun prepareSilentChannel(): String {
        if (isLessThanOreoOs()) {
            return channelInfo.defaultChannelId
        }

        // The channel is built only when missing, so repeated calls reuse the first one and keep
        // any changes the user made to it.
        val exist = notificationManager.notificationChannels.any { it.id == SILENT_CHANNEL_ID }
        if (!exist) {
            buildSilentChannel()
        }
        return SILENT_CHANNEL_ID
    }

    /**
     * The id, name and importance are fixed here, not taken from ChannelInfoProvider or
     * PushConfig. setSound(null, null) removes the sound, and since no vibration pattern is set
     * and enableVibration is never called, the channel stays at the platform default of no
     * vibration. The description reuses the chat message general text.
     */
    private fun buildSilentChannel(): NotificationChannel {
        val channel = NotificationChannel(
            SILENT_CHANNEL_ID,
            "Silent channel",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            group = groupInfo.generalGroupId
            description = channelInfo.chatMsgGeneralDescription
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            setSound(null, null)
        }

        notificationManager.createNotificationChannel(channel)

        return channel
    }

    // endregion

    // region incall custom channel

    fun prepareIncallCustomChannel(msisdn: String): String? {
        Timber.tag("Notifications").d("prepare channel -> incall custom (msisdn = $msisdn)")
        if (isLessThanOreoOs()) {
            return channelInfo.defaultChannelId
        }

        val channelId = channelInfoProvider.getIncallCustomChannelId(msisdn)
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id
    }

    /**
     * Deletes and recreates the per-number call channel; the ids follow the get-then-generate
     * pattern of the general rebuild.
     */
    fun rebuildIncallCustomChannel(settings: PushSettings, msisdn: String): NotificationChannel? {
        Timber.tag("Notifications").d("rebuild channel -> incall custom")
        if (isLessThanOreoOs()) {
            return null
        }

        Timber.tag("Notifications").d("rebuild channel -> incall custom :: action")
        removeIncallCustomChannel(msisdn)
        return buildIncallCustomChannel(settings, msisdn)
    }

    /**
     * Public, so callers can drop one number's channel directly; rebuildIncallCustomChannel also
     * uses it for its delete step.
     */
    fun removeIncallCustomChannel(msisdn: String) {
        if (isLessThanOreoOs()) {
            return
        }

        val channelId = channelInfoProvider.getIncallCustomChannelId(msisdn)
        notificationManager.deleteNotificationChannel(channelId)
    }

    private fun buildIncallCustomChannel(
        settings: PushSettings,
        msisdn: String
    ): NotificationChannel {
        // Id and name are derived from msisdn by the provider, giving one channel per number. It
        // goes into the in-call group with the in-call importance and description, not the general
        // ones.
        val channelId = channelInfoProvider.generateIncallCustomChannelId(msisdn)
        val channelName = channelInfoProvider.getIncallCustomChannelName(msisdn)
        val channel = NotificationChannel(
            channelId,
            channelName,
            channelInfo.incallImportance
        ).apply {
            group = groupInfo.incallGroupId
            description = channelInfo.incallDescription
            vibrationPattern = channelInfo.patternVibration
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
            enableVibration(settings.vibrate)

            selectSoundForCallChannel(notificationsConfig.fileProviderAuthority,
                ringtoneConfig.defaultRingtoneUri,
                settings,
                context
            )
        }

        notificationManager.createNotificationChannel(channel)

        return channel
    }

    // endregion

    // region chat msg custom channel

    fun isExistChatMsgCustomChannel(msisdn: String): Boolean {
        Timber.tag("Notifications").d("is exist channel -> chat msg custom (msisdn = $msisdn)")
        if (isLessThanOreoOs()) {
            return false
        }

        val channelId = channelInfoProvider.getChatMsgCustomChannelId(msisdn)
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id != null
    }

    /**
     * Null means no channel exists for this number; on older systems the default id is returned
     * instead.
     */
    fun prepareChatMsgCustomChannel(msisdn: String): String? {
        Timber.tag("Notifications").d("prepare channel -> chat msg custom (msisdn = $msisdn)")
        if (isLessThanOreoOs()) {
            return channelInfo.defaultChannelId
        }

        val channelId = channelInfoProvider.getChatMsgCustomChannelId(msisdn)
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id
    }

    /**
     * Removes the existing chat channel for msisdn, then builds a new one from settings.
     */
    fun rebuildChatMsgCustomChannel(settings: PushSettings, msisdn: String): NotificationChannel? {
        Timber.tag("Notifications").d("rebuild channel -> chat msg custom")
        if (isLessThanOreoOs()) {
            return null
        }

        Timber.tag("Notifications").d("rebuild channel -> chat msg custom :: action")
        removeChatMsgCustomChannel(msisdn)
        return buildChatMsgCustomChannel(settings, msisdn)
    }

    fun removeChatMsgCustomChannel(msisdn: String) {
        if (isLessThanOreoOs()) {
            return
        }

        val channelId = channelInfoProvider.getChatMsgCustomChannelId(msisdn)
        notificationManager.deleteNotificationChannel(channelId)
    }

    private fun buildChatMsgCustomChannel(
        settings: PushSettings,
        msisdn: String
    ): NotificationChannel {
        // Chat channels keyed by msisdn go into the chat message group with the chat message
        // importance and description, and use the message sound helper.
        val channelId = channelInfoProvider.generateChatMsgCustomChannelId(msisdn)
        val channelName = channelInfoProvider.getChatMsgCustomChannelName(msisdn)
        val channel = NotificationChannel(
            channelId,
            channelName,
            channelInfo.chatMsgImportance
        ).apply {
            group = groupInfo.chatMsgGroupId
            description = channelInfo.chatMsgDescription
            vibrationPattern = channelInfo.patternVibration
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
            enableVibration(settings.vibrate)

            selectSoundForMessageChannel(notificationsConfig.fileProviderAuthority,
                notificationsConfig.defaultRingtoneUri,
                settings,
                context
            )
        }

        notificationManager.createNotificationChannel(channel)

        return channel
    }

    /**
     * Overload keyed by chat id instead of phone number. The ids come from the provider's Long
     * overloads, so each chatId has its own channel, looked up and rebuilt only through these
     * methods.
     */
    fun isExistChatMsgCustomChannel(chatId: Long): Boolean {
        Timber.tag("Notifications").d("is exist channel -> chat msg custom (chatId = $chatId)")
        if (isLessThanOreoOs()) {
            return false
        }

        val channelId = channelInfoProvider.getChatMsgCustomChannelId(chatId)
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id != null
    }

    /**
     * As with the msisdn variant: null when missing, the default id on older systems.
     */
    fun prepareChatMsgCustomChannel(chatId: Long): String? {
        Timber.tag("Notifications").d("prepare channel -> chat msg custom (chatId = $chatId)")
        if (isLessThanOreoOs()) {
            return channelInfo.defaultChannelId
        }

        val channelId = channelInfoProvider.getChatMsgCustomChannelId(chatId)
        val channel = notificationManager.getNotificationChannel(channelId)
        return channel?.id
    }

    /**
     * Same delete-then-build sequence as the msisdn rebuild, using the chatId overloads at each
     * step.
     */
    fun rebuildChatMsgCustomChannel(settings: PushSettings, chatId: Long): NotificationChannel? {
        Timber.tag("Notifications").d("rebuild channel -> chat msg custom")
        if (isLessThanOreoOs()) {
            return null
        }

        Timber.tag("Notifications").d("rebuild channel -> chat msg custom :: action")
        removeChatMsgCustomChannel(chatId)
        return buildChatMsgCustomChannel(settings, chatId)
    }

    /**
     * Skipped on older systems; otherwise deletes under the provider's current id for chatId.
     */
    fun removeChatMsgCustomChannel(chatId: Long) {
        if (isLessThanOreoOs()) {
            return
        }

        val channelId = channelInfoProvider.getChatMsgCustomChannelId(chatId)
        notificationManager.deleteNotificationChannel(channelId)
    }

    /**
     * Identical settings to the msisdn chat channel; only the id and name come from the chatId
     * overloads of the provider.
     */
    private fun buildChatMsgCustomChannel(settings: PushSettings, chatId: Long): NotificationChannel {
        val channelId = channelInfoProvider.generateChatMsgCustomChannelId(chatId)
        val channelName = channelInfoProvider.getChatMsgCustomChannelName(chatId)
        val channel = NotificationChannel(
            channelId,
            channelName,
            channelInfo.chatMsgImportance
        ).apply {
            group = groupInfo.chatMsgGroupId
            description = channelInfo.chatMsgDescription
            vibrationPattern = channelInfo.patternVibration
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            enableLights(true)
            enableVibration(settings.vibrate)

            selectSoundForMessageChannel(notificationsConfig.fileProviderAuthority,
                notificationsConfig.defaultRingtoneUri,
                settings,
                context
            )
        }

        notificationManager.createNotificationChannel(channel)

        return channel
    }

    // endregion

    companion object {
        /**
         * Constant id, not generated, so prepareSilentChannel finds the same channel on every call
         * and across process restarts; removeChannels still deletes it along with the rest.
         */
        const val SILENT_CHANNEL_ID = "SILENT_CHANNEL"
    }
}
