/*
 * Builds the AppNavigator as a ChigapNavigator bound to an activity supplied by the caller, with
 * MainActivity as its main intent class.
 */
package com.symelio.tcell.di

import androidx.appcompat.app.AppCompatActivity
import com.symelio.tcell.navigation.ChigapNavigator
import com.symelio.tcell.ui.MainActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.navigation.AppNavigator

/**
 * Определение класса для представления, как будет создаваться зависимость [AppNavigator]
 *
 */
internal class NavigatorDefinition : (Scope, DefinitionParameters) -> AppNavigator {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppNavigator {
        // The activity must be passed as the first Koin parameter, for example get {
        // parametersOf(activity) }, and elementAt(0, ...) fails when no parameter is supplied, so
        // each navigator is tied to the activity that asked for it.
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)
        return ChigapNavigator(
            activity = activity,
            mainIntentClass = MainActivity::class.java
        )
    }

}
