/*
 * Koin definition that gathers everything UserSessionInteractor needs and hands it to the
 * constructor. That covers the session provider, the backend registrar and session services, the
 * push token manager and monitor, the Android context, the Completable cleaning tasks and a named
 * main-activity intent. TorronorSessionTerminatorDefinition returns this same interactor for the
 * terminator type.
 */
package ru.mivitra.torronor.appbase.di

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.android.components.fcm.pushes.plib.PushnotifierTokenManager
import ru.mivitra.android.components.notifications.shared.external.PushnotifierMonitor
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.appbase.interactors.CleaningTasks
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor

internal object UserSessionInteractorDefinition : (Scope, DefinitionParameters) -> UserSessionInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserSessionInteractor {
        val userSessionProvider: UserSessionProvider = scope.get()
        val authService: TorronorBackend.RegistrarService = scope.get()
        val sessionService: TorronorBackend.SessionService = scope.get()
        val tokenManager: PushnotifierTokenManager = scope.get()
        val pushMonitor: PushnotifierMonitor = scope.get()
        // androidContext() returns the context registered when Koin was started, and it fails if
        // none was supplied.
        val context: Context = scope.androidContext()
        // This instance is the one CleaningTasksDefinition produces through
        // CompletableCleaningTasksProvider, so the generic argument must stay Completable to match
        // that definition.
        val allCleaningTasks = scope.get<CleaningTasks<Completable>>()
        // The intent is found by the "MainActivityIntent" qualifier, and the declared Intent type
        // fixes the inferred type parameter of get.
        val mainActivityIntent: Intent = scope.get(named("MainActivityIntent"))

        // Arguments are positional and must stay aligned with the UserSessionInteractor
        // constructor.
        return UserSessionInteractor(
            userSessionProvider,
            authService,
            sessionService,
            tokenManager,
            pushMonitor,
            context,
            allCleaningTasks,
            mainActivityIntent
        )
    }

}
