// Stands in for an InMobi internal (obfuscated); a type only.
package com.inmobi.media;

public class N2_2 {
}
