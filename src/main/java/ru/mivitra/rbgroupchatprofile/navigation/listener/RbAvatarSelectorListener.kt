package ru.mivitra.rbgroupchatprofile.navigation.listener

/** Слушатель выбора аватара. Возвращает адрес выбранного изображения. */
fun interface RbAvatarSelectorListener {

    /** Обработчик события выбора изображения. */
    fun onAvatarSelected(imageUri: String)
}
