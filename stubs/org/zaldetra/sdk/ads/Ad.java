// Stand-in for the mediation SDK's Ad (renamed package).
package org.zaldetra.sdk.ads;

public interface Ad {
}
