/* Stand-in for the Google Play services side of the Maps SDK (play-services-maps 19.0.0), which is not on this
 * machine: under Robolectric SupportMapFragment.getMapAsync never calls back. The real SDK classes stay; this
 * gives them a plain map delegate (the IGoogleMapDelegate that Play services would create, over a
 * java.lang.reflect.Proxy) that keeps the camera, the markers and their tags, and calls the camera and marker
 * listeners the code sets, as the real map does after a camera move or a tap. [ready] hands such a map to the
 * callbacks a SupportMapFragment holds from getMapAsync, so the screen's own onMapReady runs. */
package stubs.maps

import android.graphics.Point
import androidx.fragment.app.Fragment
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object FakeMaps {
    /** The map delegates made so far, newest last. */
    val maps = mutableListOf<FakeMap>()

    /** Wires the SDK's static factories (camera updates, marker icons) as MapsInitializer does from Play services. */
    fun install() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { m, a -> cameraUpdate(m.name, a) })
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java) { _, a -> ObjectWrapper.wrap(a?.firstOrNull() ?: Unit) })
    }

    /** Gives [fragment]'s SupportMapFragment (or the fragment itself) a map and runs the callbacks its getMapAsync calls hold. */
    fun ready(fragment: Fragment): FakeMap {
        install()
        val mapFragment = fragment as? SupportMapFragment
            ?: fragment.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().first()
        val helper = SupportMapFragment::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(mapFragment)
        @Suppress("UNCHECKED_CAST")
        val pending = helper.javaClass.getDeclaredField("zzd").apply { isAccessible = true }.get(helper) as MutableList<OnMapReadyCallback>
        val map = FakeMap()
        maps += map
        pending.toList().also { pending.clear() }.forEach { it.onMapReady(map.googleMap) }
        return map
    }

    private fun cameraUpdate(name: String, a: Array<Any?>?): IObjectWrapper = ObjectWrapper.wrap({ cam: CameraPosition ->
        when (name) {
            "newCameraPosition" -> a!![0] as CameraPosition
            "newLatLng" -> CameraPosition(a!![0] as LatLng, cam.zoom, cam.tilt, cam.bearing)
            "newLatLngZoom" -> CameraPosition(a!![0] as LatLng, a[1] as Float, cam.tilt, cam.bearing)
            "newLatLngBounds", "newLatLngBoundsWithSize" -> CameraPosition((a!![0] as LatLngBounds).center, cam.zoom, cam.tilt, cam.bearing)
            "zoomTo" -> CameraPosition(cam.target, a!![0] as Float, cam.tilt, cam.bearing)
            "zoomBy", "zoomByWithFocus" -> CameraPosition(cam.target, cam.zoom + a!![0] as Float, cam.tilt, cam.bearing)
            "zoomIn" -> CameraPosition(cam.target, cam.zoom + 1, cam.tilt, cam.bearing)
            "zoomOut" -> CameraPosition(cam.target, cam.zoom - 1, cam.tilt, cam.bearing)
            else -> cam
        }
    })

    @Suppress("UNCHECKED_CAST")
    internal fun <T> proxy(type: Class<T>, handle: (Method, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
            when (m.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === a?.get(0)
                "toString" -> type.simpleName
                else -> handle(m, a) ?: default(m.returnType)
            }
        } as T

    internal fun default(r: Class<*>): Any? = when {
        r == java.lang.Boolean.TYPE -> false
        r == java.lang.Float.TYPE -> 0f
        r == java.lang.Integer.TYPE -> 0
        r == java.lang.Long.TYPE -> 0L
        r == java.lang.Double.TYPE -> 0.0
        r.isInterface -> proxy(r) { _, _ -> null }
        else -> null
    }
}

/** One map: its camera, its markers (with their options and tags) and the listeners the code set on it. */
class FakeMap {
    var camera = CameraPosition(LatLng(0.0, 0.0), 10f, 0f, 0f)
        private set
    val markers = mutableListOf<FakeMarker>()
    private val listeners = mutableMapOf<String, Any>()

    val googleMap: GoogleMap = GoogleMap(FakeMaps.proxy(IGoogleMapDelegate::class.java) { m, a -> delegate(m, a) })

    /** The markers on the map now, as the SDK's Marker objects. */
    val visibleMarkers: List<Marker> get() = markers.filter { !it.removed }.map { it.marker }

