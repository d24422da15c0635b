/*
 * Turns share and forward intents into navigation Destinations wrapped in a Single. Each public
 * method reads its extras and writes the intent's share id to general settings under a fixed key.
 * It then either builds the Destination on the io scheduler or returns an error Single when the
 * required chat id or chat list is missing. Only destinationByIntent reads the stored id back,
 * comparing it with the intent's id to decide whether to pass the additional intent along.
 * Settings reads and writes block until the provider finishes.
 */
package ru.mivitra.torronor.appbase.interactors

import android.content.Intent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.appbase.navigation.Destination
import timber.log.Timber

class ShareInteractor (
	private val settingsProvider: SettingsProvider
) {

	fun destinationByIntent(intent: Intent): Single<Destination.ChatScreen> {

		Timber.tag("APP.LIFEBASEACTIVITY").d("destinationByIntent()")
		// A missing chat id extra reads as -1, which the when below turns into an error Single.
		val chatId: Long = intent.getLongExtra("ru.mivitra.torronor.EXTRA_CHAT_ID", -1)
		// The share id is compared as a string, and an intent without one gives "0".
		val shareId: String = intent.getLongExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", 0).toString()

		return when (chatId) {
			-1L -> {
					Single.error(IllegalStateException("Unable to handle share intent without chat id."))
			}
			else -> {
				Single.fromCallable {
					// If the stored id is "41" and the intent carries 42, "42" is new, so it is
					// saved and the chat opens with the additional intent. If the same intent
					// arrives again, "42" equals "42" and the ChatScreen is built without it.
					if (getIdFromSettings() != shareId) {
						Timber.tag("APP.LIFEBASEACTIVITY").d("idFromSettings != shareId")
						saveIdToSettings(shareId)
						val additionalIntent: Intent? = intent.getParcelableExtra("ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT")
						Destination.ChatScreen(chatId, additionalIntent = additionalIntent)
					} else {
						Timber.tag("APP.LIFEBASEACTIVITY").d("ELSE")
						Destination.ChatScreen(chatId)
					}
				}
					.subscribeOn(Schedulers.io())
			}
		}
	}

	/**
	 * Requires a chat id, like destinationByIntent, but never reads the stored id. The forwarded
	 * chats and messages may be null and are passed through unchanged.
	 */
	fun destinationForwardMultiMessagesByIntent(intent: Intent): Single<Destination.ChatScreenMultiMessages> {

		Timber.tag("APP.LIFEBASEACTIVITY").d("destinationForwardMultiMessagesByIntent()")
		val chatId: Long = intent.getLongExtra("ru.mivitra.torronor.EXTRA_CHAT_ID", -1)
		val listForwardChatIds: ArrayList<ChatInfoDto>? = intent.getParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST")
		val listForwardMessages: ArrayList<ForwardingMessageContentDto>? = intent.getParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST")
		val shareId: String = intent.getLongExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", 0).toString()
		// This write runs on the calling thread as soon as the method is called, before any
		// subscription, and it also runs when chatId is -1.
		saveIdToSettings(shareId)

		return when (chatId) {
			-1L -> {
				Single.error(IllegalStateException("destinationForwardMultiMessagesByIntent() Unable to handle share intent without chat id."))
			}
			else -> {
				Single.fromCallable {
					Timber.tag("APP.LIFEBASEACTIVITY").d("idFromSettings != shareId")
					saveIdToSettings(shareId)
					Destination.ChatScreenMultiMessages(chatId, listForwardChatIds, listForwardMessages)
				}
					.subscribeOn(Schedulers.io())
			}
		}
	}

	fun destinationForwardListByIntent(intent: Intent): Single<Destination.ChatScreenMessageToListForward> {

		Timber.tag("APP.LIFEBASEACTIVITY").d("destinationForwardListByIntent()")
		val chatId: Long = intent.getLongExtra("ru.mivitra.torronor.EXTRA_CHAT_ID", -1)
		val chatList: ArrayList<ChatInfoDto>? = intent.getParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST")
		val shareId: String = intent.getLongExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", 0).toString()
		saveIdToSettings(shareId)

		// Missing forward message id, message chat id or index extras each default to -1 and are
		// passed on unchanged.
		val forwardMessageId: Long = intent.getLongExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID", -1)
		val forwardMessageChatId: Long = intent.getLongExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", -1)
		val adapterPosition: Long = intent.getLongExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX", -1)

		// when(false) takes the first branch only when isNullOrEmpty() is false, meaning the chat
		// list has at least one entry. chatId itself is not checked here.
		return when (false) {
			(chatList.isNullOrEmpty()) -> {
				Single.fromCallable {
					Timber.tag("APP.LIFEBASEACTIVITY").d("idFromSettings != shareId")
					saveIdToSettings(shareId)
					Destination.ChatScreenMessageToListForward(chatId, chatList, forwardMessageId, forwardMessageChatId, adapterPosition)
				}
					.subscribeOn(Schedulers.io())
			}
			else -> {
				Single.error(IllegalStateException("Unable to handle share intent without chat id."))
			}
		}
	}

	/**
	 * Needs only a non-empty chat list. There is no chat id, and the message list may be null.
	 */
	fun destinationForwardListMultiMessagesByIntent(intent: Intent): Single<Destination.ChatListForwardMultiMessages> {

		Timber.tag("APP.LIFEBASEACTIVITY").d("destinationForwardListMultiMessagesByIntent()")
		val chatList: ArrayList<ChatInfoDto>? = intent.getParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST")
		val listForwardMessages: ArrayList<ForwardingMessageContentDto>? = intent.getParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST")
		val shareId: String = intent.getLongExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", 0).toString()
		saveIdToSettings(shareId)

		return when (false) {
			(chatList.isNullOrEmpty()) -> {
				Single.fromCallable {
					Timber.tag("APP.LIFEBASEACTIVITY").d("idFromSettings != shareId")
					saveIdToSettings(shareId)
					Destination.ChatListForwardMultiMessages(chatList, listForwardMessages)
				}
					.subscribeOn(Schedulers.io())
			}
			else -> {
				Single.error(IllegalStateException("Unable to handle share intent without chat id."))
			}
		}
	}

	fun destinationListByIntent(intent: Intent): Single<Destination.ChatListSharing> {

		Timber.tag("APP.LIFEBASEACTIVITY").d("destinationListByIntent()")
		val chatList: ArrayList<ChatInfoDto>? = intent.getParcelableArrayListExtra("ru.mivitra.torronor.EXTRA_CHATS_LIST")
		val shareId: String = intent.getLongExtra("ru.mivitra.torronor.EXTRA_LAST_SHARE_INTENT_ID", 0).toString()
		saveIdToSettings(shareId)
		// The additional intent is read outside the Single, so its value is fixed when the method
		// is called, and it may be null.
		val additionalIntent: Intent? = intent.getParcelableExtra("ru.mivitra.torronor.EXTRA_ADDITIONAL_INTENT")

		return when (false) {
			(chatList.isNullOrEmpty()) -> {
				Single.fromCallable {
					Timber.tag("APP.LIFEBASEACTIVITY").d("idFromSettings != shareId")
					saveIdToSettings(shareId)
					Destination.ChatListSharing(chatList, additionalIntent)
				}
					.subscribeOn(Schedulers.io())
			}
			else -> {
				Single.error(IllegalStateException("Unable to handle share intent without chat id."))
			}
		}
	}

	/**
	 * A null value returns null, which never equals a share id string, so destinationByIntent
	 * treats the share as new.
	 */
	private fun getIdFromSettings(): String? {
		return settingsProvider.getSettingByName(
				scope = SettingsScope.General,
				name = "ru.mivitra.coredata.LAST_SHARE_INTENT_ID"
			)
				.subscribeOn(Schedulers.io())
				.blockingGet()?.value
	}

	/**
	 * Stores the id under the same key that getIdFromSettings reads and blocks until the write
	 * completes. A failed write throws from here, and inside fromCallable that turns the Single
	 * into an error.
	 */
	private fun saveIdToSettings(shareIntentId: String) {
			settingsProvider.setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.LAST_SHARE_INTENT_ID", shareIntentId))
				.subscribeOn(Schedulers.io())
				.blockingAwait()
	}
}
