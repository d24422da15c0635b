/*
 * Holds a snapshot of a Google map's marker position, its camera target, zoom, tilt and bearing,
 * its map type, and a flag for whether the camera has already moved to the last known location, so
 * the snapshot can survive a Bundle round trip. fromMap captures a live map and marker.
 * saveStateToBundle writes every field under the companion keys, and restoreStateFromBundle reads
 * them back. toCameraPosition turns the snapshot into a camera position that can be applied to a
 * map.
 */
package ru.mivitra.feature.chat.chat.map

import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MapState(
    val markerLatLng: LatLng? = null,
    val cameraPositionTarget: LatLng? = null,
    val cameraPositionZoom: Float = 0f,
    val cameraPositionTilt: Float = 0f,
    val cameraPositionBearing: Float = 0f,
    val cameraIsAlreadyMovedToMyLastLocation: Boolean = false,
    val mapType: Int = 0
) {
    /**
     * Writes each field under its own key, and restoreStateFromBundle reads the same keys, so
     * changing a key on one side but not the other loses that field on restore.
     */
    fun saveStateToBundle(bundle: Bundle) {
        bundle.putParcelable(BUNDLE_MAP_MARKER_LAT_LNG, markerLatLng)
        bundle.putParcelable(BUNDLE_MAP_CAMERA_POSITION_TARGET, cameraPositionTarget)
        bundle.putFloat(BUNDLE_MAP_CAMERA_POSITION_ZOOM, cameraPositionZoom)
        bundle.putFloat(BUNDLE_MAP_CAMERA_POSITION_TILT, cameraPositionTilt)
        bundle.putFloat(BUNDLE_MAP_CAMERA_POSITION_BEARING, cameraPositionBearing)
        bundle.putBoolean(
            BUNDLE_MAP_CAMERA_IS_ALREADY_MOVED_TO_MY_LAST_LOCATION,
            cameraIsAlreadyMovedToMyLastLocation
        )
        bundle.putInt(BUNDLE_MAP_TYPE, mapType)
    }

    /**
     * A state with no saved target uses defaultTarget, and the other camera values are taken as
     * stored, so a default-constructed state gives zoom 0, tilt 0 and bearing 0 around
     * defaultTarget.
     */
    fun toCameraPosition(defaultTarget: LatLng): CameraPosition {
        return CameraPosition(
            cameraPositionTarget ?: defaultTarget,
            cameraPositionZoom,
            cameraPositionTilt,
            cameraPositionBearing
        )
    }

    companion object {
        const val BUNDLE_MAP_MARKER_LAT_LNG = "BUNDLE_MAP_MARKER_LAT_LNG"
        const val BUNDLE_MAP_CAMERA_POSITION_TARGET = "BUNDLE_MAP_CAMERA_POSITION_TARGET"
        const val BUNDLE_MAP_CAMERA_POSITION_ZOOM = "BUNDLE_MAP_CAMERA_POSITION_ZOOM"
        const val BUNDLE_MAP_CAMERA_POSITION_TILT = "BUNDLE_MAP_CAMERA_POSITION_TILT"
        const val BUNDLE_MAP_CAMERA_POSITION_BEARING = "BUNDLE_MAP_CAMERA_POSITION_BEARING"
        const val BUNDLE_MAP_CAMERA_IS_ALREADY_MOVED_TO_MY_LAST_LOCATION =
            "BUNDLE_MAP_CAMERA_IS_ALREADY_MOVED_TO_MY_LAST_LOCATION"
        const val BUNDLE_MAP_TYPE = "BUNDLE_MAP_TYPE"

        /**
         * A null bundle gives a default MapState. A bundle missing some keys gives null, 0f, false
         * or 0 for those fields, which are the same values as the constructor defaults.
         */
        fun restoreStateFromBundle(bundle: Bundle?): MapState {
            return bundle?.let {
                MapState(
                    bundle.getParcelable(BUNDLE_MAP_MARKER_LAT_LNG),
                    bundle.getParcelable(BUNDLE_MAP_CAMERA_POSITION_TARGET),
                    bundle.getFloat(BUNDLE_MAP_CAMERA_POSITION_ZOOM),
                    bundle.getFloat(BUNDLE_MAP_CAMERA_POSITION_TILT),
                    bundle.getFloat(BUNDLE_MAP_CAMERA_POSITION_BEARING),
                    bundle.getBoolean(BUNDLE_MAP_CAMERA_IS_ALREADY_MOVED_TO_MY_LAST_LOCATION),
                    bundle.getInt(BUNDLE_MAP_TYPE)
                )
            } ?: MapState()
        }

        /**
         * Copies the marker's position and the map's current camera and type, and always sets
         * cameraIsAlreadyMovedToMyLastLocation to true.
         */
        fun fromMap(map: GoogleMap, marker: Marker): MapState {
            return map.cameraPosition.run {
                MapState(
                    marker.position,
                    target,
                    zoom,
                    tilt,
                    bearing,
                    true,
                    map.mapType
                )
            }
        }
    }
}
