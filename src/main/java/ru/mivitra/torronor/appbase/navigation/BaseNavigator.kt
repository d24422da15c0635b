/*
 * Turns each Destination into an Android Intent and starts it from the held activity, testing
 * destination types in order so the first matching branch wins. In-app screens such as chats,
 * contacts, settings and the browser open on top of the current activity. Routes that go to the
 * main screen or to a new root (language, registration) target mainIntentClass or a fixed
 * activity, then finish the current one. With isRestart, they also replace the whole task.
 * External routes hand the Intent to the system, and a destination that matches no branch is only
 * logged and shown in a toast.
 */
package ru.mivitra.torronor.appbase.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import java.io.File
import java.io.Serializable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.torronor.appbase.navigation.intents.IntentHelper
import ru.mivitra.torronor.appbase.ui.CallActivity
import ru.mivitra.torronor.appbase.ui.ChatActivity
import ru.mivitra.torronor.appbase.ui.ContactActivity
import ru.mivitra.torronor.appbase.ui.DialerActivity
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.ui.NotificationsSettingsActivity
import ru.mivitra.torronor.appbase.ui.RegistrationActivity
import ru.mivitra.torronor.appbase.ui.SettingsActivity
import ru.mivitra.torronor.appbase.ui.browser.BrowserActivity
import ru.mivitra.torronor.appbase.ui.forward.TorronorForwardActivity
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

import timber.log.Timber

/**
 * The subclass supplies the activity, which serves both as the Context for every Intent and as the
 * screen finished by root-changing routes, and mainIntentClass, which receives every chat-list,
 * share and forward route that has an action string.
 */
