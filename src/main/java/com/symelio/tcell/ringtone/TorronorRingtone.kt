/*
 * Copies two bundled sounds, one for notifications and one for incoming calls, into an external
 * notifications folder, and hands out URIs for them. On Oreo and later, setupDefaultRingtones must
 * first run on a worker thread so that the file URIs point at real files; the getters only build
 * paths and do not check that the files exist. Before Oreo nothing is copied, and the getters
 * return android.resource URIs that address the raw resources directly.
 */
package com.symelio.tcell.ringtone

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Environment.DIRECTORY_NOTIFICATIONS as NOTIFICATIONS
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import com.symelio.tcell.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

@SuppressLint("LogNotTimber")
object TorronorRingtone {
    private const val TAG = "APP/RINGTONE"

    private const val CALIMBA_PRETTY_NAME = "Mivitra Torronor - Calimba.mp3"
    private const val POLYRING_PRETTY_NAME = "Mivitra Torronor - Ring.mp3"

    private val atLeastOreo by lazy { SDK_INT >= O }

    private val notificationRingtone by lazy { Ringtone(R.raw.calimba, CALIMBA_PRETTY_NAME) }
    private val incomingCallRingtone by lazy { Ringtone(R.raw.polyring_new, POLYRING_PRETTY_NAME) }

    @WorkerThread
    @Throws(IOException::class)
    fun setupDefaultRingtones(context: Context) {
        // Below Oreo the getters use resource URIs, so no copy is needed.
        if (!atLeastOreo) return

        // Falls back to the app's external files dir when there is no first media dir; if that is
        // also null, nothing is copied.
        val externalMediaPath = context.externalMediaDirs.getOrNull(0)
            ?.let { File(it, NOTIFICATIONS) }
            ?: context.getExternalFilesDir(NOTIFICATIONS)
            ?: return
        // Creates any missing folders so the FileOutputStreams below can open files inside this
        // one.
        externalMediaPath.mkdirs()
        val notificationRingtoneFile = File(externalMediaPath, notificationRingtone.prettyName)
        val incomingCallRingtoneFile = File(externalMediaPath, incomingCallRingtone.prettyName)
        // Copying is skipped only when both files exist; if just one is present, both are written
        // again.
        if (notificationRingtoneFile.exists() && incomingCallRingtoneFile.exists()) return

        // The nested use blocks close all four streams in reverse order, even when the copy
        // throws.
        context.resources.openRawResource(notificationRingtone.resId).use { notificationSource ->
            context.resources.openRawResource(incomingCallRingtone.resId).use { incomingCallSource ->
                FileOutputStream(notificationRingtoneFile).use { notificationOutput ->
                    FileOutputStream(incomingCallRingtoneFile).use { incomingCallOutput ->
                        try {
                            // readBytes loads each whole sound into memory before writing it.
                            notificationOutput.write(notificationSource.readBytes())
                            incomingCallOutput.write(incomingCallSource.readBytes())
                            Timber.tag(TAG).v("Media files copied")
                        } catch (t: Throwable) {
                            Timber.tag(TAG).e(t, "Unable to copy media files")
                            // Deleting both files keeps the exists check above from treating a
                            // partial copy as finished; the error is then rethrown to the caller.
                            notificationRingtoneFile.delete()
                            incomingCallRingtoneFile.delete()
                            throw t
                        }
                    }
                }
            }
        }
    }

    /**
     * On Oreo and later this returns a file-path Uri, which is null when no storage folder is
     * found; before Oreo it returns a resource Uri.
     */
    fun getIncomingCallUri(context: Context) =
        if (atLeastOreo) getNotificationFileUri(context, incomingCallRingtone.prettyName)
        else getSoundRawResourceUri(context, incomingCallRingtone.resId)

    fun getNotificationUri(context: Context) =
        if (atLeastOreo) getNotificationFileUri(context, notificationRingtone.prettyName)
        else getSoundRawResourceUri(context, notificationRingtone.resId)

    @RequiresApi(O)
    private fun getNotificationFileUri(context: Context, notificationName: String): Uri? {
        val externalMediaPath = getNotificationPath(context)
        // Parses the absolute path as it is, so the resulting Uri has no scheme.
        return externalMediaPath?.let { Uri.parse(File(it, notificationName).absolutePath) }
    }
    
    @RequiresApi(O)
    private fun getNotificationPath(context: Context): File? {
        // Must pick the same folder as setupDefaultRingtones, or the returned paths will not match
        // the copied files.
        return context.externalMediaDirs.getOrNull(0)
            ?.let { File(it, NOTIFICATIONS) }
            ?: context.getExternalFilesDir(NOTIFICATIONS)
    }

    private fun getSoundRawResourceUri(context: Context, resId: Int): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(resId))
            .appendPath(context.resources.getResourceTypeName(resId))
            .appendPath(context.resources.getResourceEntryName(resId))
            .build()
    }

    /**
     * Pairs a raw sound resource with the file name it is copied to.
     */
    data class Ringtone(
        val resId: Int,
        val prettyName: String,
        )
}
