/*
 * Creates the CSV controller backed by OpenCsvImplementation and wires it with two storage
 * parameter objects taken from the Koin scope. The definition parameters are never read.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.data.csv.CsvController
import ru.mivitra.android.components.notifications.shared.data.csv.OpenCsvImplementation
import ru.mivitra.android.components.notifications.shared.models.PushnotifierStorageParams
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams

internal object CsvControllerFactory : (Scope, DefinitionParameters) -> CsvController {

    /**
     * The file manager params must be bound under the qualifier named "default", while the push
     * notifier params are looked up by type alone. A missing binding makes scope.get throw when
     * this definition resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CsvController =
        OpenCsvImplementation(
            filemanagerStorageParams = scope.get<FilemanagerStorageParams>(named("default")),
            pushnotifierStorageParams = scope.get<PushnotifierStorageParams>()
        )
}
