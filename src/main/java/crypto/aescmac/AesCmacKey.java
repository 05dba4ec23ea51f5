package crypto.aescmac;

import app.session.CameraSession;

import crypto.bytes.KeyMaterial;
import crypto.key.Key;
import crypto.params.Parameters;

import java.security.GeneralSecurityException;

/**
 * Key with no ID requirement. Its material length must equal the parameters' key size.
 */
public final class AesCmacKey extends Key {
    public final CameraSession keyMaterial;
    public final AesCmacParameters parameters;

    public AesCmacKey(AesCmacParameters aesCmacParameters, CameraSession cameraSession) {
        this.parameters = aesCmacParameters;
        this.keyMaterial = cameraSession;
    }

    /**
     * Example: 32-byte parameters with 16 bytes of material throw "Key size mismatch". The
     * constructor itself performs no such check.
     */
    public static AesCmacKey create(AesCmacParameters aesCmacParameters, CameraSession cameraSession) throws GeneralSecurityException {
        if (aesCmacParameters.keySize == ((KeyMaterial) cameraSession.bytes).data.length) {
            return new AesCmacKey(aesCmacParameters, cameraSession);
        }
        throw new GeneralSecurityException("Key size mismatch");
    }

    @Override
    public final Parameters getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getIdRequirement() {
        return null;
    }
}
