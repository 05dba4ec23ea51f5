/*
 * Describes an AES-CMAC PRF by its key size in bytes. create accepts only 16 or 32, and equality,
 * hashing and the text form depend only on that size.
 */
package crypto.aescmac;

import crypto.params.Parameters;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacParameters extends Parameters {
    public final int keySize;

    /**
     * Performs no validation; create is the path that rejects sizes other than 16 and 32.
     */
    public AesCmacParameters(int keySizeBytes) {
        this.keySize = keySizeBytes;
    }

    public static AesCmacParameters create(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes == 16 || keySizeBytes == 32) {
            return new AesCmacParameters(keySizeBytes);
        }
        // The message reports the size in bits, so a 24-byte request reads "Invalid key size 192".
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySizeBytes * 8));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesCmacParameters)) {
            return false;
        }
        return ((AesCmacParameters) obj).keySize == this.keySize;
    }

    @Override
    public final boolean hasIdRequirement() {
        return false;
    }

    @Override
    public final int hashCode() {
        // The class is mixed into the hash alongside the size, so equal parameters always hash
        // alike, as equals requires.
        return Objects.hash(AesCmacParameters.class, this.keySize);
    }

    public String toString() {
        return "AesCmac PRF Parameters (" + this.keySize + "-byte key)";
    }
}
