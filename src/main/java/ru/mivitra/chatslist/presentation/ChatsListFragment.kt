/*
 * Base for MVI chat-list fragments. Its companion object holds process-wide state shared by every
 * instance and by any code that reaches it: a list of chat ids, LiveData flags for sharing and the
 * ready button, the pending share Intent and the forward recipient count.
 */
package ru.mivitra.chatslist.presentation

import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class ChatsListFragment<INTENT : Any, STATE : Any, VIEW_SUBSCRIPTIONS> constructor(
    initialIntent: INTENT
) : MviFragment<INTENT, STATE, VIEW_SUBSCRIPTIONS>(initialIntent) {

    companion object {
        const val KEY_ONLY_HUMAN_CHATS = "only_human_chats"
        @JvmStatic
        val listChatIds: MutableList<Long> = ArrayList()
        @JvmStatic
        var isShowReadyButton = MutableLiveData<Boolean>(false)
        @JvmStatic
        var isSharingForward = MutableLiveData<Boolean>(false)
        @JvmStatic
        var intentExt: MutableLiveData<Intent> = MutableLiveData()
        @JvmStatic
        var forwardRecipientsCount: MutableLiveData<Int> = MutableLiveData()

        /**
         * LiveData.setValue must run on the main thread. Use this helper and shareContentProcess
         * only from there.
         */
        fun setIsSharingForward(isShare: Boolean) {
            isSharingForward.value = isShare
        }

        fun shareContentProcess(intent: Intent) {
            intentExt.value = intent
        }
    }

    /**
     * These menu items stay null until a subclass assigns them.
     */
    protected var searchMenuItem: MenuItem? = null
    protected var mainMenuItem: MenuItem? = null

}
