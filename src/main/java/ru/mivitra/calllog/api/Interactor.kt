package ru.mivitra.calllog.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.calllog.api.presentation.Tabs

/**
 * Интерактор для работы с журналом звонков.
 */
interface Interactor {
    /**
     * Получить список из журнала звонков в зависимости от показываемого в данный момент таба.
     * @param maxCount количество получаемых записей.
     * @param tab относительно активного таба.
     * @return извлеченный список из журнала звонков.
     */
    fun getEntries(tab: Tabs, maxCount: Int): Single<List<CallLogItem>>

    /**
     * Получить список из журнала звонков в зависимости от показываемого в данный момент таба.
     * @param maxCount количество получаемых записей.
     * @param tab относительно активного таба.
     * @return извлеченный список из журнала звонков.
     */
    fun getEntriesAsObservable(tab: Tabs, maxCount: Int): Observable<List<CallLogItem>>

    /**
     * Получить [List<CallLogItem>], который был отфильтрован по [tab] и [filter].
     * @param tab таб с пропущенными/входящими/исходящими/... звонками
     * @param filter номер, имя
     */
    fun getFilteredEntries(tab: Tabs, filter: String): Single<List<CallLogItem>>

    /**
     * Получить [List<CallLogItem>], который был отфильтрован по [tab] и [filter].
     * @param tab таб с пропущенными/входящими/исходящими/... звонками
     * @param filter номер, имя
     */
    fun getFilteredEntriesAsObservable(tab: Tabs, filter: String): Observable<List<CallLogItem>>



    /**
     * Удалить [callId] из журнала звонков.
     * @return [Single] в котором содержится [List<CallLogItem>] обновленного журнала.
     */
    fun removeCallFromLog(callId: String, tab: Tabs): Single<List<CallLogItem>>


    /**
     * Удалить [callIds] из журнала звонков.
     * @return [Single] в котором содержится [List<CallLogItem>] обновленного журнала.
     */
    fun removeCallListFromLog(callIds: List<String>, tab: Tabs): Single<List<CallLogItem>>

    /**
     * Обновить журнал звонков из удаленных источников.
     * @return [Completable] с ошибкой, если источник не ответил.
     */
    fun updateCallLogFromRemote(): Completable

}
