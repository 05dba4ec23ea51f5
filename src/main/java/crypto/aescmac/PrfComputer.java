/*
 * Contract for computing output bytes from an int length and a data array; failures surface as
 * GeneralSecurityException.
 */
package crypto.aescmac;

import java.security.GeneralSecurityException;

public interface PrfComputer {
    byte[] compute(int length, byte[] data) throws GeneralSecurityException;
}
