/*
 * Models every screen or external action the app can navigate to as a closed set of nested
 * subclasses, each holding the arguments that screen needs. Each destination has a fixed tag;
 * toString returns either the bare tag or the tag followed by encoded arguments. fromString in the
 * companion reads a subset of those strings back. Argument-free tags are matched exactly, while
 * ChatScreen, ContactScreen, NotificationsSettings and LentaScreens are matched by prefix and
 * split by helper parsers. Strings that match nothing or fail to parse give null instead of an
 * exception.
 */
package ru.mivitra.torronor.appbase.navigation

import android.content.Intent
import java.io.Serializable
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScopeType
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

/**
 * Only the nested subclasses call the private constructor, each passing its own tag. The tag
 * starts every toString result and is what fromString keys on.
 */
sealed class Destination private constructor(val tag: String) : Serializable{

    class Authentication : Destination("Authentication")

    class LanguageSelection : Destination("LanguageScreen")

    /**
     * MainScreen does not override equals, so two instances with the same flags are not equal. Its
     * flags are not encoded, and fromString does not rebuild it.
     */
    class MainScreen(val isResetLenta: Boolean = false, val isRestart: Boolean = false) :
        Destination("MainScreen")
    class ProfileScreen : Destination("ProfileScreen")
    /**
     * Destinations declared as objects are single instances. fromString hands back the same object
     * for CallScreen, BonusesScreen, FinancesScreen, PersonalCabinetScreen, SettingsScreen and
     * DialerScreen; CallLogScreen and ChatList are not parsed.
     */
    object CallScreen : Destination("CallScreen")
    object CallLogScreen : Destination("CallLog")
    object ChatList : Destination("ChatList")
    object BonusesScreen : Destination("BonusesScreen")
    object FinancesScreen : Destination("FinancesScreen")
    /**
     * The tag is spelled with a lowercase c, and fromString matches that exact spelling.
     */
    object PersonalCabinetScreen : Destination("PersonalcabinetScreen")
    object SettingsScreen : Destination("SettingsScreen")
    object DialerScreen : Destination("DialerScreen")
    class ContactScreen(val scope: ProfileScope) : Destination("ContactScreen") {

        /**
         * Encodes as tag:TYPE:id:optionalId, for example ContactScreen:CONTACT:42:7, which
         * getProfileScope splits back on colons.
         */
        override fun toString(): String = "$tag:${scope.type.name}:${scope.id}:${scope.optionalId}"

    }

    class NotificationsSettings(val scope: SettingsScope) :
        Destination("NotificationsSettings") {

        /**
         * Encodes as tag:TYPE:id using the type's name. getSettingsScope compares that field with
         * SettingsScopeType tags, so a type keeps its value on the way back only where its name
         * equals its tag; otherwise it parses as General.
         */
        override fun toString(): String = "$tag:${scope.type.name}:${scope.id}"

    }

    class ChatScreen(
        val chatId: Long,
        val startWithGsmMsg: Boolean = false,
        val additionalIntent: Intent? = null,
        val startWithInviteMsg: Boolean = false,
        val forwardMessageId: Long = -1L,
        val forwardMessageChatId: Long = -1L,
        val forwardMessageIndex: Long = -1L,
        val searchQuery: String? = null,
        val forwardMessageBody: String? = null
    ) : Destination("ChatScreen") {

        /**
         * Only chatId is encoded. fromString therefore rebuilds a ChatScreen with every other
         * parameter at its default: no intent, no search query, and forward ids of -1L.
         */
        override fun toString(): String = "$tag:$chatId"

    }

    class ChatScreenMessageToListForward(
        val chatId: Long,
        val chatList: ArrayList<ChatInfoDto>,
        val forwardMessageId: Long = -1L,
        val forwardMessageChatId: Long = -1L,
        val forwardMessageIndex: Long = -1L
    ) : Destination("ChatScreenMessageToListForward") {

        /**
         * Encodes the first chat's id rather than chatId, so toString throws
         * IndexOutOfBoundsException on an empty chatList. The text also starts with ChatScreen, so
         * fromString turns it into a plain ChatScreen for that first chat.
         */
        override fun toString(): String = "$tag:${chatList[0].chatId}"

    }

