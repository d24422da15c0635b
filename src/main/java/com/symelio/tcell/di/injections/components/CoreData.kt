/*
 * Binds the core-data PDatabase in Koin, built from the Android context and the app config.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.di.ChiGapAppConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.shared.feature.toggles.FeatureFlag

val coreDataDbInFileModule = module(createdAtStart = false) {
    // The database is built on the first get, so androidContext and ChiGapAppConfig must be
    // registered by then. The last flag is true only when serviceMessages is FeatureFlag.ENABLED.
    single<PDatabase> {
        PDatabase.getInstance(
            androidContext(),
            CoreDataParams(
                "db",
                false,
                true,
                get<ChiGapAppConfig>().plibFeatureSupportToggles.serviceMessages == FeatureFlag.ENABLED,
            ),
        )
    }
}
