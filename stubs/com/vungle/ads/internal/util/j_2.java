// Stands in for a Vungle internal (obfuscated); a type only.
package com.vungle.ads.internal.util;

public class j_2 {
}
