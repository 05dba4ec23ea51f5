/*
 * Drives the geocoding plugin through the Flutter engine. Constructor calls from Dart create
 * platform objects under chosen ids, and the shadow Geocoder supplies lookup results. Everything
 * the app sends back to Dart is read from dart.fromApp. Addresses sent to Dart get identifiers
 * from 65536 upward, and an object sent again keeps its identifier. The last test releases an
 * address and forces garbage collection, then checks that the removal is reported and the instance
 * is gone.
 */
package app.geocoding

import android.location.Address
import android.location.Geocoder
import com.lanvarix.MainActivity
import com.lanvarix.dart.DartSide
import com.lanvarix.dart.DartSide.Companion.GEOCODING
import geocoding.ApiException
import handler.HandlerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GeocodingPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)
    /**
     * The plugin is fetched from the engine so its instance manager can be queried directly.
     */
    private val plugin = activity.flutterEngine!!.plugins.get(GeocodingPlugin::class.java) as GeocodingPlugin

    private val concorde = Address(Locale.FRANCE).apply {
        setAddressLine(0, "Place de la Concorde")
        setAddressLine(1, "75008 Paris")
        adminArea = "Île-de-France"; subAdminArea = "Paris"; locality = "Paris"; subLocality = "8e"
        countryCode = "FR"; countryName = "France"; featureName = "Concorde"; postalCode = "75008"
        thoroughfare = "Place de la Concorde"; subThoroughfare = "1"; premises = "Obélisque"
        phone = "+33 1"; url = "https://example.org"; latitude = 48.8656; longitude = 2.3212
    }

    private fun instance(identifier: Long) = mapOf("#128" to identifier)

    private fun pigeon(name: String, vararg arguments: Any?): Any? =
        dart.message(GEOCODING + name, arguments.toList(), DartSide.PigeonCodec(DartSide.GeocodingCodec))

    /** Dart creates geocoder 1 and listener 2; the platform geocoder answers [addresses]. */
    private fun geocoder(vararg addresses: Address): Geocoder {
        pigeon("Geocoder.pigeon_defaultConstructor", 1)
        pigeon("GeocodeListener.pigeon_defaultConstructor", 2)
        // Instance 1 is the Geocoder created by the constructor call. Its shadow answers every
        // lookup with these addresses until changed.
        return (plugin.api!!.instances.getInstance(1) as Geocoder).also { shadowOf(it).setFromLocation(addresses.toList()) }
    }

    @Test
    fun looksUpAPlaceNameOrALocationAsAddressInstances() {
        val geocoder = geocoder(concorde, Address(Locale.US))
        // Both lookups answer null at once. Their results reach Dart only as listener calls,
        // recorded in fromApp.
        assertEquals(listOf(null), pigeon("Geocoder.getFromLocationName", instance(1), "Paris", 5, instance(2)))
        // concorde comes back under 65536 with no new pigeon_newInstance, and this time only one
        // address is listed.
        assertEquals(listOf(null), pigeon("Geocoder.getFromLocation", instance(1), 48.8656, 2.3212, 1, instance(2)))
        // Once an error message is set, the lookup calls onError with that text instead of
        // onGeocode.
        shadowOf(geocoder).setErrorMessage("service not available")
        assertEquals(listOf(null), pigeon("Geocoder.getFromLocationName", instance(1), "Paris", 5, instance(2)))
        assertEquals(
            listOf(
                "${GEOCODING}Address.pigeon_newInstance [65536]",
                "${GEOCODING}Address.pigeon_newInstance [65537]",
                "${GEOCODING}GeocodeListener.onGeocode [{#128=2}, [{#128=65536}, {#128=65537}]]",
                "${GEOCODING}GeocodeListener.onGeocode [{#128=2}, [{#128=65536}]]",
                "${GEOCODING}GeocodeListener.onError [{#128=2}, service not available]",
            ),
            dart.fromApp,
        )
    }

    @Test
    fun dartReadsEachFieldOfAnAddressItHolds() {
        geocoder(concorde)
        pigeon("Geocoder.getFromLocationName", instance(1), "Concorde", 1, instance(2))
        val address = instance(65536)
        val fields = listOf("hasLongitude", "getAdminArea", "getCountryCode", "getCountryName", "getFeatureName",
            "getLatitude", "getLocality", "getLongitude", "getMaxAddressLineIndex", "getPhone", "getPostalCode",
            "getPremises", "getSubAdminArea", "getSubLocality", "getSubThoroughfare", "getThoroughfare", "getUrl",
            "hasLatitude").associateWith { (pigeon("Address.$it", address) as List<*>).single() }
        assertEquals(
            "{getAdminArea=Île-de-France, getCountryCode=FR, getCountryName=France, getFeatureName=Concorde, " +
                "getLatitude=48.8656, getLocality=Paris, getLongitude=2.3212, getMaxAddressLineIndex=1, getPhone=+33 1, " +
                "getPostalCode=75008, getPremises=Obélisque, getSubAdminArea=Paris, getSubLocality=8e, " +
                "getSubThoroughfare=1, getThoroughfare=Place de la Concorde, getUrl=https://example.org, " +
                "hasLatitude=true, hasLongitude=true}",
            DartSide.show(fields),
        )
        assertEquals(listOf("75008 Paris"), pigeon("Address.getAddressLine", address, 1))
        // The locale is sent as a new instance, 65537, which the manager resolves to
        // Locale.FRANCE.
        assertEquals(listOf(instance(65537)), pigeon("Address.getLocale", address))
        assertEquals(Locale.FRANCE, plugin.api!!.instances.getInstance(65537))
    }

    @Test
    fun dartsAnswerToAListenerCallReachesTheCallback() {
        val outcomes = ArrayList<Result<Unit>>()
        val callback = { r: Result<Unit> -> outcomes += r }
        // A three-element reply becomes an error whose first element is the code. An empty reply
        // is a success.
        HandlerAdapter(callback, 2).reply(listOf("code", "message", null))
        HandlerAdapter(callback, 3).reply(listOf<Any?>())
        assertEquals("code", (outcomes[0].exceptionOrNull() as ApiException).code)
        assertTrue(outcomes[1].isSuccess)
    }

    @Test
    fun aGetterThatThrowsAnswersTheErrorList() {
        geocoder(Address(Locale.US))
        pigeon("Geocoder.getFromLocationName", instance(1), "nowhere", 1, instance(2))
        // A US address without a latitude makes the getter throw. The throw is answered as a
        // three-element list starting with the exception's class name, and hasLatitude answers
        // false.
        val error = pigeon("Address.getLatitude", instance(65536)) as List<*>
        assertEquals("IllegalStateException", error[0])
        assertEquals(3, error.size)
        assertEquals(listOf(false), pigeon("Address.hasLatitude", instance(65536)))
    }

    @Test
    fun anAddressThatDartReleasedAndThatWasCollectedIsReportedToDart() {
        val geocoder = geocoder(Address(Locale.US), Address(Locale.US))
        pigeon("Geocoder.getFromLocationName", instance(1), "twice", 2, instance(2))
        // Clears the shadow's results so it no longer holds the two addresses.
        shadowOf(geocoder).setFromLocation(emptyList())
        // Dart gives up its strong reference to 65536. From now on, only collection can remove the
        // address.
        assertEquals(listOf(null), pigeon("PigeonInternalInstanceManager.removeStrongReference", 65536))
        val removed = "${GEOCODING}PigeonInternalInstanceManager.removeStrongReference [65536]"
        // Collection timing is not fixed, so up to 20 rounds of gc plus 3 seconds of looper time
        // are tried, stopping once the removal appears.
        for (turn in 1..20) {
            if (removed in dart.fromApp) break
            System.gc()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        }
        // The removal is reported exactly once, and afterwards the identifier no longer resolves.
        assertEquals(listOf(removed), dart.fromApp.filter { "removeStrongReference" in it })
        assertEquals(null, plugin.api!!.instances.getInstance(65536))
    }
}
