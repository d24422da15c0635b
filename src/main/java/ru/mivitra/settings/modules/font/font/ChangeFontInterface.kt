package ru.mivitra.settings.modules.font.font

/**
 * Интерфейс для уведомления об изменении шрифта
 */
public interface ChangeFontInterface {

    /**
     * Carries no value, so the new size must be read from settings.
     */
    public fun onFontChanged()
}
