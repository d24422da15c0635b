/*
 * Supplies Koin with the calendar-record interactor. The object is a plain two-argument function,
 * so chatModule can pass it as a definition, and each call resolves the message and
 * calendar-record providers from the scope it receives.
 */
package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.feature.chat.domain.calrecord.CalRecordInteractor
import ru.mivitra.feature.chat.domain.calrecord.DefaultCalRecordInteractor

internal object CalRecordInteractorDefinition :
    Function2<Scope, DefinitionParameters, CalRecordInteractor> {
    /**
     * The definition parameters are not read: the interactor depends only on lookups by type in
     * the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CalRecordInteractor {
        return DefaultCalRecordInteractor(
            scope.get<MessageProvider>(),
            scope.get<CalRecordProvider>(),
        )
    }
}
