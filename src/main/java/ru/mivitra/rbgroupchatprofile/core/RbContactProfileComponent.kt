package ru.mivitra.rbgroupchatprofile.core

/**
 * Компонент профиля контакта / группового чата RbGroupChat.
 *
 */
class RbContactProfileComponent {

    /**
     * Настройки профиля чата.
     *
     * @param showOrganizationInfo Показывать информацию об организации
     * @param sharedContentEnabled Включить отображение общих медиафайлов
     * @param canInviteToTorronor Разрешить приглашение в полифонию
     * @param enableNotificationSettings Включить настройки оповещений
     * @param enableChatBackgroundSettings Включить настройки фона чата
     * @param enableBlacklistSettings Включить настройки блокировки контакта
     * @param preferUserStatus При наличии прозрачно показывать пользовательский статус группового чата
     * @param enableMessagesToNonTorronor Разрешить возможность отправки сообщений в не полифонийные чаты
     * @param maxParticipants Максимальное кол-во участников для группового создания чата
     * @param maxRbGroupChatName Максимально допустимая длина названия группового чата
     * @param maxRbGroupChatDescription Максимально допустимая длина описания группового чата
     */
    data class Config(
        val showOrganizationInfo: Boolean = false,
        val sharedContentEnabled: Boolean = false,
        val canInviteToTorronor: Boolean = true,
        val enableNotificationSettings: Boolean = true,
        val enableChatBackgroundSettings: Boolean = true,
        val enableBlacklistSettings: Boolean = true,
        val preferUserStatus: Boolean = false,
        val enableMessagesToNonTorronor: Boolean = true,
        val maxParticipants: Int = 100,
        val maxRbGroupChatName: Int = 70,
        val maxRbGroupChatDescription: Int = 240,
    )
}
