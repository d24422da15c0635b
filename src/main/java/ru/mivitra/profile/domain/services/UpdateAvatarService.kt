/*
 * Runs an avatar update on the IntentService worker thread. It reads an image Uri from the
 * incoming intent and copies its content into a new local file. It then registers a newly
 * generated avatar id with the contact service, uploads the file under that id and stores the id
 * in the user session. The outcome is broadcast as ACTION_AVATAR_UPDATED, and
 * UpdateAvatarMonitor.isUpdating is true from the start until a success or failure handler resets
 * it.
 */
package ru.mivitra.profile.domain.services

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Intent
import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CountDownLatch
import org.koin.android.ext.android.inject
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.profile.domain.data.AvatarManager
import ru.mivitra.profile.domain.data.UpdateAvatarMonitor
import ru.mivitra.shared.lib.core.functional.either.onFailure
import ru.mivitra.shared.lib.core.functional.either.onSuccess
import timber.log.Timber

class UpdateAvatarService : IntentService(SERVICE_NAME) {

    companion object {

        private const val SERVICE_NAME = "UpdateAvatarService"

        private const val TAG = "UpdateAvatar/S"
    }

    private val fileManager: FileManager by inject()

    private val contactService: TorronorBackend.ContactService by inject()

    private val userSessionProvider: UserSessionProvider by inject()

    override fun onCreate() {
        super.onCreate()
        Timber.tag(TAG).d("onCreate()")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(TAG).d("onDestroy()")
    }

    /**
     * A null intent throws here; an intent without the Uri extra does nothing, sending no
     * broadcast and leaving the monitor flag untouched.
     */
    override fun onHandleIntent(intent: Intent?) {
        val avatarUri =
            intent!!.getParcelableExtra<Uri>("ru.torronor.profile.ARG_KEY_UPDATE_AVATAR_URI")
        Timber.tag(TAG).d("onHandleIntent($avatarUri)")
        avatarUri?.let { uri -> updateAvatar(uri) }
    }

    private fun updateAvatar(uri: Uri) {
        Timber.tag(TAG).d("updateAvatar($uri)")
        // Set before any work starts so that observers of the monitor see an update in progress
        // until avatarUpdateFailed or avatarUpdateSucceeded clears it.
        UpdateAvatarMonitor.isUpdating = true

        val extension = FileUtils.getFileExtension(applicationContext, uri)

        // If the copy fails, control goes straight to avatarUpdateFailed and no backend call is
        // made.
        FileUtils.copyUriContentToNewFile(
            applicationContext,
            MessageContentType.IMAGE,
            uri,
            extension,
            true,
            true
        ).onSuccess { file ->
            updateAccountAndUploadAvatar(file)
        }.onFailure { throwable ->
            avatarUpdateFailed(throwable)
        }
    }

    @SuppressLint("CheckResult")
    private fun updateAccountAndUploadAvatar(file: File) {
        val avatar = AvatarManager.generateId()
        // The Rx chain runs on io and delivers results on the main thread. await blocks the worker
        // thread until doFinally counts down, so onHandleIntent does not return before the success
        // or failure handler has run.
        val latch = CountDownLatch(1)
        // The upload starts only after the account call completes; an error at any step skips the
        // later steps and reaches onError.
        contactService.accountSetAvatar(avatar)
            .toSingleDefault(true)
            .flatMap {
                Timber.tag(TAG).d("updateAvatar() -> fileManager.sendAccountAvatar($avatar, $file)")
                // Only the last emitted upload status is passed on, and an upload stream that
                // emits nothing becomes an error.
                fileManager.sendAccountAvatar(avatar, file).lastOrError()
            }
            .flatMap {
                Timber.tag(TAG)
                    .d("updateAvatar() -> finish send avatar: ready=${it.ready}, progress=${it.progress})")
                Timber.tag(TAG).d("updateAvatar() -> userSessionProvider.updateUserAvatar($avatar)")
                userSessionProvider.updateUserAvatar(avatar)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { latch.countDown() }
            .subscribeBy(
                onError = { throwable ->
                    avatarUpdateFailed(throwable)
                },
                onSuccess = { avatarUpdateSucceeded(file) }
            )
        latch.await()
    }

    private fun avatarUpdateSucceeded(file: File) {
        Timber.tag(TAG).d("avatarUpdateSucceeded($file)")
        val uri = Uri.fromFile(file)
        sendResponse(uri)
        // Cleared after the broadcast, so a receiver may still see the flag as true.
        UpdateAvatarMonitor.isUpdating = false
    }

    private fun avatarUpdateFailed(t: Throwable) {
        Timber.tag(TAG).e("avatarUpdateFailed(${t.localizedMessage})")
        sendResponse(null)
        UpdateAvatarMonitor.isUpdating = false
    }

    private fun sendResponse(uri: Uri?) {
        val intent = Intent()
        intent.action = "ru.torronor.profile.ACTION_AVATAR_UPDATED"
        // Receivers get the local file Uri on success and a null extra on failure.
        intent.putExtra("ru.torronor.profile.ARG_KEY_UPDATE_AVATAR_URI", uri)
        sendBroadcast(intent)
    }
}
