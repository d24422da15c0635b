package ru.mivitra.android.torronor.core.db.mod.calllog.api.dao

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto

/**
 * This is the read side paired with CallLogDao. It returns entries or RecentCallsAndContactsDto
 * carrying contact data. A maxCount of -1 is documented below as meaning no limit.
 */
interface CallLogWithContactInfoRepo {

    /**
     * Получить сведения о контакте для всех пришедших записей [calls]
     */
    fun fillContactInfo(calls: List<CallLogEntry>): List<CallLogEntry>

    /**
     * Получить полный список записей о звонках
     * @return список записей о звонках
     */
    fun getAllCallLogs(): List<CallLogEntry>

    /**
     * Получить наблюдаемый список записей о звонках.
     * @param maxCount максимальное количество записей в списке на выходе. Если параметр не указан,
     * вернутся все.
     * @return наблюдаемые записи о звонках
     */
    fun getAllCallLogsAsObservable(maxCount: Int = -1): Observable<List<CallLogEntry>>

    /**
     * Получить наблюдаемый список записей о звонках с информацией о контакте.
     * @param maxCount максимальное количество записей в списке на выходе. Если параметр не указан,
     * вернутся все.
     * @return наблюдаемые записи о звонках с информацией о контакте
     */
    fun getAllCallLogsAndContactsDtoAsObservable(maxCount: Int = -1): Observable<List<RecentCallsAndContactsDto>>

    /**
     * Получить наблюдаемый список записей о звонках с информацией о контакте отфильтрованных тем,
     * были ли звонки пропущенными или нет.
     * @param missed признак пропущенного звонка.
     * @return наблюдаемые записи о звонках с информацией о контакте
     */
    fun getMissedCallLogsAndContactsDtoAsObservable(missed: Boolean = true): Observable<List<RecentCallsAndContactsDto>>

    /**
     * Получить наблюдаемый список записей о звонках по типу канала связи с информацией о контакте.
     * @param callChannel канал связи.
     * @return наблюдаемый список записей о звонках с информацией о контакте по типу канала связи.
     */
    fun getCallLogsByChannelAndContactsDtoAsObservable(
        callChannel: CallChannel
    ): Observable<List<RecentCallsAndContactsDto>>

    /**
     * Получить отфильтрованные по msisdn записи о звонках.
     * @param msisdnFilter фильтр по подстроке номера.
     * @return отфильтрованный список дто с офильтрованными звонками и контактами.
     */
    fun getContactsFilteredByMsisdn(msisdnFilter: String): List<RecentCallsAndContactsDto>

    /**
     * Найти записи о звонках и контакты по номеру и имени.
     * @param maxCount максимальное количество записей в списке на выходе.
     * @param filter фильтр, по которому происходит поиск контактов.
     * @return список найденных дто с отфильтрованными по номеру и имени контактами.
     */
    fun searchByMsisdnAndName(maxCount: Int, filter: String): List<RecentCallsAndContactsDto>

    /**
     * Unlike the streams above, limit has no default here, and results are plain CallLogEntry rows
     * keyed by acpId and srvId.
     */
    fun getRecentCalls(acpId: Long, srvId: String, limit: Int): Observable<List<CallLogEntry>>
}
