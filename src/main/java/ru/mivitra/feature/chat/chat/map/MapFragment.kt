/*
 * A location picker screen that hosts a SupportMapFragment, shows a draggable marker with its
 * coordinates, and reports the chosen point to the target fragment. onCreateView adds a new map
 * child and registers LocalOnMapReadyCallback with the state restored from the saved bundle.
 * onMapReady places the marker and moves the camera; with fine location permission, it may jump to
 * the last known location. Map taps move the marker, and the location info view sends the marker
 * position through MapListener before closing. Map and marker are kept only once the map is ready,
 * so saving state earlier writes nothing.
 */
package ru.mivitra.feature.chat.chat.map

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.common.runIfHasPermission
import ru.mivitra.shared.android.utils.setOnClick

class MapFragment : Fragment() {

    companion object {
        const val TAG = "MapFragment"

        /**
         * Arguments are an empty bundle. The caller must set a target fragment that implements
         * MapListener, because onCreate casts to it.
         */
        fun newInstance(): MapFragment {
            return MapFragment().also { it.arguments = bundleOf() }
        }
    }

    /**
     * requireView throws if this is first read before the view exists. It is first read from
     * updateLocationInfo, which is only called from map callbacks registered in onCreateView.
     */
    private val latLngTv by lazy { requireView().findViewById<AppCompatTextView>(R.id.lat_lng_tv) }
    private lateinit var listener: MapListener
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var map: GoogleMap? = null
    private var mapMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = targetFragment as MapListener
        // With no attached activity the client stays null, and the last-location jump in
        // onMapReady is then skipped.
        activity?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val screenView = inflater.inflate(R.layout.chat_fragment_map, container, false)
        val restoredMapState = MapState.restoreStateFromBundle(savedInstanceState)

        val mapFragment = SupportMapFragment.newInstance().also {
            it.getMapAsync(LocalOnMapReadyCallback(restoredMapState))
        }

        // Each time the view is created, a new SupportMapFragment replaces whatever R.id.map
        // holds.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.map, mapFragment)
                .commit()

        return screenView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<LinearLayoutCompat>(R.id.location_info).setOnClick(this::onSelectLocation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveMapState(outState)
    }

    inner class LocalOnMapReadyCallback(val mapState: MapState) : OnMapReadyCallback {

        override fun onMapReady(googleMap: GoogleMap) {
            // The marker starts at the restored position, or at 0.0, 0.0 when none was restored,
            // and the camera moves there at zoom 15.
            val markerOptions = getMarkerOptions(mapState)
            val currentLatLng = markerOptions.position
            this@MapFragment.mapMarker = googleMap.addMarker(markerOptions)

            // Location info will be updated too
            updateLocationInfo(currentLatLng)

            moveCamera(googleMap, currentLatLng)

            // UI customization
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.uiSettings.isZoomControlsEnabled = true

            // Watch for user actions for map picking
            googleMap.setOnMapClickListener { latLng ->
                // Current user pick update
                mapMarker?.position = latLng
                // Taps move the existing marker instead of adding one, so mapMarker stays the
                // single marker that onSelectLocation reads.
                updateLocationInfo(latLng)
            }

            this@MapFragment.runIfHasPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
            ) {
                googleMap.isMyLocationEnabled = true

                // Prevent camera forcing users to the last location
                if (!mapState.cameraIsAlreadyMovedToMyLastLocation) {
                    // Skipped when the restored state says the camera already moved to the last
                    // location, so restoring does not move it there again. A null last location
                    // leaves the marker where it is.
                    fusedLocationClient?.lastLocation?.addOnSuccessListener {
                        it ?: return@addOnSuccessListener
                        // Got last known location. In some rare situations this can be null
                        val lastLocation = LatLng(it.latitude, it.longitude)

                        // Location info will be updated ...
                        mapMarker?.position = lastLocation
                        updateLocationInfo(lastLocation)

                        // Moving the camera to the last location
                        moveCamera(googleMap, lastLocation)
                    }
                }
            }

            // Now you have obtained GoogleMap
            this@MapFragment.map = googleMap
        }
    }

    private fun getMarkerOptions(mapState: MapState): MarkerOptions {
        return mapState.markerLatLng?.let {
            MarkerOptions().position(it).draggable(true)
        } ?: MarkerOptions().position(LatLng(0.0, 0.0)).draggable(true)
    }

    private fun saveMapState(bundle: Bundle) {
        // Map and marker exist only after onMapReady. Before then nothing is written, and the next
        // restore gets no map state.
        val mapSafe = map ?: return
        val markerSafe = mapMarker ?: return
        MapState.fromMap(mapSafe, markerSafe).saveStateToBundle(bundle)
    }

    private fun updateLocationInfo(overrideLatLng: LatLng? = null) {
        // Falls back to the marker position and does nothing when neither is available. For
        // example, 55.75 and 37.62 show as "55.75, 37.62".
        val latLng = overrideLatLng ?: mapMarker?.position ?: return
        latLngTv?.text = String.format(Locale.ENGLISH, "%s, %s", latLng.latitude, latLng.longitude)
    }

    private fun moveCamera(googleMap: GoogleMap, latLng: LatLng) {
        CameraUpdateFactory.newLatLngZoom(latLng, 15f).also {
            googleMap.moveCamera(it)
        }
    }

    private fun onSelectLocation() {
        // The position is null if the map never became ready. The request code is the one given
        // with setTargetFragment.
        listener.onLocationSelect(mapMarker?.position, targetRequestCode)
        activity?.onBackPressed() // Just close the screen and that's all
    }
}
