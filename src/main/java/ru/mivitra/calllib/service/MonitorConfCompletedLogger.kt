/*
 * Completion callback that logs at info level under the SIP/CONF/2 tag.
 */
package ru.mivitra.calllib.service

import timber.log.Timber

internal object MonitorConfCompletedLogger : () -> Unit {

	override fun invoke() {
		Timber.tag("SIP/CONF/2")
			.i("monitorConf conf: competed")
	}
}
