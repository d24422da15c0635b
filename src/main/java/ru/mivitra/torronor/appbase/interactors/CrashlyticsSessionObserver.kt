/*
 * Keeps the Crashlytics user id in step with the session. Each time the session list is emitted,
 * the id becomes the first session's msisdn, or its user name if there is no msisdn, or
 * "undefined".
 */
package ru.mivitra.torronor.appbase.interactors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxkotlin.subscribeBy
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import timber.log.Timber

class CrashlyticsSessionObserver(
	private val userSessionProvider: UserSessionProvider
) {

	fun launch() {
		userSessionProvider.getSessionInfoAsListObservable()
			.subscribeBy(onNext = { sessionInfoList ->
				val currentSessionInfo: SessionInfo? = sessionInfoList.firstOrNull()
				Timber.d("Crashlytics.setUserIdentifier(${currentSessionInfo?.msisdn})")
				FirebaseCrashlytics.getInstance().setUserId(currentSessionInfo?.msisdn ?: currentSessionInfo?.userName ?: "undefined")
			})
	}
}
