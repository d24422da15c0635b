/*
 * Drops the local File from an upload result and keeps the Long id from the inner pair next to the
 * TorronorFile.
 */
package ru.mivitra.rbgroupchatprofile.domain

import java.io.File

import ru.mivitra.cmp.plib.api.TorronorFile

internal object AvatarIdWithFile : (Pair<Pair<File, Long>, TorronorFile>) -> Pair<Long, TorronorFile> {
    override fun invoke(uploaded: Pair<Pair<File, Long>, TorronorFile>): Pair<Long, TorronorFile> {
        return uploaded.first.second to uploaded.second
    }
}
