/*
 * Builds display-ready Region entries for a configured list of country ids. getSupportedRegions
 * first turns each id into a country code read from string resources. For each code it then builds
 * a Locale from the shared language and that code, asks PhoneNumberUtil for a mobile example
 * number and resolves a country name. Names for the Tajik-language case come from fixed resources,
 * while other languages use the locale's own display name after one substitution step. The output
 * keeps the order of countryIds.
 */
package ru.mivitra.region.core

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale
import ru.mivitra.region.R
import ru.mivitra.region.models.Region

class RegionProvider(
    private val context: Context,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val language: String,
    private val countryIds: List<String>
) {

    fun getSupportedRegions(): List<Region> {
        return convertToRegions(getCountries())
    }

    /**
     * Each id adds exactly one code, so duplicate ids give duplicate regions. Any id outside the
     * six listed aborts the whole call with RuntimeException.
     */
    private fun getCountries() = mutableListOf<String>().apply {
        countryIds.forEach {
            when (it) {
                "RU" -> add(context.getString(R.string.LOCALE_RU))
                "TJ" -> add(context.getString(R.string.LOCALE_TJ))
                "TM" -> add(context.getString(R.string.LOCALE_TM))
                "KZ" -> add(context.getString(R.string.LOCALE_KZ))
                "KG" -> add(context.getString(R.string.LOCALE_KG))
                "UZ" -> add(context.getString(R.string.LOCALE_UZ))
                else -> throw RuntimeException("No such country id!")
            }
        }
    }

    private fun convertToRegions(countries: List<String>): List<Region> {
        val regions = mutableListOf<Region>()
        countries.forEach { country ->
            val locale = Locale(language, country)
            // The example number's country calling code feeds both countryFullname and
            // countryCodeWithPrefix.
            val exampleNumber = getExampleNumber(country)
            val countryName = getCountryName(locale)
            regions.add(
                Region(
                    countryName = countryName,
                    phoneNumber = exampleNumber!!,
                    countryFullname = getCountryNameWithCode(exampleNumber, countryName),
                    countryCodeWithPrefix = getCountryCodeWithPrefix(exampleNumber)
                )
            )
        }
        return regions
    }

    private fun getExampleNumber(region: String): Phonenumber.PhoneNumber? {
        return phoneNumberUtil.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE)
    }

    private fun getCountryName(locale: Locale): String {
        // The locale language is checked against the LOCALE_TG resource to decide whether names
        // come from fixed resources or from the platform.
        return if (isTajikLocale(locale))
            getCountryNameTajikLocal(locale)
        else formatAnyLocalCountryName(locale)
    }

    private fun getCountryNameTajikLocal(locale: Locale): String {
        // The country is compared with each resource code in order. A code not among the six falls
        // back to displayCountry, which is named in the device's default language.
        return when (val countryRegion = locale.country) {
            context.getString(R.string.LOCALE_TJ) -> context.getString(R.string.TAJIKISTAN_NAME_TG)
            context.getString(R.string.LOCALE_UZ) -> context.getString(R.string.UZBEKISTAN_NAME_TG)
            context.getString(R.string.LOCALE_KG) -> context.getString(R.string.KYRGYZSTAN_NAME_TG)
            context.getString(R.string.LOCALE_KZ) -> context.getString(R.string.KAZAKHSTAN_NAME_TG)
            context.getString(R.string.LOCALE_RU) -> context.getString(R.string.RUSSIA_NAME_TG)
            context.getString(R.string.LOCALE_TM) -> context.getString(R.string.TURKMENISTAN_NAME_TM)
            else -> locale.displayCountry
        }
    }

    private fun isTajikLocale(locale: Locale) =
        locale.language == context.getString(R.string.LOCALE_TG)

    private fun formatAnyLocalCountryName(locale: Locale): String {
        // The locale is passed to itself so the name is given in its own language; for example,
        // Locale("ru", "KZ") gives the Russian name of Kazakhstan.
        val displayCountry = locale.getDisplayCountry(locale)
        return changeNameIfNeeded(displayCountry)
    }

    private fun changeNameIfNeeded(name: String): String {
        return when {
            // Only an exact match with the English resource name is replaced. Any other name is
            // returned unchanged.
            name == context.getString(R.string.KYRGYZSTAN_NAME_EN) -> context.getString(R.string.KYRGYZSTAN_NAME_RU)
            name == context.getString(R.string.LOCALE_TM) -> context.getString(R.string.TURKMENISTAN_NAME_TM)
            else -> name
        }
    }

    private fun getCountryCodeWithPrefix(phoneNumber: Phonenumber.PhoneNumber): String {
        // For example, country code 7 gives " +7", keeping the leading space from the prefix.
        return PREFIX_COUNTRY_CODE + phoneNumber.countryCode
    }

    private fun getCountryNameWithCode(
        phoneNumber: Phonenumber.PhoneNumber,
        countryName: String
    ): String {
        // For example, "Russia" with country code 7 gives "Russia +7".
        return countryName + PREFIX_COUNTRY_CODE + phoneNumber.countryCode
    }

    companion object {
        private const val PREFIX_COUNTRY_CODE = " +"
    }
}
