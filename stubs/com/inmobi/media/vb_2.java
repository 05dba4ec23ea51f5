// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class vb_2 {
}
