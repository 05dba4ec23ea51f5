/*
 * Checks the value semantics of the three TCF consent flags and the order of the consent key
 * lookup table.
 */
package com.appodeal.ads

import com.appodeal.ads.privacy.ConsentPair
import com.appodeal.ads.privacy.ConsentPairMap
import com.appodeal.ads.privacy.TcfData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class PrivacyTest {
    @Test
    fun tcfDataComparesHashesAndPrintsAllThreeFlags() {
        val data = TcfData(true, false, true)
        assertEquals(TcfData(true, false, true), data)
        assertEquals(TcfData(true, false, true).hashCode(), data.hashCode())
        assertNotEquals(TcfData(true, true, true), data)
        assertNotEquals(TcfData(true, false, false), data)
        // Both flag sets hold two trues, so a hash that only counted the trues would collide. The
        // hash has to depend on which flag holds each value.
        assertNotEquals(TcfData(false, true, true).hashCode(), TcfData(true, false, true).hashCode())
        assertNotEquals(data, null)
        assertEquals("TcfData(gdprApplies=true, hasPurposeOneConsent=false, ccpaOptOut=true)", data.toString())
    }

    @Test
    fun consentPairMapLooksUpEachKeyInEntryOrder() {
        val lookup = ConsentPairMap().lookup
        // The lookup's keys must follow ConsentPair's entry order, so the map has to keep
        // insertion order.
        assertEquals(ConsentPair.entries.map { it.key }, lookup.keys.toList())
        // The IAB TCF purpose-consents preference key maps to the hasPurposeOneConsent flag name
        // that TcfData also uses.
        assertEquals("hasPurposeOneConsent", lookup["IABTCF_PurposeConsents"])
    }
}
