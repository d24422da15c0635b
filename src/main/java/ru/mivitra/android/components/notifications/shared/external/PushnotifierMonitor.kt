/*
 * Records which chat is open through the push preferences and returns the preference reset as a
 * Completable for the caller to subscribe to.
 */
package ru.mivitra.android.components.notifications.shared.external

import io.reactivex.Completable
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences

public class PushnotifierMonitor : KoinComponent {

    private val pushnotifierPreferences: PushnotifierPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PushnotifierPreferences>()
    }

    public fun setOpenChatFlag(id: Long) {
        pushnotifierPreferences.saveOpenChatId(id)
    }

    public fun clearOpenChatFlag() {
        // -1 is the stored value meaning no chat is open; passing -1 to setOpenChatFlag looks the
        // same.
        pushnotifierPreferences.saveOpenChatId(-1L)
    }

    public fun clear(): Completable {
        return pushnotifierPreferences.clear()
    }
}
