/*
 * Error callback that logs the throwable's localized message at error level under SIP/CONF/2,
 * without rethrowing it.
 */
package ru.mivitra.calllib.service

import timber.log.Timber

internal object MonitorConfErrorLogger : (Throwable) -> Unit {

	override fun invoke(error: Throwable) {
		Timber.tag("SIP/CONF/2")
			.e("monitorConf conf: error (finished?) ${error.localizedMessage}")
	}
}
