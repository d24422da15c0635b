/*
 * Models a contact's profile avatar as a binary resource that is only ever downloaded. Its single
 * Download subclass maps itself to a Contact queue entry keyed by hash. It builds
 * BinaryFragment.ProfileAvatar requests from the dstSize and srcSize counters inherited from
 * BinaryResource.
 */
package ru.mivitra.cmp.filemanager.core.models

import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage

sealed class ProfileAvatar(
    override val hash: Long,
    open val profileId: String,
): BinaryResource() {
    /**
     * Always true for avatars, unlike chat files, where it depends on the file type.
     */
    override val previewPossible: Boolean = true
    /**
     * Cache files take IMG_ plus the profile id, e.g. profile "p1" gives "IMG_p1".
     */
    override val cacheFilePrefix: String get() = "IMG_" + profileId

    /**
     * As a data class, equality and hashCode use hash, profileId and fileType; fileType defaults
     * to Image.
     */
    data class Download(
        override val hash: Long,
        override val profileId: String,
        override val fileType: ChatMessage.FileType = ChatMessage.FileType.Image,
    ): ProfileAvatar(hash, profileId) {
        /**
         * Queued under the Contact source rather than Message, with hash as the file id.
         */
        override fun toQueueItem(): QueueItem {
            return QueueItem(
                direction = Direction.Download,
                sourceService = FileSourceService.Contact,
                fileId = this.hash,
            )
        }
        /**
         * Unlike chat-message downloads, only Variant.Preview sets preview, and no variant code,
         * extension or filename is sent.
         */
        override fun nextFragment(
            buffer: ByteArray?,
            size: Int,
            bufferStartIndex: Int
        ): BinaryFragment {
            // This builds the same request as a chat-message download: the start index is folded
            // into offset and dataStartIndex is 0.
            return BinaryFragment.ProfileAvatar(
                profileId = profileId,
                hash = hash,
                offset = dstSize.toInt() + bufferStartIndex,
                size = size,
                data = buffer,
                fullSize = srcSize,
                download = true,
                dataStartIndex = 0,
                preview = variant == Variant.Preview
            )
        }
    }
}
