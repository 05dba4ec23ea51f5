// Stand-in for the mediation SDK's AdUnitInfo (renamed package).
package org.zaldetra.sdk.ads;

public interface AdUnitInfo {
}
