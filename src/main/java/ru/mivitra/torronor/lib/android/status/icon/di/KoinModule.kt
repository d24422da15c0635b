/*
 * Registers a Koin binding that builds a ComboStatusWithIconObserver whenever an
 * IconStatusObserver is requested, resolving its UserStatusFilteringObserver and
 * IconByComboStatusDelegate from the Koin graph at creation time.
 */
package ru.mivitra.torronor.lib.android.status.icon.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.status.icon.api.IconByComboStatusDelegate
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.torronor.lib.android.status.icon.domain.ComboStatusWithIconObserver
import ru.mivitra.torronor.lib.android.status.observer.api.UserStatusFilteringObserver

val statusWithIconObserverModule: Module = module{

    // A factory, not a single, so every get creates a fresh instance and callers share no observer
    // object.
    factory<IconStatusObserver> {
        ComboStatusWithIconObserver(
            userStatusObserver = get<UserStatusFilteringObserver>(),
            iconDelegate = get<IconByComboStatusDelegate>()
        )
    }
}