abstract class BaseNavigator(
    private val activity: Activity,
    private val mainIntentClass: Class<out Any?>
) : AppNavigator {
    /**
     * Nothing is returned. Only the AndroidBrowserScreen and OpenApp branches catch failures, so
     * an exception from startActivity in any other branch reaches the caller. Branches that call
     * finish() do so after startActivity, so the current screen leaves the back stack only once
     * the next one is requested.
     */
    override fun navigate(destination: Destination) {
        // Every field is written even when unset, under keys with the
        // "ru.mivitra.torronor.ui.ChatActivity." prefix. Main-class routes use the shorter
        // "ru.mivitra.torronor." prefix, so a key cannot be moved between the two targets
        // unchanged. NO_ANIMATION suppresses the transition.
        if (destination is Destination.ChatScreen) {
            activity.startActivity(
                Intent(activity, ChatActivity::class.java)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHAT_ID", destination.chatId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_START_WITH_GSM_MSG", destination.startWithGsmMsg)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_ADDITIONAL_INTENT", destination.additionalIntent)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_START_WITH_INVITE_MSG", destination.startWithInviteMsg)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_ID", destination.forwardMessageId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.forwardMessageChatId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_INDEX", destination.forwardMessageIndex)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_BODY", destination.forwardMessageBody)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_SEARCH_QUERY", destination.searchQuery)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        } else if (destination is Destination.ChatScreenMultiMessages) {
            // The casts to Serializable make the lists use the Serializable putExtra overload; a
            // list whose runtime type is not Serializable throws ClassCastException here.
            activity.startActivity(
                Intent(activity, ChatActivity::class.java)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHAT_ID", destination.chatId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHATS_LIST", destination.chatList as Serializable)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGES_LIST", destination.forwardingMessages as Serializable)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        } else if (destination is Destination.ChatList) {
            Timber.tag("ONBACKPRESSED").d("BaseNavigation is Destination.ChatList")
            // ChatList carries no extras; the action alone tells the main class which screen to
            // show.
            val intent: Intent = Intent(
                activity, mainIntentClass
            ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // This action differs from the one used for ChatListSharing below only by the word
            // INTENT_GO_TO versus INTENT_TO, so the receiver must compare the full strings.
            intent.setAction("ru.mivitra.torronor.ACTION_INTENT_GO_TO_CHATLIST")
            activity.startActivity(intent)
        } else if (destination is Destination.ChatListSharing) {
            // Sharing to a chosen list of chats goes through the main class, not ChatActivity, and
            // the current screen stays on the back stack.
            val intent = Intent(
                activity, mainIntentClass
            )
                .putExtra("ru.mivitra.torronor.EXTRA_START_WITH_GSM_MSG", destination.startWithGsmMsg)
                .putExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST", destination.chatsInfo as Serializable)
                .putExtra("ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT", destination.additionalIntent)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            intent.setAction("ru.mivitra.torronor.ACTION_INTENT_TO_CHATLIST")
            activity.startActivity(intent)
        } else if (destination is Destination.ChatScreenMessageToListForward) {
            // One message is forwarded into a list of chats, identified by message id, source chat
            // id and index, all read by ChatActivity.
            activity.startActivity(
                Intent(activity, ChatActivity::class.java)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHAT_ID", destination.chatId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_CHATS_LIST", destination.chatList as Serializable)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_ID", destination.forwardMessageId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.forwardMessageChatId)
                    .putExtra("ru.mivitra.torronor.ui.ChatActivity.EXTRA_FORWARD_MESSAGE_INDEX", destination.forwardMessageIndex)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        } else if (destination is Destination.ChatListForwardMultiMessages) {
            // The lists are stored as Serializable here, while MainWithForwardMultipleToListIntent
            // sends the same action with parcelable array lists and finishes the activity, so the
            // receiver sees one action with two storage forms.
            val intent = Intent(
                activity, mainIntentClass
            )
                .putExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST", destination.chatsInfo as Serializable)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST", destination.forwardingMessages as Serializable)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            intent.setAction("ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE_TO_LIST")
            activity.startActivity(intent)
        } else if (destination is Destination.LanguageSelection) {
            // LanguageSelection and Authentication start their screen and finish the current one,
            // so Back does not return to it.
            activity.startActivity(
                Intent(activity, LanguageSelectorActivity::class.java)
            )
            activity.finish()
        } else if (destination is Destination.Authentication) {
            activity.startActivity(
                Intent(activity, RegistrationActivity::class.java)
            )
            activity.finish()
        } else if (destination is Destination.MainScreen) {
            // Without isRestart this intent has no flags, so the main activity is launched by the
            // usual rules for its launch mode.
            val intent = Intent(activity, mainIntentClass)
            // The key uses the "ru.mivitra.tmchat" prefix, not "ru.mivitra.torronor", so the
            // receiver must read this exact key.
            intent.putExtra("ru.mivitra.tmchat.EXTRA_RESET_LENTA", destination.isResetLenta)
            // setFlags replaces any flags already set rather than adding to them. NEW_TASK
            // together with CLEAR_TASK clears the existing task, so the main activity becomes its
            // only activity.
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.MainWithShareIntent) {
            // Share to a single chat; the caller's original intent travels inside
            // EXTRA_ADDITIONAL_INTENT.
            Timber.d("Destination.MainWithShareIntent: %s", destination.additionalIntent)
            // The current time in milliseconds gives each share a distinct id even when every
            // other extra is equal. For example, two shares made 5 ms apart carry ids that differ
            // by 5.
            val intent = Intent(activity, mainIntentClass)
                .setAction("ru.mivitra.torronor.ACTION_SHARE")
                .putExtra("ru.mivitra.torronor.EXTRA_CHAT_ID", destination.chatId)
                .putExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", System.currentTimeMillis())
                .putExtra("ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT", destination.additionalIntent)
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.MainWithListShareIntent) {
            Timber.d("Destination.MainWithListShareIntent: %s", destination.additionalIntent)
            // putParcelableArrayListExtra needs chatList to be an ArrayList of Parcelable, unlike
            // the Serializable casts used by the non-finishing list routes.
            val intent = Intent(activity, mainIntentClass)
                .setAction("ru.mivitra.torronor.ACTION_SHARE_TO_LIST")
                .putParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST", destination.chatList)
                .putExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", System.currentTimeMillis())
                .putExtra("ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT", destination.additionalIntent)
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.MainWithForwardIntent) {
            // A single message is forwarded to one chat through the main class, with the same
            // restart handling as the share routes.
            val intent = Intent(
                activity, mainIntentClass
            )
                .setAction("ru.mivitra.torronor.ACTION_FORWARD")
                .putExtra("ru.mivitra.torronor.EXTRA_CHAT_ID", destination.chatId)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID", destination.forwardMessageId)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.forwardMessageChatId)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX", destination.forwardMessageIndex)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_BODY", destination.forwardMessageBody)
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.MainWithForwardMultiMessagesIntent) {
            // Multiple messages are forwarded to one chat; the source chat is not sent separately
            // and must come from the messages themselves.
            val intent = Intent(
                activity, mainIntentClass
            )
                .setAction("ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE")
                .putExtra("ru.mivitra.torronor.EXTRA_CHAT_ID", destination.chatId)
                .putParcelableArrayListExtra(
                    "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST",
                    destination.forwardingMessages
                )
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.MainWithForwardToListIntent) {
            // One message is forwarded to many chats. Unlike the single-chat forward, no message
            // body extra is added.
            val intent = Intent(
                activity, mainIntentClass
            )
                .setAction("ru.mivitra.torronor.ACTION_FORWARD_TO_LIST")
                .putParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST", destination.chatList)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID", destination.forwardMessageId)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.forwardMessageChatId)
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX", destination.forwardMessageIndex)
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.MainWithForwardMultipleToListIntent) {
            // Many messages are forwarded to many chats. A forwardMessageChatId is sent alongside
            // the list, but no single message id is.
            val intent = Intent(
                activity, mainIntentClass
            )
                .setAction("ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE_TO_LIST")
                .putParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST", destination.chatList)
                .putParcelableArrayListExtra(
                    "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST",
                    destination.forwardingMessages
                )
                .putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.forwardMessageChatId)
            if (destination.isRestart) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } else if (destination is Destination.ContactScreen) {
            // ContactScreen and GroupScreen both open ContactActivity and differ only in the scope
            // they pass to createIntent.
            val intent = ContactActivity.createIntent(activity, destination.scope)
            activity.startActivity(intent)
        } else if (destination is Destination.GroupScreen) {
            val intent = ContactActivity.createIntent(activity, destination.scope)
            activity.startActivity(intent)
        } else if (destination is Destination.NotificationsSettings) {
            // NotificationsSettingsActivity builds its own intent from the scope.
            val intent = NotificationsSettingsActivity.createIntent(activity, destination.scope)
            activity.startActivity(intent)
        } else if (destination == Destination.CallScreen) {
            // This branch compares with == instead of is, so it matches only a destination equal
            // to Destination.CallScreen.
            val intent = Intent(activity, CallActivity::class.java)
            activity.startActivity(intent)
        } else if (destination is Destination.BrowserScreen) {
            // This is the in-app browser; the URL is passed as an extra and not as intent data.
            val intent = Intent(activity, BrowserActivity::class.java).apply {
                putExtra("ru.mivitra.torronor.ARG_KEY_BROWSER_URL", destination.url)
            }
            activity.startActivity(intent)
        } else if (destination is Destination.AndroidBrowserScreen) {
            try {
                // The system browser is reached through ACTION_VIEW. Uri.parse does not validate
                // the URL, so a failure, such as no app handling the link, surfaces from
                // startActivity. That error is caught as Throwable and only logged, and the user
                // stays on the current screen.
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(destination.url)
                activity.startActivity(browserIntent)
            } catch (t: Throwable) {
                Timber.tag("NAVIGATOR").e("Failed to navigate AndroidBrowserScreen, " + t.localizedMessage)
            }
        } else if (destination is Destination.AndroidSettingsScreen) {
            // This opens the system details page for this app through a "package:<packageName>"
            // URI. NEW_TASK opens it in its own task.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.startActivity(intent)
        } else if (destination is Destination.AndroidEditContactScreen) {
            // An existing contact is edited only when both contactId and lookupKey are non-null.
            // If either is missing, an insert intent is built with the name and number, so a
            // half-known contact is added as a new entry.
            val intent =
                if (destination.contactId != null && destination.lookupKey != null) {
                    IntentHelper.createEditContactIntent(
                        destination.contactId!!,
                        destination.lookupKey!!
                    )
                } else {
                    IntentHelper.createInsertContactIntent(destination.name, destination.number)
                }
            activity.startActivity(intent)
        } else if (destination is Destination.SettingsScreen) {
            activity.startActivity(
                Intent(activity, SettingsActivity::class.java)
            )
        } else if (destination is Destination.AndroidOpenDialer) {
            // ACTION_DIAL with no data opens the system dialer with no number filled in; NEW_TASK
            // opens it in its own task.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else if (destination is Destination.DialerScreen) {
            // DialerActivity is the app's own dialer, separate from the system one opened by
            // AndroidOpenDialer.
            val intent = Intent(activity, DialerActivity::class.java)
            activity.startActivity(intent)
        } else if (destination is Destination.TorronorForwardScreen) {
            // A single message takes precedence over forwardingMessages. When the message is null
            // and the list is null or empty, the activity is started with no extras.
            val intentForward = Intent(
                activity, TorronorForwardActivity::class.java
            )
            if (destination.message != null) {
                Timber.tag("TAG_FORWARD").d("is Destination.TorronorForwardScreen type: %s", destination.message!!.fileType)
                // A null fileType is treated as UNDEFINED, so the message body is forwarded as
                // text, and "UNDEFINED" is also what EXTRA_FORWARD_MESSAGE_TYPE carries.
                val type = destination.message!!.fileType ?: MessageFileType.UNDEFINED
                when (type) {
                    MessageFileType.BINARY -> {
                        // For binary files, fileName itself is parsed into the intent data.
                        intentForward.data = Uri.parse(destination.message!!.fileName)
                    }

                    MessageFileType.AUDIO, MessageFileType.VIDEO, MessageFileType.IMAGE -> {
                        val file =
                            if (destination.message!!.filePreviewLocalPath.isNullOrEmpty()) destination.message!!.fileLocalPath else destination.message!!.filePreviewLocalPath
                        intentForward.data = Uri.fromFile(File(file))
                    }

                    MessageFileType.UNDEFINED -> {
                        intentForward.putExtra(
                            "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_BODY",
                            destination.message!!.body
                        )
                    }

                    else -> {}
                }
                // These extras are added for every single-message type, including types caught by
                // the empty else branch, which set no data or body.
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_TYPE", "ru.mivitra.torronor.EXTRA_FORWARD_SINGLE_TYPE")
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_TYPE", type.toString())
                // The Serializable casts select the Serializable putExtra overload for localId,
                // domainMentionsScope and messageIndex.
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID", destination.message!!.localId as Serializable)
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.message!!.chatId)
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MENTION_SCOPE", destination.message!!.domainMentionsScope as Serializable)
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX", destination.message!!.messageIndex as Serializable)
            } else if (destination.forwardingMessages != null && destination.forwardingMessages!!.isNotEmpty()) {
                // The multiple case stores the message type as the Serializable
                // MessageContentType.MESSAGES_LIST, while the single case stores a String. The
                // receiver has to read EXTRA_FORWARD_MESSAGE_TYPE according to EXTRA_FORWARD_TYPE.
                Timber.tag("TAG_FORWARD").d("is Destination.TorronorForwardScreen messages: %s", destination.forwardingMessages)
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_TYPE", "ru.mivitra.torronor.EXTRA_FORWARD_MULTIPLE_TYPE")
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_TYPE", MessageContentType.MESSAGES_LIST as Serializable)
                // The source chat id comes from the first message only.
                intentForward.putExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", destination.forwardingMessages!![0].chatId)
                intentForward.putParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST", destination.forwardingMessages)
            }
            activity.startActivity(intentForward)
        } else if (destination is Destination.OpenApp) {
            try {
                // With no params, the app is started through its launcher entry. With params, the
                // string is opened as a VIEW URI, and setPackage limits the intent to that package
                // so no other app can handle it.
                if (destination.params.isNullOrEmpty()) {
                    // getLaunchIntentForPackage returns null when the package has no launch
                    // activity, and the safe call then skips adding the category and action.
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage(destination.packageName)
                        ?.apply {
                            addCategory(Intent.CATEGORY_LAUNCHER)
                            action = Intent.ACTION_MAIN
                        }
                    activity.startActivity(launchIntent)
                } else {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(destination.params)).apply {
                            setPackage(destination.packageName)
                        }
                    )
                }
            } catch (e: Exception) {
                // Any Exception, such as ActivityNotFoundException when the package is not
                // installed, shows a toast and falls back to opening linkToApp in the system
                // browser. That recursive call catches its own failures, so the fallback ends
                // there.
                Toast.makeText(activity, "No app", Toast.LENGTH_LONG).show()
                navigate(Destination.AndroidBrowserScreen(destination.linkToApp))
            }
        } else {
            // Any destination type without a branch is only logged and shown to the user by its
            // tag; nothing is started and the activity is not finished.
            Timber.e("Navigate to " + destination.tag + " not implemented yet...n")
            Toast.makeText(activity, "Navigate to " + destination.tag + " not implemented yet..", Toast.LENGTH_LONG)
                .show()
        }
    }
}