    /** A tap on [marker], as the map passes it to the marker click listener. */
    fun tap(marker: Marker): Boolean = listener("setOnMarkerClickListener")
        ?.let { l -> (l as com.google.android.gms.maps.internal.zzav).zzb(markers.first { it.marker == marker }.delegate) } ?: false

    /** A pan by the user to [target]: the camera moves and the move and idle listeners run. */
    fun panTo(target: LatLng) = move(CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), byUser = true)

    private fun delegate(m: Method, a: Array<Any?>?): Any? = when (m.name) {
        "getCameraPosition" -> camera
        "moveCamera", "animateCamera" -> move(update(a!![0]))
        "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
            move(update(a!![0]))
            (a.last() as com.google.android.gms.maps.internal.zzd?)?.zzc()
        }
        "addMarker" -> FakeMarker(a!![0] as MarkerOptions).also { markers += it }.delegate
        "clear" -> markers.forEach { it.removed = true }
        "getProjection" -> FakeMaps.proxy(com.google.android.gms.maps.internal.IProjectionDelegate::class.java) { pm, pa -> projection(pm.name, pa) }
        "getMaxZoomLevel" -> 21f
        "getMinZoomLevel" -> 2f
        else -> {
            if (m.name.startsWith("setOn") && a?.size == 1) {
                if (a[0] == null) listeners.remove(m.name) else listeners[m.name] = a[0]!!
            }
            null
        }
    }

    private fun projection(name: String, a: Array<Any?>?): Any? = when (name) {
        "getVisibleRegion" -> camera.target.let { t ->
            val near = LatLng(t.latitude - 0.05, t.longitude - 0.05)
            val far = LatLng(t.latitude + 0.05, t.longitude + 0.05)
            VisibleRegion(near, LatLng(near.latitude, far.longitude), LatLng(far.latitude, near.longitude), far, LatLngBounds(near, far))
        }
        "toScreenLocation", "toScreenLocationWithAltitude" -> ObjectWrapper.wrap(Point(0, 0))
        "fromScreenLocation" -> camera.target
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun update(wrapper: Any?): CameraPosition =
        (ObjectWrapper.unwrap(wrapper as IObjectWrapper) as (CameraPosition) -> CameraPosition)(camera)

    private fun move(to: CameraPosition, byUser: Boolean = false) {
        (listener("setOnCameraMoveStartedListener") as com.google.android.gms.maps.internal.zzv?)?.zzb(if (byUser) 1 else 3)
        camera = to
        (listener("setOnCameraMoveListener") as com.google.android.gms.maps.internal.zzt?)?.zzb()
        (listener("setOnCameraChangeListener") as com.google.android.gms.maps.internal.zzn?)?.zzb(camera)
        (listener("setOnCameraIdleListener") as com.google.android.gms.maps.internal.zzp?)?.zzb()
    }

    private fun listener(setter: String): Any? = listeners[setter]
}

/** One marker: its options as given, its position and tag as the code changes them. */
class FakeMarker(val options: MarkerOptions) {
    var position: LatLng = options.position
    var tag: Any? = null
    var removed = false

    val delegate: com.google.android.gms.internal.maps.zzah =
        FakeMaps.proxy(com.google.android.gms.internal.maps.zzah::class.java) { m, a -> handle(m.name, a) }
    val marker = Marker(delegate)

    private companion object {
        /** A wrapper of no tag (Marker.getTag unwraps whatever the delegate gives). */
        val NO_TAG: IObjectWrapper = ObjectWrapper::class.java.declaredConstructors.first()
            .apply { isAccessible = true }.newInstance(null) as IObjectWrapper
    }

    private fun handle(name: String, a: Array<Any?>?): Any? = when (name) {
        "zzj" -> position
        "zzw" -> { position = a!![0] as LatLng; null }
        "zzi" -> tag?.let { ObjectWrapper.wrap(it) } ?: NO_TAG
        "zzz" -> { tag = ObjectWrapper.unwrap(a!![0] as IObjectWrapper); null }
        "zzo" -> { removed = true; null }
        "zzg" -> System.identityHashCode(this)
        "zzE" -> a!![0] === delegate
        "zzm" -> options.title
        "zzl" -> options.snippet
        "zzk" -> "m" + System.identityHashCode(this)
        "zzI" -> !removed && options.isVisible
        "zzf" -> options.zIndex
        "zzd" -> options.alpha
        else -> null
    }
}
