/*
 * Maps each error from a failing file-info stream to either a five-second timer or the same error.
 * A FileIsLoading error always gets a timer, with no limit. A RequestError gets one only while the
 * task's status is UPLOADING or AVAILABLE and the retry budget is above zero. Any other error is
 * passed on and ends the stream.
 */
package ru.mivitra.component.domain.interactor.message.loader.fileinfo

import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.component.domain.interactor.utils.RxLogging

internal class RetryGetFileInfoTask(
    private val task: GetFileInfoTask,
    maxRetriesIfRequestError: Int,
) : Function<Flowable<Throwable>, Publisher<*>>, RxLogging {
    /**
     * This retry budget is kept for the life of the instance and is spent only by RequestError
     * retries. With 2, the third qualifying RequestError is passed on.
     */
    private val count = AtomicInteger(maxRetriesIfRequestError)
    override val rxLogTag: String = TAG

    override fun apply(throwables: Flowable<Throwable>): Publisher<*> {
        return throwables
            .flatMapSingle { t ->
                if (isFileUploading(t)) {
                    Single.timer(5, TimeUnit.SECONDS)
                } else if (isUploadNotStartedProbably(t) && count.get() > 0) {
                    count.decrementAndGet()
                    Single.timer(5, TimeUnit.SECONDS)
                } else {
                    Single.error(t)
                }
            }
            .log { l -> "[$l] count=${count.get()}; $task" }
    }

    private fun isFileUploading(t: Throwable): Boolean =
        t is TorronorException.FileIsLoading

    // A request error while the file is still uploading or just became available may mean the upload hasn't started yet
    private fun isUploadNotStartedProbably(t: Throwable): Boolean {
        return t is TorronorException.RequestError
            && task.currentFileDownloadStatus in listOf(
            MessageFileDownloadStatus.UPLOADING,
            MessageFileDownloadStatus.AVAILABLE,
        )
    }

    companion object {
        const val TAG = "RetryGetFileInfo"
    }
}
