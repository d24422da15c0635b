/*
 * Declares two Koin modules that bind UserStatusFilteringObserver: one builds the real observer
 * from singleton transformers, the other provides a stub whose streams each emit one empty value
 * and then complete.
 */
package ru.mivitra.torronor.lib.android.status.observer.di

import io.reactivex.Observable
import org.koin.dsl.module
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.observer.api.UserStatusFilteringObserver
import ru.mivitra.torronor.lib.android.status.observer.domain.ComboObservableTransformer
import ru.mivitra.torronor.lib.android.status.observer.domain.ComboToUserObservableTransformer
import ru.mivitra.torronor.lib.android.status.observer.domain.UserStatusFilteringObserverWithSingletonTransformers

val userStatusObserverModule = module {
    single {
        ComboObservableTransformer()
    }
    single {
        ComboToUserObservableTransformer()
    }
    // Koin resolves each get() by the constructor's parameter types, so every dependency must be
    // declared in a loaded module; the two transformers above are shared single instances.
    single<UserStatusFilteringObserver> {
        UserStatusFilteringObserverWithSingletonTransformers(
            get(),
            get(),
            get()
        )
    }
}

val userStatusObserverStubModule = module {
    single<UserStatusFilteringObserver> {
        object : UserStatusFilteringObserver {
            override fun observe(): Observable<Map<String, UserStatus>> {
                return Observable.just(emptyMap())
            }

            override fun observeCombo(): Observable<Map<String, ComboStatus>> {
                return Observable.just(emptyMap())
            }

            override fun observeComboOnMsisdn(msisdn: String): Observable<ComboStatus> {
                // Both ComboStatus fields are null, so callers get one status with nothing set
                // rather than an empty stream.
                return Observable.just(ComboStatus(null, null))
            }

            /**
             * Calling watch has no effect, so none of the stub's streams emit again after their
             * first value.
             */
            override fun watch(msisdn: String) {
                // Do nothing
            }
        }
    }
}
