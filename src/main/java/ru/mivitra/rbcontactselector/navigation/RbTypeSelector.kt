package ru.mivitra.rbcontactselector.navigation

/**
 * Перечисление, содержащее констаны, указывающие на выбирамый тип пользователя
 */
enum class RbTypeSelector {
    /**
     * Reordering these constants changes their ordinal values.
     */
    CONTACT,        // Обычный контакт
    CHATBOT,        // Чат-бот
    OWNER,           // Владелец
    ADMINISTRATOR    // Администартор
}
