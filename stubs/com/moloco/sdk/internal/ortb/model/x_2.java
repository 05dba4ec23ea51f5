// Stands in for a Moloco ORTB model (obfuscated); a type only.
package com.moloco.sdk.internal.ortb.model;

public class x_2 {
}
