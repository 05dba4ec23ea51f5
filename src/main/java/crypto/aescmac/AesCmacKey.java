/*
 * AES-CMAC key that pairs its parameters with secret key bytes. create builds a key only when the
 * byte length equals the parameters' keySize. The key has no ID requirement.
 */
package crypto.aescmac;

import crypto.bytes.SecretBytes;
import crypto.key.Key;
import crypto.params.Parameters;

import java.security.GeneralSecurityException;

public final class AesCmacKey extends Key {
    public final SecretBytes keyMaterial;
    public final AesCmacParameters parameters;

    /**
     * Performs no size check; create is the path that enforces a matching length.
     */
    public AesCmacKey(AesCmacParameters aesCmacParameters, SecretBytes keyMaterial) {
        this.parameters = aesCmacParameters;
        this.keyMaterial = keyMaterial;
    }

    public static AesCmacKey create(AesCmacParameters aesCmacParameters, SecretBytes keyMaterial) throws GeneralSecurityException {
        // Example: 16-byte parameters with 32 bytes of material throw a key size mismatch.
        if (aesCmacParameters.keySize == keyMaterial.bytes.data.length) {
            return new AesCmacKey(aesCmacParameters, keyMaterial);
        }
        throw new GeneralSecurityException("Key size mismatch");
    }

    @Override
    public final Parameters getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getIdRequirement() {
        // A null result signals no ID requirement, matching hasIdRequirement returning false in
        // AesCmacParameters.
        return null;
    }
}
