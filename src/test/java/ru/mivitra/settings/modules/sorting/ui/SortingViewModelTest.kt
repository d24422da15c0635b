/*
 * Checks that the chosen sorting is stored. Two SortingViewModel instances share one settings
 * provider over an in-memory database: the first reads the default and picks Latin, and the second
 * reads that choice back. awaitState polls the states, idling the main looper between checks.
 */
package ru.mivitra.settings.modules.sorting.ui

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.settings.modules.sorting.interactors.SettingSortingInteractor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortingViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))

    @After
    fun close() = db.close()

    /** The interactor answers on an io thread and the view model posts to the main looper. */
    private inline fun <reified T : SortingViewState> awaitState(viewModel: SortingViewModel): T {
        // Up to 300 rounds 10 ms apart; fail throws, and the throw after it only gives the
        // function its return type.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.states.value as? T)?.let { return it }
            Thread.sleep(10)
        }
        fail("no ${T::class.simpleName}, last state ${viewModel.states.value}")
        throw AssertionError()
    }

    @Test
    fun chosenSortingIsStoredAndReadBackWhenTheScreenOpensAgain() {
        val settings = DbSettingsProvider(db)
        val first = SortingViewModel(app, SettingSortingInteractor(settings))
        first.loadCurrentSorting()
        // A fresh database reads CYRILLIC as the current sorting.
        assertEquals("CYRILLIC", awaitState<SortingViewState.CurrentSortingLoadedState>(first).settingItem.value)

        first.onLatinSelected()
        // Waiting for SortingSelectedState makes sure the choice is stored before the second view
        // model reads it.
        awaitState<SortingViewState.SortingSelectedState>(first)

        // A new view model over the same provider stands for the screen opened again.
        val reopened = SortingViewModel(app, SettingSortingInteractor(settings))
        reopened.loadCurrentSorting()
        assertEquals("LATIN", awaitState<SortingViewState.CurrentSortingLoadedState>(reopened).settingItem.value)
    }
}
