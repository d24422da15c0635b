/*
 * Changes the account language on the server and, only after that call succeeds, applies the same
 * locale on the device through PolyLocale. Each request's subscription goes into one
 * CompositeDisposable, which unsubscribe clears to drop pending requests.
 */
package ru.mivitra.settings.modules.language.domain.interactors

import android.content.Context
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocale
import timber.log.Timber

class SettingsLanguageInteractor(
    private val registrarService: TorronorBackend.RegistrarService,
    private val languageInteractor: LanguageSelectorInteractor
) {
    private val disposables = CompositeDisposable()

    fun changeLanguage(
        context: Context,
        language: LanguageSelectorInteractor.Language,
        onSuccessAction: (Boolean) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("changeLanguage(${language.locale})")
        // accountSetLanguage completes without a value, so toSingleDefault(true) turns its success
        // into a Single that flatMap continues from. A server error skips the local switch and
        // reaches onErrorAction. Both callbacks run on an io thread.
        registrarService
            .accountSetLanguage(language.locale)
            .toSingleDefault(true)
            .flatMap {
                Timber.d("changeLanguage() -> languageInteractor.onLangSelected()")
                PolyLocale.getInstance().onLocaleSelected(context, Locale(language.locale))
                Single.just(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = onSuccessAction,
                onError = onErrorAction
            )
            .addTo(disposables)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // clear() rather than dispose() keeps the container usable, so later changeLanguage calls
        // can still be added and tracked.
        disposables.clear()
    }
}