    class MainWithForwardToListIntent(
        val isRestart: Boolean = false,
        val chatList: ArrayList<ChatInfoDto>? = null,
        val forwardMessageId: Long,
        val forwardMessageChatId: Long,
        val forwardMessageIndex: Long
    ) : Destination("MainWithForwardToListIntent")

    class MainWithForwardIntent(
        val isRestart: Boolean = false,
        val chatId: Long = -1L,
        val forwardMessageId: Long,
        val forwardMessageChatId: Long,
        val forwardMessageIndex: Long,
        val forwardMessageBody: String?
    ) : Destination("MainWithForwardIntent")

    /**
     * Uses the same tag as MainWithForwardIntent, so both classes print identically and only a
     * type check tells them apart.
     */
    class MainWithForwardMultiMessagesIntent(
        val isRestart: Boolean = false,
        val chatId: Long = -1L,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>? = null
    ) : Destination("MainWithForwardIntent")

    class MainWithForwardMultipleToListIntent(
        val isRestart: Boolean = false,
        val chatList: ArrayList<ChatInfoDto>? = null,
        val forwardMessageChatId: Long,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>? = null
    ) : Destination("MainWithForwardMultipleToListIntent")

    class MainWithListShareIntent(
        val isRestart: Boolean = false,
        val chatList: ArrayList<ChatInfoDto>? = null,
        val additionalIntent: Intent? = null
    ) : Destination("MainWithListShareIntent")

    class MainWithShareIntent(
        val isRestart: Boolean = false,
        val chatId: Long = -1L,
        val additionalIntent: Intent? = null
    ) : Destination("MainWithShareIntent")

    class ChatListForwardMultiMessages(
        val chatsInfo: ArrayList<ChatInfoDto>,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>?
    ) : Destination("ChatListForwardMultiMessages") {
        // Reads element 0, so chatsInfo must be non-empty for toString to return.
        override fun toString(): String = "$tag:${chatsInfo[0].chatId}"
    }

    class ChatListSharing(
        val chatsInfo: ArrayList<ChatInfoDto>,
        val additionalIntent: Intent? = null,
        val startWithGsmMsg: Boolean = false
    ) : Destination("ChatListSharing") {
        override fun toString(): String = "$tag:${chatsInfo[0].chatId}"
    }

    class ChatScreenMultiMessages(
        val chatId: Long,
        val chatList: ArrayList<ChatInfoDto>? = null,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>?
    ) : Destination("ChatScreenMultiMessages") {

        /**
         * fromString takes the text after the last colon, so this also comes back as a plain
         * ChatScreen with the same chatId.
         */
        override fun toString(): String = "$tag:$chatId"
    }

    class GroupScreen(
        val scope: ProfileScope
    ) : Destination("GroupScreen") {

        override fun toString(): String = "$tag:${scope.type.name}:${scope.id}:${scope.optionalId}"

    }

    object AndroidSettingsScreen : Destination("AndroidSettingsScreen")

    object AndroidOpenDialer : Destination("AndroidOpenDialer")

    /**
     * No toString override, so every instance prints as the bare tag whatever contact it holds.
     */
    class AndroidEditContactScreen(
        val contactId: Long?,
        val lookupKey: String?,
        val name: String,
        val number: String?
    ) : Destination("AndroidEditContactScreen")

    class AndroidBrowserScreen(val url: String) : Destination("AndroidBrowserScreen") {
        /**
         * The url is appended unescaped and may contain colons of its own. fromString has no
         * branch for browser destinations, so these strings are not read back.
         */
        override fun toString(): String = "$tag:$url"
    }

    class BrowserScreen(val url: String) : Destination("BrowserScreen") {
        override fun toString(): String = "$tag:$url"
    }

    class OpenApp(val packageName: String, val linkToApp: String, val params: String? = null ) : Destination("OpenApp") {
        /**
         * params is left out, so two OpenApp values that differ only in params print the same.
         */
        override fun toString(): String = "$tag:$packageName:$linkToApp"
    }

    class TorronorForwardScreen(
        val message: ForwardingMessageContentDto? = null,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>? = null
    ) : Destination("TorronorForwardScreen")

    /**
     * ContactsScreen differs from ContactScreen by a lowercase s. It therefore misses the
     * ContactScreen prefix in fromString and parses to null.
     */
    class ContactsScreen : Destination("ContactsScreen")

    class RecentCallsScreen : Destination("RecentCallsScreen")

    class CreateGroupChatScreen : Destination("CreateGroupChatScreen")

