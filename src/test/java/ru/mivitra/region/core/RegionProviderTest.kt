/*
 * Starts Koin for each test with the region module and that test's list of supported country ids,
 * then gets a RegionProvider for a language. The tests check the regions it returns: their order,
 * calling codes, number lengths, prefixed codes, full names, names by language, and failure on an
 * unknown id. Koin is stopped after each test.
 */
package ru.mivitra.region.core

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.region.di.regionModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegionProviderTest {

    private fun provider(language: String, countryIds: List<String>): RegionProvider {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The country ids go in as the named SupportedRegionList single, so each test chooses
            // its own list.
            modules(regionModule, module { single(named("SupportedRegionList")) { countryIds } })
        }.koin
        // The language reaches the provider as a Koin parameter when it is created.
        return koin.get { parametersOf(language) }
    }

    @After
    fun tearDown() {
        // Each test calls startKoin, so Koin must be stopped after every test or the next start
        // fails.
        stopKoin()
    }

    @Test
    fun regionsFollowTheListWithCodesAndNumberLengths() {
        val regions = provider("ru", listOf("TJ", "RU")).getSupportedRegions()

        // Regions come back in the order of the id list, TJ before RU.
        assertEquals(listOf(992, 7), regions.map { it.countryCode })
        // TJ numbers take 9 digits after +992, and RU numbers take 10 after +7.
        assertEquals(listOf(9, 10), regions.map { it.limitNumberLength })
        // The prefixed code starts with a space, as in " +992".
        assertEquals(listOf(" +992", " +7"), regions.map { it.countryCodeWithPrefix })
        // The full name is the country name followed by the prefixed code, space included.
        assertEquals(regions[0].countryName + " +992", regions[0].countryFullname)
    }

    @Test
    fun tajikLanguageTakesTheNamesFromResources() {
        val regions = provider("tg", listOf("TJ", "RU")).getSupportedRegions()

        assertEquals(listOf("Тоҷикистон", "Русия"), regions.map { it.countryName })
    }

    @Test(expected = RuntimeException::class)
    fun unknownCountryIdFailsTheList() {
        // DE is not supported, so the whole call fails instead of leaving DE out.
        provider("ru", listOf("RU", "DE")).getSupportedRegions()
    }
}
