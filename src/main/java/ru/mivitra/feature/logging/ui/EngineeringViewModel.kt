/*
 * Turns the engineering screen's intents into actions, and actions into states, for an MVI base
 * that starts in Idle. It also rebuilds the logger's active tag set when a scope switch changes.
 * Sending logs runs the zip use case and moves the state through Zipping to ShareZip, or to Idle
 * on failure. Switch changes and Idle reduce to Idle.
 */
package ru.mivitra.feature.logging.ui

import android.content.SharedPreferences
import io.reactivex.Observable
import ru.mivitra.feature.logging.domain.EngineerLogger
import ru.mivitra.feature.logging.domain.ZipLogsUseCase
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import timber.log.Timber

internal class EngineeringViewModel(
    private val zipLogsUseCase: ZipLogsUseCase,
    private val engineerLogger: EngineerLogger,
    private val sharedPreferences: SharedPreferences
) : MviViewModel<Engineering.Intent, Engineering.Action, Engineering.State, Nothing>(Engineering.State.Idle) {

    val loggerScopes get() = engineerLogger.scopes

    override fun act(state: Engineering.State, intent: Engineering.Intent): Observable<out Engineering.Action> {
        Timber.tag("EngineeringMVI").d("act ${state.javaClass.simpleName} -> ${intent.javaClass.simpleName}")
        return when (intent) {
            is Engineering.Intent.SendLogs -> zipLogsUseCase.maybe().toObservable()
                .map<Engineering.Action> { zipfile -> Engineering.Action.ZipComplete(zipfile) }
                .startWith(Engineering.Action.Zipping)
                .onErrorReturn { Engineering.Action.ZipFailed(it) }

            is Engineering.Intent.PrefsChanged -> {
                updateRules(intent)

                Observable.just(Engineering.Action.None)
            }

            Engineering.Intent.Idle -> Observable.just(Engineering.Action.None)
        }
    }

    override fun reduce(oldState: Engineering.State, action: Engineering.Action): Engineering.State {
        Timber.tag("EngineeringMVI").d("reduce ${oldState.javaClass.simpleName} -> ${action.javaClass.simpleName}")
        return when (action) {
            is Engineering.Action.ZipComplete -> Engineering.State.ShareZip(action.file)

            is Engineering.Action.Zipping -> Engineering.State.Zipping

            is Engineering.Action.SendLogs -> Engineering.State.SendingLogs

            Engineering.Action.None -> Engineering.State.Idle

            is Engineering.Action.ZipFailed -> Engineering.State.Idle
        }
    }

    private fun updateRules(changedPref: Engineering.Intent.PrefsChanged) {
        // Rebuilds the whole tag set. Each other scope adds its "|"-separated tags when its saved
        // boolean is true, and the changed scope adds its tags only when newValue is true. With
        // scope A "net|db" and scope B "ui" saved on, turning A on gives {ui, net, db} and turning
        // it off gives {ui}.
        engineerLogger.setTags(
            loggerScopes
                .filterNot { changedPref.prefName == it.name }
                .let { scopes ->
                    scopes
                        .fold(mutableSetOf<String>()) { tags, scope ->
                            val pref = sharedPreferences.getBoolean(scope.name, false)
                            Timber.tag("EngineeringMVI").d("$scope, $pref")
                            if (pref) tags.addAll(scope.tags.split("|"))
                            tags
                        }
                }
                .apply { if (changedPref.newValue) addAll(loggerScopes.first { changedPref.prefName == it.name }.tags.split("|")) }
        )
    }

}