    class CreatePrivateChatScreen : Destination("CreatePrivateChatScreen")

    class CreateChatBotScreen : Destination("CreateChatBotScreen")

    class CreateReactionsScreen : Destination("CreateReactionsScreen")

    class OffersFeedScreen : Destination("OffersFeedScreen")

    class NewsFeedScreen : Destination("NewsFeedScreen")

    class LentaScreens(
        val fragmentName: String? = null,
        val recyclerPosition: Int? = null,
        val scope: String? = null,
        val postIndex: Long? = null,
        val postAuthorMsisdn: String? = null,
        val imageUri: String? = null
    ) : Destination("LentaScreens") {

        override fun toString(): String {
            // Fields are joined with #, for example LentaScreens#feed#3#all#10#a#b. Null fields
            // are written as the text null.
            return tag + "#$fragmentName#$recyclerPosition#$scope#$postIndex#$postAuthorMsisdn#$imageUri"
        }

    }

    /**
     * Default encoding for subclasses that do not override toString: the bare tag.
     */
    override fun toString(): String = tag

    companion object {

        /**
         * Checks run in order and stop at the first match. Any exception from indexing or number
         * parsing is caught, so malformed input yields null.
         */
        fun fromString(str: String): Destination? {
            return try {
                when {
                    str == "LanguageScreen" -> LanguageSelection()
                    str == "ProfileScreen" -> ProfileScreen()
                    str == "Authentication" -> Authentication()
                    str == "CallScreen" -> CallScreen
                    str == "BonusesScreen" -> BonusesScreen
                    str == "FinancesScreen" -> FinancesScreen
                    str == "PersonalcabinetScreen" -> PersonalCabinetScreen
                    str == "SettingsScreen" -> SettingsScreen
                    str == "DialerScreen" -> DialerScreen
                    str.startsWith("LentaScreens") -> getLentaScreen(str)
                    // Uses the text after the last colon as the id, so ChatScreen:123 gives 123. A
                    // bare ChatScreen contains no colon, so the last element is the tag itself;
                    // toLong throws and the result is null.
                    str.startsWith("ChatScreen") -> ChatScreen(str.split(":").last().toLong())
                    str.startsWith("ContactScreen") -> ContactScreen(getProfileScope(str))
                    str.startsWith("NotificationsSettings") ->
                        NotificationsSettings(getSettingsScope(str))
                    else -> null
                }
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * Expects tag:TYPE:id with an optional fourth field. Fewer than three fields or a
         * non-numeric id throws, which fromString turns into null.
         */
        private fun getProfileScope(str: String): ProfileScope {
            val list = str.split(":")
            val type = list[1]
            val id = list[2].toLong()
            // getOrNull leaves groupId null when there is no fourth field, instead of throwing.
            val groupId = list.getOrNull(3)
            // Any type text other than the CONTACT name becomes a Group scope, and the fourth
            // field is dropped.
            return if (type == ProfileScopeType.CONTACT.name) {
                ProfileScope.Contact(id, groupId)
            } else {
                ProfileScope.Group(id)
            }
        }

        private fun getSettingsScope(str: String): SettingsScope {
            // Index 2 is read before the type is checked, so even General needs three fields. The
            // id is only converted to Long for Contact and Group.
            val id = str.split(":")[2]
            val type = str.split(":")[1]
            return when {
                type == SettingsScopeType.CONTACT.tag -> SettingsScope.Contact(id.toLong())
                type == SettingsScopeType.GROUP.tag -> SettingsScope.Group(id.toLong())
                else -> SettingsScope.General
            }
        }

    /**
     * Sits in the companion so fromString can call it. Positions follow LentaScreens.toString, so
     * LentaScreens#feed#3#all#10#a#b gives recyclerPosition 3 and postIndex 10.
     */
    private fun getLentaScreen(str: String): LentaScreens {
        // A # inside any field shifts every later position by one.
        val args = str.split("#")

        // recyclerPosition and postIndex go through toInt and toLong. If either was null and
        // written as the text null, parsing throws and fromString returns null.
        return LentaScreens(
            fragmentName = args[1],
            recyclerPosition = args[2].toInt(),
            scope = args[3],
            postIndex = args[4].toLong(),
            postAuthorMsisdn = args[5],
            imageUri = args[6]
        )
    }
}

}
