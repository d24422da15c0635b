package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * Настройки для вью холдера [LinksContentViewHolder]
 */
class LinksContentViewHolderSettings(
    val glideRequestManager: RequestManager,
    val glideRequestOptions: RequestOptions,
    val animDurationInMs: Int,
    val actions: LinksContentActions,
    val selectedLinksIdsLiveData: MutableLiveData<Set<Long>>,
    val isSelectionContentModeOnLiveData: MutableLiveData<Boolean>
)
