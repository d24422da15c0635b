package ru.mivitra.torronor.app.ew.shared.common.delegates

import org.koin.core.module.Module

/**
 * The Koin modules of the shared delegates that an app loads as they are.
 */
object EwCommonDependencies {

    val koinModules: Array<Module> = arrayOf(UserIconByComboStatusDelegate.koinModule)
}
