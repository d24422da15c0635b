/*
 * Bundles what each media row holder needs from its host: Glide setup, animation length, action
 * callbacks, and the shared selected-ids and selection-mode LiveData that every holder observes.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

internal class MediaContentViewHolderSettings(
    val glideRequestManager: RequestManager,
    val glideRequestOptions: RequestOptions,
    val animDurationInMs: Int,
    val actions: MediaContentActions,
    val selectedMediaIdsLiveData: MutableLiveData<Set<Long>>,
    val isSelectionContentModeOnLiveData: MutableLiveData<Boolean>,
)
