/*
 * Keeps the state of an item picker for one album and one media type, and publishes every outcome
 * as an ItemsViewState through states. onLoadItems checks the read-media permissions first. If
 * they are granted, it posts LoadingState and runs the interactor query that matches typeMode;
 * that query's callbacks then post DataState or ErrorState. Selection-count changes become
 * InfoState text, and confirmation maps the chosen items into ConfirmState. onCleared hands
 * teardown to the interactor.
 */
package ru.torronor.gallery.modules.items

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.torronor.lib.android.utils.permissions.PermissionUtils
import ru.torronor.gallery.R
import ru.torronor.gallery.di.GalleryTypeMode
import ru.torronor.gallery.di.GalleryTypeMode.IMAGE
import ru.torronor.gallery.di.GalleryTypeMode.MEDIA
import ru.torronor.gallery.di.GalleryTypeMode.VIDEO
import ru.torronor.gallery.interactors.ItemsInteractor
import ru.torronor.gallery.mapper.ModelMapper
import ru.torronor.gallery.models.local.ItemModel
import timber.log.Timber

internal class ItemsViewModel(
    application: Application,
    private val albumId: String,
    private val typeMode: GalleryTypeMode,
    private val itemsInteractor: ItemsInteractor
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "PP/GALLERY/ItemsVm"
    }

    /**
     * Created on first access. postValue lets the interactor callbacks publish from any thread.
     * When several posts land before the main thread delivers them, observers receive only the
     * latest.
     */
    val states: MutableLiveData<ItemsViewState> by lazy { MutableLiveData<ItemsViewState>() }

    override fun onCleared() {
        super.onCleared()
        Timber.tag(TAG).v("onCleared()")
        // Runs once, when the owner of the ViewModel is finished. The interactor that serves every
        // load is told to unsubscribe here.
        itemsInteractor.unsubscribe()
    }

    fun onLoadItems() {
        Timber.tag(TAG).v("onLoadItems()")
        val context = getApplication<Application>()
        val permissions = PermissionUtils.allReadMediaPermissions()

        // A load starts only when every permission in the set is granted. Otherwise a
        // PermissionState asks the view to request access and nothing is loaded, so the view has
        // to call onLoadItems again after the grant.
        if (PermissionUtils.isAllPermissionsGranted(permissions, context)) {
            states.postValue(ItemsViewState.LoadingState())
            loadItems()
        } else {
            states.postValue(ItemsViewState.PermissionState(READ_EXTERNAL_STORAGE))
        }
    }

    fun onItemClick(count: Int) {
        Timber.tag(TAG).d("onItemClick($count)")
        val context = getApplication<Application>()
        // Example: 0 formats select_file with 0, 1 uses the fixed singular string, and 5 passes 5
        // as the format argument of selected_multiple_files.
        val textResources = when (count) {
            0 -> String.format(context.resources.getString(R.string.select_file), count)
            1 -> context.resources.getString(R.string.selected_one_file)
            else -> context.resources.getString(R.string.selected_multiple_files, count)
        }
        states.postValue(ItemsViewState.InfoState(textResources))
    }

    fun onConfirmButtonClick(selectedItems: List<ItemModel>) {
        Timber.tag(TAG).d("onConfirmButtonClick($selectedItems)")
        // ConfirmState carries the mapped MediaDTO list to the view, not the adapter's ItemModel
        // objects.
        val files = ModelMapper.toMediaObjects(selectedItems)
        states.postValue(ItemsViewState.ConfirmState(files))
    }

    private fun loadItems() {
        // typeMode picks the query. Any other mode posts nothing after LoadingState, so the view
        // stays in its loading state.
        when (typeMode) {
            IMAGE -> loadImages()
            VIDEO -> loadVideos()
            MEDIA -> loadMedias()
            else -> Unit
        }
    }

    private fun loadImages() {
        Timber.tag(TAG).d("loadImages()")
        // On success the list is posted as DataState exactly as the interactor delivers it. Any
        // error becomes the generic R.string.error, and its message is only logged.
        itemsInteractor.loadImages(albumId, { data ->
            Timber.tag(TAG).v("loadImages() -> Success: $data")
            states.postValue(ItemsViewState.DataState(data))
        }, { error ->
            Timber.tag(TAG).v("loadImages() -> onError: ${error.localizedMessage}")
            states.postValue(ItemsViewState.ErrorState(R.string.error))
        })
    }

    private fun loadVideos() {
        Timber.tag(TAG).d("loadVideos()")
        // Same success and error handling as loadImages, using the video query.
        itemsInteractor.loadVideos(albumId, { data ->
            Timber.tag(TAG).v("loadVideos() -> Success: $data")
            states.postValue(ItemsViewState.DataState(data))
        }, { error ->
            Timber.tag(TAG).v("loadVideos() -> onError: ${error.localizedMessage}")
            states.postValue(ItemsViewState.ErrorState(R.string.error))
        })
    }

    private fun loadMedias() {
        Timber.tag(TAG).d("loadMedias()")
        // Same handling as the other loaders, except that both outcomes are logged at higher
        // levels.
        itemsInteractor.loadMedias(albumId, { data ->
            Timber.tag(TAG).d("loadMedias() -> Success: $data")
            states.postValue(ItemsViewState.DataState(data))
        }, { error ->
            Timber.tag(TAG).e("loadMedias() -> onError: ${error.localizedMessage}")
            states.postValue(ItemsViewState.ErrorState(R.string.error))
        })
    }
}
