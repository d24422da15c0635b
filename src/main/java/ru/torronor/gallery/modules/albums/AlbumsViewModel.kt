/*
 * Drives the albums screen by checking media read permissions, choosing the image, video or
 * combined album load from the injected mode, and publishing each outcome as an AlbumsViewState
 * through states. Loading, permission, data and error states are posted, while a click sets a
 * one-off selection directly and then restores the prior state. Call onLoadAlbums to start a load;
 * onCleared unsubscribes the interactor when the ViewModel is destroyed.
 */
package ru.torronor.gallery.modules.albums

import android.Manifest
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.torronor.lib.android.utils.permissions.PermissionUtils
import ru.torronor.gallery.R
import ru.torronor.gallery.di.GalleryTypeMode
import ru.torronor.gallery.interactors.AlbumsInteractor
import ru.torronor.gallery.models.local.AlbumModel
import timber.log.Timber

class AlbumsViewModel(
    application: Application,
    private val typeMode: GalleryTypeMode,
    private val albumsInteractor: AlbumsInteractor,
) : AndroidViewModel(application) {

    /**
     * postValue is used for the loading states, so they can be set from any thread; several posts
     * before the main thread runs keep only the last one.
     */
    val states: MutableLiveData<AlbumsViewState> by lazy { MutableLiveData() }

    override fun onCleared() {
        super.onCleared()
        Timber.tag(TAG).v("onCleared()")
        albumsInteractor.unsubscribe()
    }

    /**
     * Loading is posted before the request starts, so observers see it ahead of any data or error.
     * When any permission in the read-media list is missing, the posted state names only
     * READ_EXTERNAL_STORAGE.
     */
    fun onLoadAlbums() {
        Timber.tag(TAG).d("onLoadAlbums()")
        val context = getApplication<Application>()
        if (PermissionUtils.isAllPermissionsGranted(PermissionUtils.allReadMediaPermissions(), context)) {
            states.postValue(AlbumsViewState.LoadingState())
            loadAlbums()
        } else {
            states.postValue(AlbumsViewState.PermissionState(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * This uses setValue, so it must run on the main thread. If no state was set before, previous
     * is null and the selection stays as the current value.
     */
    fun onAlbumClick(albumModel: AlbumModel) {
        Timber.tag(TAG).d("onAlbumClick($albumModel)")
        // The selection is delivered to the current observers and the previous state is then
        // restored, so an observer attaching later does not receive it again.
        val previous = states.value
        states.value = AlbumsViewState.ItemSelectedState(album = albumModel)
        previous?.let { states.value = it }
    }

    /**
     * A mode outside the three listed loads nothing, so the loading state already posted remains
     * the latest value.
     */
    private fun loadAlbums() {
        when (typeMode) {
            GalleryTypeMode.IMAGE -> loadImageAlbums()
            GalleryTypeMode.VIDEO -> loadVideoAlbums()
            GalleryTypeMode.MEDIA -> loadMediaAlbums()
            else -> Unit
        }
    }

    /**
     * The callbacks use postValue, so they may arrive on any thread. The error message is only
     * logged, and observers get the generic error text resource.
     */
    private fun loadMediaAlbums() {
        Timber.tag(TAG).d("loadMediaAlbums()")
        albumsInteractor.loadMediaAlbums(
            onSuccessAction = {
                Timber.tag(TAG).d("loadMediaAlbums() -> onSuccess: $it")
                states.postValue(AlbumsViewState.DataState(albums = it))
            },
            onErrorAction = {
                Timber.tag(TAG).d("loadMediaAlbums() -> onError: ${it.localizedMessage}")
                states.postValue(AlbumsViewState.ErrorState(resIdText = R.string.error))
            },
        )
    }

    /**
     * Success and error are handled the same way as in loadMediaAlbums, using the image album
     * request.
     */
    private fun loadImageAlbums() {
        Timber.tag(TAG).d("loadImageAlbums()")
        albumsInteractor.loadImageAlbums(
            onSuccessAction = {
                Timber.tag(TAG).d("loadImageAlbums() -> onSuccess: $it")
                states.postValue(AlbumsViewState.DataState(albums = it))
            },
            onErrorAction = {
                Timber.tag(TAG).d("loadImageAlbums() -> onError: ${it.localizedMessage}")
                states.postValue(AlbumsViewState.ErrorState(resIdText = R.string.error))
            },
        )
    }

    /**
     * Success and error are handled the same way as in loadMediaAlbums, using the video album
     * request.
     */
    private fun loadVideoAlbums() {
        Timber.tag(TAG).d("loadVideoAlbums()")
        albumsInteractor.loadVideoAlbums(
            onSuccessAction = {
                Timber.tag(TAG).d("loadVideoAlbums() -> onSuccess: $it")
                states.postValue(AlbumsViewState.DataState(albums = it))
            },
            onErrorAction = {
                Timber.tag(TAG).d("loadVideoAlbums() -> onError: ${it.localizedMessage}")
                states.postValue(AlbumsViewState.ErrorState(resIdText = R.string.error))
            },
        )
    }

    companion object {

        private const val TAG = "PP/GALLERY/AlbumsVm"
    }
}
