package ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator

/**
 * Reformatting phone numbers due to system
 * */
interface PhoneNumberDecorator {
    /**
     * Takes a raw number and returns its display form. It is called as decorator(number).
     */
    operator fun invoke(plainNumber: String): String
}
