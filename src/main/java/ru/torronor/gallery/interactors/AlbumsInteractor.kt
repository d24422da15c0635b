/*
 * Fetches the media, image or video album list from AlbumRepository off the calling thread and
 * passes the list or the error to callbacks the caller supplies. Each load subscribes on an io
 * worker, also delivers on an io worker, and adds its subscription to one shared
 * CompositeDisposable. unsubscribe() clears that composite and cancels every pending load, but the
 * composite stays usable, so later loads still work.
 */
package ru.torronor.gallery.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.torronor.gallery.data.media.album.AlbumRepository
import ru.torronor.gallery.models.local.AlbumModel
import timber.log.Timber

class AlbumsInteractor(private val repository: AlbumRepository) {

	companion object {
		const val TAG = "PP/GALLERY/AlbumsInt"
	}

	/**
	 * Holds the subscriptions of all loads started since the last unsubscribe(). A repeated call
	 * adds a new subscription and does not cancel the earlier one.
	 */
	private val disposables = CompositeDisposable()

	/**
	 * The callbacks run on an io thread, not the caller's, so UI code must switch threads itself.
	 * At most one of them fires, and neither fires after unsubscribe().
	 */
	fun loadMediaAlbums(onSuccessAction: (List<AlbumModel>) -> Unit,
	                    onErrorAction: (Throwable) -> Unit)
	{
		Timber.tag(TAG).d("loadMediaAlbums()")
		repository.getMediaAlbums()
			.subscribeOn(Schedulers.io()) // worker for producer
			.observeOn(Schedulers.io()) // worker for consumer
			.subscribeBy(
				onError = { error -> onErrorAction(error) },
				onSuccess = { data -> onSuccessAction(data) }
			)
			.addTo(disposables)
	}

	fun loadImageAlbums(onSuccessAction: (List<AlbumModel>) -> Unit,
	                    onErrorAction: (Throwable) -> Unit)
	{
		Timber.tag(TAG).d("loadImageAlbums()")
		repository.getImageAlbums()
			.subscribeOn(Schedulers.io()) // worker for producer
			.observeOn(Schedulers.io()) // worker for consumer
			.subscribeBy(
				onError = { error -> onErrorAction(error) },
				onSuccess = { data -> onSuccessAction(data) }
			)
			.addTo(disposables)
	}

	fun loadVideoAlbums(onSuccessAction: (List<AlbumModel>) -> Unit,
	                    onErrorAction: (Throwable) -> Unit)
	{
		Timber.tag(TAG).d("loadVideoAlbums()")
		repository.getVideoAlbums()
			.subscribeOn(Schedulers.io()) // worker for producer
			.observeOn(Schedulers.io()) // worker for consumer
			.subscribeBy(
				onError = { error -> onErrorAction(error) },
				onSuccess = { data -> onSuccessAction(data) }
			)
			.addTo(disposables)
	}

	fun unsubscribe() {
		Timber.tag(TAG).d("unsubscribe()")
		// dispose all disposables
		this.disposables.clear()
	}
}
