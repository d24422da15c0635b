package ru.mivitra.cmp.plib.core.abstractions

/**
 * Интерфейс валидируемого объекта
 */
interface Validatable {

    /** Валиден ли объект */
    val valid: Boolean

    /**
     * Валидация объекта
     */
    fun validate(): Boolean {
        // Returns false whatever valid holds; implementations must override to report success.
        return false
    }


}
