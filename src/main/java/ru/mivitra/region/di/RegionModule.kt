/*
 * Registers Koin factories, so each request builds a new RegionProvider and a new PhoneNumberUtil.
 */
package ru.mivitra.region.di

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.region.core.RegionProvider

val regionModule = module {
    factory {
        // Callers must pass the language as the first injection parameter.
        val language = it.elementAt<String>(0, String::class)
        val phoneNumberUtil = get<PhoneNumberUtil>()
        val supportedRegionList = get<List<String>>(named("SupportedRegionList"))
        RegionProvider(androidApplication(), phoneNumberUtil, language, supportedRegionList)
    }
    factory { PhoneNumberUtil.createInstance(androidApplication()) }
}
