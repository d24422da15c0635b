/*
 * Registers a Koin module that binds the phone-number decorator and normalizer interfaces as
 * singletons, each built from a dependency resolved through get().
 */
package ru.mivitra.torronor.lib.android.helpers.phonenumber.di

import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.SimplePhoneNumberDecorator
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.InternationalNumberNormalizer
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer

val phoneHelpersModule = module {
    single<PhoneNumberDecorator> {
        SimplePhoneNumberDecorator(get())
    }
    // get() has to resolve a PhoneNumberUtil, which this module does not declare, so another
    // loaded module must provide it.
    single<NumberNormalizer> {
        InternationalNumberNormalizer(get())
    }
}
