/*
 * Builds call-log lists for each tab and for search filters by reading rows from the provider,
 * mapping them to CallLogItem and, in most paths, dropping rows whose msisdn is null or blank. The
 * observable variants also join each list with the latest icon-status map, so every emission
 * carries status icons. Deletions go through the update interactor and then reload the tab's list.
 * Each chain subscribes on the io scheduler.
 */
package ru.mivitra.calllog.main.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.calllog.api.CallLogItemMapper
import ru.mivitra.calllog.api.Interactor
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.calllog.api.presentation.Tabs
import ru.mivitra.component.domain.interactor.call.CallUpdateInteractor
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver

class CallLogInteractor(
	private val source: CallLogProvider,
	private val callLog: CallLogDao,
	private val callLogItemMapper: CallLogItemMapper,
	private val callUpdateInteractor: CallUpdateInteractor,
	private val iconStatusObservable: IconStatusObserver
) : Interactor {

	override fun updateCallLogFromRemote(): Completable {
		return callUpdateInteractor.updateCalls()
	}

	override fun getFilteredEntries(tab: Tabs, filter: String): Single<List<CallLogItem>> {
		return source
			.getFilteredRecentCallsAndContacts(filter)
			.map {
				// Unlike getFilteredEntriesAsObservable, this path keeps rows with a blank msisdn.
				it.map(callLogItemMapper::mapToItem)
			}
			.subscribeOn(Schedulers.io())
	}

	override fun getFilteredEntriesAsObservable(tab: Tabs, filter: String): Observable<List<CallLogItem>> {
		return source
			.getFilteredRecentCallsAndContacts(filter)
			.map { items ->
				items
					.filterNot { it.msisdn.isNullOrBlank() }
					.map(callLogItemMapper::mapToItem)
			}
			.toObservable()
			.mapToPresentationModel(iconStatusObservable.observe())
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
	}

	override fun getEntries(tab: Tabs, maxCount: Int): Single<List<CallLogItem>> {
		return when (tab) {
			// Only the ALL tab passes maxCount to the provider; the other tabs ignore it.
			Tabs.ALL -> source.getAllCallLogsAsSingle(maxCount)
			Tabs.TORRONOR -> source.getCallLogsByChannelAsSingle(CallChannel.IP)
			Tabs.GSM -> source.getCallLogsByChannelAsSingle(CallChannel.GSM)
			Tabs.MISSED -> source.getMissedCallLogsAsSingle()
		}.map { item ->
			item
				.filterNot { it.msisdn.isNullOrBlank() }
				.map(callLogItemMapper::mapToItem)
		}
			.subscribeOn(Schedulers.io())
	}

	override fun getEntriesAsObservable(tab: Tabs, maxCount: Int): Observable<List<CallLogItem>> {
		return when (tab) {
			Tabs.ALL -> source.getAllCallLogsAsObservable(maxCount)
			Tabs.TORRONOR -> source.getCallLogsByChannelAsObservable(CallChannel.IP)
			Tabs.GSM -> source.getCallLogsByChannelAsObservable(CallChannel.GSM)
			Tabs.MISSED -> source.getMissedCallLogsAsObservable()
		}
			.map { item ->
				item
					.filterNot { it.msisdn.isNullOrBlank() }
					.map(callLogItemMapper::mapToItem)
			}
			.mapToPresentationModel(iconStatusObservable.observe())
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
	}

	override fun removeCallFromLog(callId: String, tab: Tabs): Single<List<CallLogItem>> {
		// andThen starts the reload only after the delete completes, so the list returned no
		// longer contains the removed call; a failed delete ends the Single with that error and
		// skips the reload.
		return callUpdateInteractor
			.deleteCall(callId)
			.andThen(getEntries(tab, -1))
			.subscribeOn(Schedulers.io())
	}

	override fun removeCallListFromLog(callIds: List<String>, tab: Tabs): Single<List<CallLogItem>> {
		return callUpdateInteractor
			.deleteCallList(callIds)
			.andThen(getEntries(tab, -1))
			.subscribeOn(Schedulers.io())
	}

	private fun Observable<List<CallLogItem>>.mapToPresentationModel(
		iconStatusObservable: Observable<Map<String, Pair<ComboStatus, Int?>>>
	): Observable<List<CallLogItem>> {
		// combineLatest emits nothing until both the list and the icon map have emitted at least
		// once; after that, a change on either side emits a newly built list.
		return Observable.combineLatest(this, iconStatusObservable,
			BiFunction<List<CallLogItem>, Map<String, Pair<ComboStatus, Int?>>, List<CallLogItem>>(::makePresentationModel))
	}

	private fun makePresentationModel(itemList: List<CallLogItem>, iconMap: Map<String, Pair<ComboStatus, Int?>>): List<CallLogItem> {
		return itemList.map { callItemModel ->
			val remoteIp = callItemModel.number.trimStart('+')
			// This runs for every item on every emission, so each shown number is registered with
			// the status observer again whenever the list or the map changes.
			iconStatusObservable.watch(msisdn = remoteIp)
			val iconStatus = iconMap[remoteIp]
			// The pair's second value becomes statusIconResId and may be null; a number with no
			// entry in the map keeps its item unchanged.
			val itemModelWithIcon = iconStatus?.let { callItemModel.copy(statusIconResId = it.second) }
			itemModelWithIcon ?: callItemModel
		}
	}
}
