/*
 * Gathers the trigger sets that keep the contactx_dcache table in step with its source tables into
 * one SqliteTriggers object. The constructor hands the base class eleven SqliteTrigger instances:
 * ACP, SRV and cache groups, then primary-contact, black-list and session-info triggers.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers

import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp.AcpAvatarTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp.AcpNameTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp.AcpPhoneTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.blacklist.BlackListTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.dcache.CacheAvatarTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.dcache.CacheNameTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.dcache.PrimaryContactTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.sessioninfo.SessionInfoTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.srv.SrvAvatarTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.srv.SrvNameTriggers
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.srv.SrvPhoneTriggers

/**
 * isPrivateMessenger is only passed on to PrimaryContactTriggers, and no other trigger set here
 * takes it. The instances reach the base class in exactly this listed order, so reordering the
 * arguments changes what the base class receives.
 */
class ContactXDCacheMainTriggers(private val isPrivateMessenger: Boolean) : SqliteTriggers(
        //ACP
        AcpPhoneTriggers(),
        AcpNameTriggers(),
        AcpAvatarTriggers(),
        //SRV
        SrvPhoneTriggers(),
        SrvNameTriggers(),
        SrvAvatarTriggers(),
        //CACHE
        CacheNameTriggers(),
        CacheAvatarTriggers(),

        PrimaryContactTriggers(isPrivateMessenger),
        BlackListTriggers(),
        SessionInfoTriggers()
)
