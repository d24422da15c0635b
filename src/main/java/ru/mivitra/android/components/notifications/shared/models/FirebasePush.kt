/*
 * Declares an empty abstract base type that has no members or constructor parameters.
 */
package ru.mivitra.android.components.notifications.shared.models

abstract class FirebasePush
