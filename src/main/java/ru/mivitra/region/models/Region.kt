package ru.mivitra.region.models

import io.michaelrocks.libphonenumber.android.Phonenumber

/**
 * Модель списка стран
 *
 * @property countryName имя страны
 * @property phoneNumber модель телефона страны
 * @property countryFullname полное имя страны
 *      (например, универсальное имя для стран, входящих в СНГ и ЕС)
 * @property countryCodeWithPrefix код страны
 */
class Region(
    val countryName: String,
    private val phoneNumber: Phonenumber.PhoneNumber,
    val countryFullname: String,
    val countryCodeWithPrefix: String
) : BaseRegion {

    /**
     * Код страны
     *
     * @return код страны
     */
    val countryCode: Int
        get() = phoneNumber.countryCode

    /**
     * Длина номера страны без кода региона
     *
     * @return длина номера страны без кода региона
     */
    val limitNumberLength: Int
        get() = phoneNumber.nationalNumber.toString().length
}
