// Stands in for an InMobi internal (renamed); a type only.
package com.inmobi.media;

public class Yo {
}
