/*
 * Declares a task whose invoke() runs it and returns a T.
 */
package ru.mivitra.torronor.appbase.interactors

interface CleaningTasks<T> {
     operator fun invoke(): T
}
