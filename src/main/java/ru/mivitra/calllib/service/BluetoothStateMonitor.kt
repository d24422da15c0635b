/*
 * Tracks whether a Bluetooth headset is connected and feeds connection changes into
 * SipCallService's call state. start has to run before stop. start opens a headset profile proxy
 * and registers two receivers: this one for adapter connection-state broadcasts, and the service's
 * own receiver for SCO audio updates. The proxy listener seeds the connected flag from the proxy's
 * device count. After that, onReceive keeps callInfo's Bluetooth flags, SCO routing and the flag
 * in step. stop closes the proxy and unregisters both receivers.
 */
package ru.mivitra.calllib.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import androidx.core.content.ContextCompat

import timber.log.Timber

class BluetoothStateMonitor(
	private val sipCallService: SipCallService,
) : BroadcastReceiver(), SipCallService.MonitorInterface {

	/**
	 * True while at least one headset is known to be connected. It is written from the proxy
	 * listener and from onReceive, and is read through isHeadsetConnected.
	 */
	@get:Synchronized
	private var headsetConnected = false
		set(value) {field = value}

	@Synchronized fun isHeadsetConnected() = headsetConnected

	/**
	 * Kept only so stop can close the same proxy; it is null before the listener connects and
	 * after stop.
	 */
	private var headsetProxy: BluetoothProfile? = null

	override fun start(appContext: Context) {
		val bluetoothAdapter =
			ContextCompat.getSystemService(appContext, BluetoothManager::class.java)?.adapter
		// Proxy setup is asynchronous, so headsetConnected stays false until onServiceConnected
		// fires.
		bluetoothAdapter?.getProfileProxy(appContext, object : BluetoothProfile.ServiceListener {
			override fun onServiceDisconnected(profile: Int) {
				headsetConnected = false
				Timber.tag("SIP_CALL.miscEvents").d("BluetoothStateMonitor onServiceDisconnected")
			}

			override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
				headsetProxy = proxy
				// A null proxy or an empty device list gives false; for example, one connected
				// headset gives size 1, so true.
				headsetConnected = (proxy?.connectedDevices?.size ?: 0) > 0
				Timber.tag("SIP_CALL.miscEvents").d(
					"BluetoothStateMonitor onServiceConnected isHeadsetConnected=${isHeadsetConnected()}, connectedDevices=${proxy?.connectedDevices?.size}"
				)
			}
		}, BluetoothProfile.HEADSET)
		appContext.registerReceiver(
			this,
			IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
		)

		// The SCO receiver is registered on the service itself rather than on appContext, and stop
		// unregisters it the same way.
		sipCallService.registerReceiver(
			sipCallService.br,
			IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
		)
	}

	override fun stop(appContext: Context) {
		headsetProxy?.let {
			ContextCompat.getSystemService(appContext, BluetoothManager::class.java)?.adapter
				?.closeProfileProxy(BluetoothProfile.HEADSET, it)
			headsetProxy = null
		}
		// Any throwable is swallowed here, for example when a receiver was never registered; if
		// the first unregister throws, the second one is skipped.
		try {
			appContext.unregisterReceiver(this)
			sipCallService.unregisterReceiver(sipCallService.br)
		} catch (ignore: Throwable) {}
	}

	override fun onReceive(context: Context?, intent: Intent?) {
		// Both the intent and its extras are asserted non-null with !!.
		val state = intent!!.extras!!.getInt(BluetoothAdapter.EXTRA_CONNECTION_STATE)
		Timber.tag("SIP_CALL.miscEvents")
			.d("BluetoothStateMonitor received ($state)")
		when (state) {
			// On connect, callInfo is marked as having Bluetooth, SCO is started, listeners get
			// speakerToggled, and then the flag is set.
			BluetoothAdapter.STATE_CONNECTED -> {
				sipCallService.callInfo = sipCallService.callInfo.copy(
					hasBluetooth = true
				)
				sipCallService.startBluetoothSco()
				sipCallService.postCallEvent("speakerToggled")
				headsetConnected = true
			}

			// On disconnect, both hasBluetooth and isBluetooth are cleared before the event is
			// posted, so listeners read the updated state; any other state is ignored.
			BluetoothAdapter.STATE_DISCONNECTED -> {
				sipCallService.callInfo = sipCallService.callInfo.copy(
					hasBluetooth = false,
					isBluetooth = false
				)
				sipCallService.postCallEvent("speakerToggled")
				sipCallService.audioManager?.stopBluetoothSco()
				headsetConnected = false
			}

			else -> {
				// do nothing
			}
		}
	}
}
