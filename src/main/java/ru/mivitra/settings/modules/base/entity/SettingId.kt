/*
 * Closed set of identifiers for settings entries, one singleton object per entry, with a companion
 * list naming every one of them.
 */
package ru.mivitra.settings.modules.base.entity

sealed class SettingId {
    object SettingsChat          : SettingId()
    object Language              : SettingId()
    object Agreement             : SettingId()
    object Blocking              : SettingId()
    object Sorting               : SettingId()

    object Loading               : SettingId()
    object SupportCall           : SettingId()
    object RoutingGsm            : SettingId()
    object AttachmentChatBot     : SettingId()

    object DarkTheme             : SettingId()
    object SaveToGallery         : SettingId()
    object Font                  : SettingId()
    object Calendar              : SettingId()
    object LentaByDefault        : SettingId()
    object Password              : SettingId()


    companion object {
        /**
         * This is a getter, so each access builds a new list. It names all fifteen objects in
         * declaration order, and a new object appears here only if it is added by hand.
         */
        val all: List<SettingId>
            get() = listOf(
                SettingsChat,
                Language,
                Agreement,
                Blocking,
                Sorting,
                Loading,
                SupportCall,
                RoutingGsm,
                AttachmentChatBot,
                DarkTheme,
                SaveToGallery,
                Font,
                Calendar,
                LentaByDefault,
                Password,
            )
    }
}
