/*
 * Fetches the image, video or media items of one album, given by albumId, from ItemsRepository and
 * passes the list or the error to callbacks the caller supplies. Each load subscribes on an io
 * worker, also delivers on an io worker, and joins one shared CompositeDisposable. unsubscribe()
 * clears it and cancels every pending load, but the composite stays usable, so later loads still
 * work.
 */
package ru.torronor.gallery.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.torronor.gallery.data.media.image.ItemsRepository
import ru.torronor.gallery.models.local.ItemModel
import timber.log.Timber

class ItemsInteractor(private val repository: ItemsRepository) {

	companion object {
		const val TAG = "PP/GALLERY/ItemsInt"
	}

	/**
	 * Collects every load started since the last unsubscribe(). A second call for another album
	 * does not cancel the first, so both success callbacks may fire, in either order.
	 */
	private val disposables = CompositeDisposable()

	/**
	 * albumId goes to the repository unchanged. The callbacks run on an io thread, so UI callers
	 * must post results to the main thread themselves.
	 */
	fun loadImages(albumId: String,
	               onSuccessAction: (List<ItemModel>) -> Unit,
	               onErrorAction: (Throwable) -> Unit)
	{
		Timber.tag(TAG).d("loadImages(albumId=$albumId)")
		repository.getImageItems(albumId)
			.subscribeOn(Schedulers.io()) // worker for producer
			.observeOn(Schedulers.io()) // worker for consumer
			.subscribeBy(
				onError = { error -> onErrorAction(error) },
				onSuccess = { data -> onSuccessAction(data) }
			)
			.addTo(disposables)
	}

	fun loadVideos(albumId: String,
	               onSuccessAction: (List<ItemModel>) -> Unit,
	               onErrorAction: (Throwable) -> Unit)
	{
		Timber.tag(TAG).d("loadVideos(albumId=$albumId)")
		repository.getVideoItems(albumId)
			.subscribeOn(Schedulers.io()) // worker for producer
			.observeOn(Schedulers.io()) // worker for consumer
			.subscribeBy(
				onError = { error -> onErrorAction(error) },
				onSuccess = { data -> onSuccessAction(data) }
			)
			.addTo(disposables)
	}

	fun loadMedias(albumId: String,
	               onSuccessAction: (List<ItemModel>) -> Unit,
	               onErrorAction: (Throwable) -> Unit)
	{
		Timber.tag(TAG).d("loadMedias(albumId=$albumId)")
		repository.getMediaItems(albumId)
			.subscribeOn(Schedulers.io()) // worker for producer
			.observeOn(Schedulers.io()) // worker for consumer
			.subscribeBy(
				onError = { error -> onErrorAction(error) },
				onSuccess = { data -> onSuccessAction(data) }
			)
			.addTo(disposables)
	}

	fun unsubscribe() {
		Timber.tag(TAG).v("unsubscribe()")
		// dispose all disposables
		this.disposables.clear()
	}
}
