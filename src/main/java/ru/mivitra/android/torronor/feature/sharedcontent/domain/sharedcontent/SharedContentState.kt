/*
 * Holds the shared-content screen state: loaded content info with its status, the current
 * selection, and SingleEvent-wrapped requests to forward, share or confirm deleting messages.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.domain.sharedcontent

import kotlin.Pair
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SharedContentInfo
import ru.mivitra.android.torronor.feature.sharedcontent.common.SharedContentType
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

/**
 * Every field defaults to null, so the first state has no info, no selection and no request;
 * shareMessages pairs a SharedContentType with the messages it applies to.
 */
internal data class SharedContentState(
    val sharedContentInfo: SharedContentInfo? = null,

    val getSharedContentInfoStatus: SingleEvent<LceStatus<Any>>? = null,

    val selectedContent: SelectedContent? = null,
    val forwardMessages: SingleEvent<List<ForwardingMessageContentDto>>? = null,
    val shareMessages: SingleEvent<Pair<SharedContentType, List<Message>>>? = null,
    val showDeleteMessagesDialog: SingleEvent<Boolean>? = null
)
