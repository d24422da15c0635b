/*
 * Holds the dependencies shared by all DocsContentViewHolder rows: the actions, the date formatter
 * and size and date pattern, and the two LiveData that every row observes for selected ids and
 * selection mode.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat

class DocsContentViewHolderSettings(
    val glideRequestManager: RequestManager,
    val glideRequestOptions: RequestOptions,
    val animDurationInMs: Int,
    val actions: DocsContentActions,
    val dateTimeSimpleDateFormat: SimpleDateFormat,
    val sizeAndDateTimePattern: String,
    val selectedDocsIdsLiveData: MutableLiveData<Set<Long>>,
    val isSelectionContentModeOnLiveData: MutableLiveData<Boolean>
)
