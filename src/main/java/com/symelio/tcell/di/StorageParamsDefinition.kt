/*
 * Produces the FilemanagerStorageParams by delegating to FilemanagerStorageUtils with the Android
 * context held by Koin.
 */
package com.symelio.tcell.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageUtils

/**
 *
 * Определение класса для представления, как будет создаваться зависимость [FilemanagerStorageParams]
 */
internal class StorageParamsDefinition : (Scope, DefinitionParameters) -> FilemanagerStorageParams {

    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): FilemanagerStorageParams {
        // scope.androidContext() works only when Koin was started with androidContext(...);
        // otherwise resolution fails before FilemanagerStorageUtils is called.
        return FilemanagerStorageUtils.getFilemanagerStorageParams(context = scope.androidContext())
    }

}
