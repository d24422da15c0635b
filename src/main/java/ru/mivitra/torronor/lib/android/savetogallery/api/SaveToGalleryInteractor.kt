/*
 * Stores the save-to-gallery mode and keeps Android's ".nomedia" marker files in the image, video,
 * audio and document directories in step with it. A marker tells the media scanner to skip its
 * directory. Enabling the mode deletes the markers and disabling creates them. The setting is
 * written first and the files are changed only after that write completes. Both steps run on the
 * IO scheduler, the callbacks run on the main thread, and every subscription is held in one
 * CompositeDisposable that unsubscribe clears.
 */
package ru.mivitra.torronor.lib.android.savetogallery.api

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.lib.android.savetogallery.entity.SettingSaveToGalleryEntity
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

class SaveToGalleryInteractor(
    private val settingProvider: SettingsProvider,
    private val defaultStorageParams: FilemanagerStorageParams
) {

    private val disposables = CompositeDisposable()

    fun getSaveToGalleryMode(
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Timber.tag(TAG).d("getSaveToGalleryMode()")
        settingProvider.getSettings(SettingsScope.General)
            .map { settings ->
                settings.contains(SettingSaveToGalleryEntity.ENABLED)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = onSuccess,
                onError = onError
            )
            .addTo(disposables)
    }

    fun setSaveToGalleryMode(
        isEnable: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Timber.tag(TAG).d("setSaveToGalleryMode($isEnable)")
        // andThen starts the file step only after the setting write completes, so a failed write
        // leaves the files untouched and its error reaches onError.
        settingProvider.setSetting(
            if (isEnable) {
                SettingSaveToGalleryEntity.ENABLED
            } else {
                SettingSaveToGalleryEntity.DISABLED
            }
        )
            .andThen(createOrDeleteNomediaFiles(isEnable))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = onSuccess,
                onError = onError
            )
            .addTo(disposables)
    }

    fun unsubscribe() {
        Timber.tag(TAG).d("unsubscribe()")
        disposables.clear()
    }

    private fun createOrDeleteNomediaFiles(isEnable: Boolean): Completable =
        Completable.defer {
            if (isEnable)
                deleteNomediaFiles(defaultStorageParams)
            else
                createNomediaFiles(defaultStorageParams)
        }

    private fun createNomediaFiles(params: FilemanagerStorageParams): Completable =
        Completable.fromAction {
            // Each of the four directories is created if missing, and the marker path inside it is
            // collected for the next step.
            listOf(
                params.imageDir,
                params.videoDir,
                params.audioDir,
                params.documentDir
            )
                .foldIndexed(
                    mutableListOf(),
                    { index, acc: MutableList<File>, dir ->
                        if (!File(dir).exists()) {
                            // A directory must exist before createNewFile can place a file in it;
                            // the Boolean from mkdirs is ignored.
                            mkdirs(dir)
                        }
                        acc.add(File(dir, NO_MEDIA_FILE_NAME))
                        acc
                    }
                )
                .forEach {
                    // createNewFile returns false rather than throwing when the marker already
                    // exists, so disabling twice leaves the same single file.
                    it.createNewFile()
                }
        }

    private fun deleteNomediaFiles(params: FilemanagerStorageParams): Completable =
        Completable.fromAction {
            listOf(
                params.imageDir,
                params.videoDir,
                params.audioDir,
                params.documentDir
            )
                .foldIndexed(
                    mutableListOf(),
                    { index, acc: MutableList<File>, dir ->
                        if (!File(dir).exists()) {
                            // This delete path also creates missing directories, so after
                            // enabling, all four directories exist even though they hold no
                            // marker.
                            mkdirs(dir)
                        }
                        acc.add(File(dir, NO_MEDIA_FILE_NAME))
                        acc
                    }
                )
                .forEach {
                    // deleteRecursively returns false instead of throwing, so a missing marker or
                    // a failed delete still completes successfully.
                    it.deleteRecursively()
                }
        }

    /**
     * File.mkdirs returns false both when the path already exists and when it cannot be created.
     */
    private fun mkdirs(path: String): Boolean = File(path).mkdirs()

    companion object {
        private const val TAG = "UTILS/SAVETOGALLERY"
        private const val NO_MEDIA_FILE_NAME = ".nomedia"
    }
}
