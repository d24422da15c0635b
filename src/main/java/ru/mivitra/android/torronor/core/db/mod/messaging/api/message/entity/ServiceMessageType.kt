/*
 * Maps integer tags to kinds of service message, with NOT_SERVICE marking ordinary messages and
 * UNSUPPORTED catching unknown tags.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

enum class ServiceMessageType(val tag: Int) {
    UNSUPPORTED(0),
    NOT_SERVICE(255),
    CREATED_GROUP(1),
    JOINED_TO_GROUP(2),
    LEFT_GROUP(3),
    UPDATED_GROUP_PHOTO(4),
    DELETED_FROM_GROUP(5),
    CHANGED_NAME_GROUP(6),
    CHANGED_DESCRIPTION_GROUP(7),
    BECAME_ADMINISTRATOR_GROUP(8),
    NO_LONGER_ADMINISTRATOR_GROUP(9),
    BECAME_OWNER_GROUP(10);

    fun isService(): Boolean = this != NOT_SERVICE
    /**
     * False for UNSUPPORTED and NOT_SERVICE, true for every group event.
     */
    fun isSupported(): Boolean = isService() && this != UNSUPPORTED

    companion object {

        fun fromInt(tag: Int?): ServiceMessageType {
            if (tag == NOT_SERVICE.tag) {
                return NOT_SERVICE
            }

            // A null or unmatched tag, for example 42, falls back to UNSUPPORTED.
            return values()
                .find { it.tag == tag }
                ?: UNSUPPORTED
        }
    }
}
