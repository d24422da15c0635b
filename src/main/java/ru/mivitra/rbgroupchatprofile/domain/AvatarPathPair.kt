/*
 * Keeps the Long id and swaps the TorronorFile for its path, so (7, f) becomes (7, f.path).
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.cmp.plib.api.TorronorFile

internal object AvatarPathPair : (Pair<Long, TorronorFile>) -> Pair<Long, String> {
    override fun invoke(pair: Pair<Long, TorronorFile>): Pair<Long, String> {
        return pair.first to pair.second.path
    }
}
