package ru.mivitra.feature.chat.chat.messages.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import ru.mivitra.component.domain.interactor.networking.NetworkTypeInteractor
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor

/**
 * Настройки холдеров сообщений
 */
class MessageViewHolderSettings(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val chatStateAttachedToLifeCycle: LiveData<ChatState>,
    val actionProcessor: ChatActionProcessor,
    val glideRequestManager: RequestManager,
    val glideRequestOptionsForPreview: RequestOptions,
    val animDurationInMs: Int,
    val getLastCompletelyVisibleLocalId: () -> Long?,
    val fileInteractor: FileInteractor,
    val networkTypeInteractor: NetworkTypeInteractor,
    /**
     * Ширина области отображения
     */
    val displayWidth: Int,
    val pxMeasures: PxMeasures,
    val isFileSizeEnabled: Boolean
)
