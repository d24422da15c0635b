package ru.mivitra.components.coredata.db.triggers

import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.ContactXDCacheMainTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.triggers.SrvRemoteQueueTrigger

/**
 * Registers the contact cache and remote queue triggers, with cache triggers built for
 * isPrivateMessenger false.
 */
internal class PDatabaseTriggers : SqliteTriggers(
    ContactXDCacheMainTriggers(isPrivateMessenger = false),
    SrvRemoteQueueTrigger()
)
