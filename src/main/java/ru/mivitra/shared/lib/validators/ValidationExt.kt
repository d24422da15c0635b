/*
 * Lets a value call validator.validate on itself for each primitive-like type and String, with the
 * same result as the direct call; for example, 5.validateAgainst(IntMinValueValidator(10)) gives
 * an Error with "too_short".
 */
package ru.mivitra.shared.lib.validators

fun String.validateAgainst(validator: Validator<String>) = validator.validate(this)

fun Short.validateAgainst(validator: Validator<Short>) = validator.validate(this)

fun Int.validateAgainst(validator: Validator<Int>) = validator.validate(this)

fun Long.validateAgainst(validator: Validator<Long>) = validator.validate(this)

fun Float.validateAgainst(validator: Validator<Float>) = validator.validate(this)

fun Double.validateAgainst(validator: Validator<Double>) = validator.validate(this)

fun Char.validateAgainst(validator: Validator<Char>) = validator.validate(this)

fun Boolean.validateAgainst(validator: Validator<Boolean>) = validator.validate(this)
