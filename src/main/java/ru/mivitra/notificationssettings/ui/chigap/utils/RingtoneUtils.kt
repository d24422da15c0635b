/*
 * Opens the system ringtone picker from a fragment and resolves a stored ringtone URI string to
 * its display title.
 */
package ru.mivitra.notificationssettings.ui.chigap.utils

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.fragment.app.Fragment
import ru.mivitra.notificationssettings.ui.chigap.R

/**
 * The result comes back to the fragment's onActivityResult with this requestCode, which is where
 * callers match it.
 */
internal fun Fragment.openRingtonePicker(requestCode: Int, currentRingtone: Uri?, isNotification: Boolean) {
    val intent = createRingtoneIntent(currentRingtone, isNotification, getString(R.string.chigap_notifications_value_customsound))
    startActivityForResult(intent, requestCode)
}

/**
 * Returns null when RingtoneManager cannot build a Ringtone for the parsed URI.
 */
internal fun Context.getRingtoneTitle(path: String): String? = RingtoneManager.getRingtone(this, Uri.parse(path))?.getTitle(this)

// The picker reads its title as a CharSequence, so the resolved text is passed rather than the resource id.
private fun createRingtoneIntent(currentRingtone: Uri?, isNotification: Boolean, title: CharSequence): Intent {
    // Notification settings list notification sounds, and every other case lists ringtones.
    val type = if (isNotification) RingtoneManager.TYPE_NOTIFICATION else RingtoneManager.TYPE_RINGTONE
    return Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
        putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type)
        putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title)
        putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, currentRingtone)
        // The picker hides the Silent entry but offers the Default entry.
        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
    }
}
