/*
 * Picks the repository for a binary by its runtime type, and throws UnexpectedData for any other
 * type. Every call constructs a new repository. For ChatMessageFile this is a fresh
 * ChatMessageFilesRepo rather than its companion's shared instance.
 */
package ru.mivitra.cmp.filemanager.data.repo

import ru.mivitra.cmp.filemanager.api.FileManagerExceptions
import ru.mivitra.cmp.filemanager.core.models.AccountAvatar
import ru.mivitra.cmp.filemanager.core.models.BackgroundImage
import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.core.models.ChatAvatar
import ru.mivitra.cmp.filemanager.core.models.ChatMessageFile
import ru.mivitra.cmp.filemanager.core.models.ProfileAvatar

class MessengerBinaryRepoFactory : BinaryRepoFactory() {

    override fun <T : BinaryResource> provideRepo(binary: T): BinaryRepo<T> {
        return when (binary) {
            is AccountAvatar -> AccountAvatarRepo()
            is ProfileAvatar -> ProfileAvatarRepo()
            is ChatAvatar -> ChatAvatarRepo()
            is ChatMessageFile -> ChatMessageFilesRepo()
            is BackgroundImage -> BackgroundImageRepo()
            else -> throw FileManagerExceptions.Critical.UnexpectedData()
        } as BinaryRepo<T>

    }

}
