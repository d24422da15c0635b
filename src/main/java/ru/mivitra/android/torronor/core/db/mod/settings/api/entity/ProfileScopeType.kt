/*
 * Kinds of profile that ProfileScope subclasses carry as type.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

enum class ProfileScopeType {
    CONTACT,
    GROUP
}
