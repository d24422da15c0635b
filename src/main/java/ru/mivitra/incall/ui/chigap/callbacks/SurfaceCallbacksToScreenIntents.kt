/*
 * Forwards SurfaceView lifecycle callbacks as CallScreenIntent values on a shared PublishSubject,
 * picking the intent by targetViewId. The feed id maps to SetFeed and StopFeed, and the preview id
 * maps to SetPreview and StopPreview. Both creation and change emit a Set intent with the holder's
 * current Surface, so subscribers must accept repeated Set intents for one view. Destruction emits
 * the matching Stop. Any other view id, or a null holder surface, emits nothing.
 */
package ru.mivitra.incall.ui.chigap.callbacks

import android.view.Surface
import android.view.SurfaceHolder
import io.reactivex.subjects.PublishSubject
import ru.mivitra.incall.presentation.CallScreenIntent
import ru.mivitra.incall.ui.chigap.ui.InCallFragment
import timber.log.Timber

/**
 * Converts SurfaceView Callback into RxJava PublishSubject<CallScreenIntent> publishing
 */
class SurfaceCallbacksToScreenIntents(
    private val callScreenIntents: PublishSubject<CallScreenIntent>,
    private val targetViewId: Int
) : SurfaceHolder.Callback {

    /**
     * Runs after surfaceCreated and again on every format or size change, so the same Set intent
     * can arrive several times in a row.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Timber.tag(TAG_CALL).v("targetViewId=$targetViewId: Callback.surfaceChanged()")

        holder.surface?.let { surface: Surface ->
            val intent: CallScreenIntent? = when (targetViewId) {
                InCallFragment.FEED_VIEW_ID -> CallScreenIntent.SetFeed(surface)
                InCallFragment.PREVIEW_VIEW_ID -> CallScreenIntent.SetPreview(surface)
                else -> null
            }

            intent?.let {
                callScreenIntents.onNext(intent)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.tag(TAG_CALL).v("targetViewId=$targetViewId: Callback.surfaceDestroyed()")

        // Stop intents carry no Surface, but emission is still gated on holder.surface being
        // non-null, so a destroy with no surface sends no Stop.
        holder.surface?.let {
            val intent: CallScreenIntent? = when (targetViewId) {
                InCallFragment.FEED_VIEW_ID -> CallScreenIntent.StopFeed
                InCallFragment.PREVIEW_VIEW_ID -> CallScreenIntent.StopPreview
                else -> null
            }

            intent?.let {
                callScreenIntents.onNext(intent)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.tag(TAG_CALL).v("targetViewId=$targetViewId: Callback.surfaceCreated()")

        holder.surface?.let { surface: Surface ->
            val intent: CallScreenIntent? = when (targetViewId) {
                InCallFragment.FEED_VIEW_ID -> CallScreenIntent.SetFeed(surface)
                InCallFragment.PREVIEW_VIEW_ID -> CallScreenIntent.SetPreview(surface)
                else -> null
            }

            intent?.let {
                callScreenIntents.onNext(intent)
            }
        }
    }

    companion object {
        private const val TAG_CALL = "SIP_CALL.Surface"
    }
}
