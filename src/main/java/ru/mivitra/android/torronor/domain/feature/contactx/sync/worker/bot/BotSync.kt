/*
 * Writes the first configured bot into the server-side contact database as one composite contact
 * record. All the work happens lazily inside Completable.fromAction, so nothing touches the
 * database until ContactXBotSyncWorker subscribes. The bot's msisdn keys every sub-entity.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot

import io.reactivex.Completable
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity.SrvCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone
import ru.mivitra.torronor.shared.android.bot.config.BotConfig

class BotSync(
    private val srv: ContactXSrvDbComponent,
    private val botConfig: BotConfig,
) : KoinComponent {

    fun syncCompletable(): Completable = Completable.fromAction {
        // When the bot config is not Enabled, the Completable completes without writing anything.
        if (botConfig !is BotConfig.Enabled) return@fromAction

        // Only the first bot is used. An empty list also completes silently.
        val firstBot = botConfig.listOfBots.firstOrNull() ?: return@fromAction

        // The msisdn doubles as the phone number, and avatarUri fills both avatar URI fields. The
        // timestamp 0L and the empty strings are fixed values, so every run inserts the same
        // record for the same bot.
        SrvCompositeContactData(
            SrvMetaData(firstBot.msisdn, 0L, true),
            listOf(
                SrvPhone(firstBot.msisdn, firstBot.msisdn, true, true)
            ),
            SrvName(firstBot.msisdn, firstBot.name, "", ""),
            SrvAvatar(firstBot.msisdn, 0L, firstBot.avatarUri, firstBot.avatarUri),
            SrvOrganization(firstBot.msisdn, "", "", ""),
            emptyList(),
        ).run { srv.srvCompositeContactDataDao().insert(this) }
    }
}
