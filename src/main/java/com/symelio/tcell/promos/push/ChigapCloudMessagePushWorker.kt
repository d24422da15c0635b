/*
 * Handles an incoming cloud-message push by turning it into a stored news or promo item, a plain
 * notification, or both. invoke maps the selected app language to a PromoLanguage. If that
 * language and the push's language and scope ids are all present, the push is stored as a Promos
 * row and shown only when its language matches; otherwise it is just shown. Storing runs on the IO
 * scheduler, and its subscription is kept in the worker's CompositeDisposable.
 */
package com.symelio.tcell.promos.push

import com.symelio.tcell.promos.utils.getCurrentLanguageAsPromoLanguage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.fcm.pushes.push.CloudMessagePushWorker
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.components.coredata.db.promos.entity.Promos
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import timber.log.Timber

class ChigapCloudMessagePushWorker(
    private val notificationInteractor: NotificationProvider,
    private val promosProvider: PromosProvider,
    private val languageInteractor: LanguageSelectorInteractor
) : CloudMessagePushWorker {

    private val disposables = CompositeDisposable()

    override fun invoke(push: DataPush.CloudMessagePush) {
        val currentLanguage = getCurrentLanguageAsPromoLanguage(languageInteractor.getSelectedLang())

        if (currentLanguage != null && push.langId != null && push.scopeId != null)
            savePushAsPromoAndShowIfLanguageMatches(currentLanguage, push)
        else
            showNotification(push)

        Timber.tag("PushHandler").i("ready to process cloud push $push")
    }

    private fun savePushAsPromoAndShowIfLanguageMatches(
        currentLanguage: PromoLanguage, push: DataPush.CloudMessagePush
    ) {
        // A push with blank text is neither stored nor shown, even when its language matches.
        if (push.body.isNullOrBlank())
            return
        // An unknown language id also drops the push silently.
        val language = push.langId?.let { PromoLanguage.fromInt(it) } ?: return

        // Scope 1 marks news and 2 marks promo; any other scope stores a row with both flags
        // false.
        val news = Promos(
            id = 0,
            remoteId = 0,
            language = language,
            banner = false,
            news = push.scopeId == 1,
            promo = push.scopeId == 2,
            imageUrl = push.imageUrl?.toString().orEmpty(),
            title = push.title.orEmpty(),
            text = push.body.orEmpty(),
            date = System.currentTimeMillis(),
            order = 0,
            redirectUrl = push.redirectUrl.orEmpty(),
        )

        // The notification is shown before the insert starts, so it appears even if storing fails.
        if (currentLanguage == language)
            showNotification(push)

        promosProvider.insertNewsOrPromo(news).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribeBy(onError = {}, onComplete = {})
            .addTo(disposables)
    }

    private fun showNotification(push: DataPush.CloudMessagePush) {
        notificationInteractor.showCloudNotification(push)
    }
}
