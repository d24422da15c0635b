/*
 * Persists push-notifier flags and the id of the open chat in a private SharedPreferences file
 * that is opened lazily on first use. Setters write asynchronously through edit. Getters fall back
 * to false or -1 for keys never written. clear wipes the whole file once its Completable is
 * subscribed.
 */
package ru.mivitra.android.components.notifications.shared.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class PushnotifierPreferences(context: Context) {

    companion object {
        private const val NAME_PREFERENCES = "ru.pushnotifier.preferences"

        private const val PREF_TOKEN_SENT_FLAG_KEY = "ru.pushnotifier.TOKEN_SENT_FLAG"
        private const val PREF_CHANNEL_GROUP_FLAG_KEY = "ru.pushnotifier.CHANNEL_GROUP_FLAG"
        private const val PREF_OPEN_CHAT_ID_KEY = "ru.pushnotifier.PREF_OPEN_CHAT_ID_KEY"
        private const val PREF_DEFAULT_INIT_CHANNELS_FLAG_KEY = "ru.pushnotifier.PREF_DEFAULT_INIT_CHANNELS_FLAG_KEY"
    }

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences(NAME_PREFERENCES, Context.MODE_PRIVATE) }

    fun saveFcmTokenSentFlag(flag: Boolean) {
        preferences.edit {
            putBoolean(PREF_TOKEN_SENT_FLAG_KEY, flag)
        }
    }

    fun getFcmTokenSentFlag() = preferences.getBoolean(PREF_TOKEN_SENT_FLAG_KEY, false)

    fun saveOpenChatId(id: Long) {
        preferences.edit {
            putLong(PREF_OPEN_CHAT_ID_KEY, id)
        }
    }

    /**
     * A result of -1 means no id was saved, and a stored -1 cannot be told apart from that.
     */
    fun getOpenChatId(): Long = preferences.getLong(PREF_OPEN_CHAT_ID_KEY, -1)

    /**
     * PREF_CHANNEL_GROUP_FLAG_KEY определяет, прошла ли первоначальная инициализация групп.
     */
    fun setInitGroupChannelFlag() {
        preferences.edit {
            putBoolean(PREF_CHANNEL_GROUP_FLAG_KEY, true)
        }
    }

    /**
     * Setting false makes getInitGroupChannelFlag report that group initialization has not run,
     * the same as on a fresh install.
     */
    fun clearInitGroupChannelFlag() {
        preferences.edit {
            putBoolean(PREF_CHANNEL_GROUP_FLAG_KEY, false)
        }
    }

    fun getInitGroupChannelFlag() = preferences.getBoolean(PREF_CHANNEL_GROUP_FLAG_KEY, false)

    /**
     * Unlike the group flag, this flag has no reset method; only clear() removes it.
     */
    fun setDefaultInitChannelsFlag() {
        preferences.edit {
            putBoolean(PREF_DEFAULT_INIT_CHANNELS_FLAG_KEY, true)
        }
    }

    fun getDefaultInitChannelsFlag() = preferences.getBoolean(PREF_DEFAULT_INIT_CHANNELS_FLAG_KEY, false)

    /**
     * Nothing is erased until subscription. edit(true) commits synchronously on the IO thread, so
     * completion means the write has finished.
     */
    fun clear() = Completable.fromAction {
        preferences.edit(true) { clear() }
    }
        .subscribeOn(Schedulers.io())

}
