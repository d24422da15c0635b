/*
 * Sealed failure cases under Failure.CaseFailure; IoError wraps the underlying Throwable.
 */
package ru.mivitra.torronor.core.error.exception

import ru.mivitra.shared.lib.core.error.exception.Failure

sealed class TorronorException : Failure.CaseFailure() {
	class IoError(val t: Throwable) : TorronorException()
}
