package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.cmp.plib.api.TorronorFile

/**
 * Unbound reference, so callers pass the TorronorFile as its first argument.
 */
internal val TorronorFileReadyReference = TorronorFile::ready
