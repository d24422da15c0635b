/*
 * Receives the picked map point, null if none, together with the caller's request code.
 */
package ru.mivitra.feature.chat.chat.map

import com.google.android.gms.maps.model.LatLng

interface MapListener {

    fun onLocationSelect(latLng: LatLng?, requestCode: Int)
}
