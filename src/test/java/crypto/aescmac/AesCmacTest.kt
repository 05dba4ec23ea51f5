/*
 * Checks the AES-CMAC PRF parameter and key factories. Parameters accept only 16- or 32-byte keys
 * and compare by value, and a key must match the size its parameters give.
 */
package crypto.aescmac

import crypto.bytes.KeyMaterial
import crypto.bytes.SecretBytes
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class AesCmacTest {
    @Test
    fun onlySixteenOrThirtyTwoByteKeysPassAndTheMaterialMustMatch() {
        val params = AesCmacParameters.create(32)
        assertEquals(AesCmacParameters.create(32), params)
        assertFalse(params.hasIdRequirement())
        assertEquals("AesCmac PRF Parameters (32-byte key)", params.toString())
        // 24 bytes is 192 bits, which the message reports as unsupported.
        val error = assertThrows(InvalidAlgorithmParameterException::class.java) { AesCmacParameters.create(24) }
        assertEquals("Invalid key size 192; only 128-bit and 256-bit are supported", error.message)

        val key = AesCmacKey.create(params, SecretBytes(KeyMaterial(ByteArray(32))))
        assertSame(params, key.parameters)
        // A key without an id requirement has a null id.
        assertNull(key.idRequirement)
        // 16 bytes of material under 32-byte parameters is refused with a size mismatch.
        val mismatch = assertThrows(GeneralSecurityException::class.java) {
            AesCmacKey.create(params, SecretBytes(KeyMaterial(ByteArray(16))))
        }
        assertEquals("Key size mismatch", mismatch.message)
    }
}
