package ru.mivitra.android.components.fcm.pushes.interactors

import android.app.Application
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Sets the number on the launcher icon; launchers without badge support ignore it.
 */
class ShortcutBadgerInteractor(private val app: Application) {

    /**
     * A count of 0 or below removes the badge.
     */
    fun showBadge(count: Int) {
        ShortcutBadger.applyCount(app, count)
    }

    fun removeBadge() {
        ShortcutBadger.removeCount(app)
    }
}
