/*
 * Turns the icon status stream for a phone number into pairs of an icon value and a localized
 * label for the UI. The label is re-evaluated on a timer so relative times stay current, and watch
 * only forwards to the icon observer.
 */
package ru.mivitra.torronor.lib.android.status.text.domain

import android.content.Context

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.torronor.lib.android.status.text.presentation.getStatusText

/**
 * Используется когда надо получить статус и лейбл для отображения в UI
 */
class TextWithIconStatusObserver(
	private val context: Context,
	private val iconStatusObserver: IconStatusObserver
) {
	
	/**
	 * Repeat resubscribes to the delayed value, so the ticker emits 0 at once and then every 15
	 * seconds. Without the startWith, combineLatest would hold the first status back by 15
	 * seconds.
	 */
	fun observeOnMsisdn(msisdn: String): Observable<Pair<Int, String>> {
		// Periodic tick so that relative time texts ("N minutes ago") get refreshed
		val ticker = Observable.just(0)
				.delay(15L, TimeUnit.SECONDS, Schedulers.newThread())
				.repeat()
				.startWith(0)
		
		// A null icon value becomes 0, and ticks that produce the same pair are dropped by
		// distinctUntilChanged. Subscribers first get (0, "") before any status arrives.
		return Observables.combineLatest(iconStatusObserver.observeOnMsisdn(msisdn), ticker)
				.map { it.first }
				.map { toIconWithTextResId(Pair(it.first, it.second ?: 0)) }
				.distinctUntilChanged()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.startWith(Pair(0, ""))
	}
	
	fun watch(msisdn: String) {
		iconStatusObserver.watch(msisdn)
	}
	
	private fun toIconWithTextResIdMap(map: Map<String, Pair<ComboStatus?, Int>>): Map<String, Pair<Int, String>> {
		return map.map {
			val numberAndPair = Pair(
					it.key,
					Pair(it.value.second, it.value.first?.getStatusText(context.resources).orEmpty())
			)
			numberAndPair
		}.toMap()
	}
	
	private fun toIconWithTextResId(pair: Pair<ComboStatus?, Int>): Pair<Int, String> = Pair(
			pair.second,
			pair.first?.getStatusText(context.resources).orEmpty()
	)
	
}
