// Stand-in for Vungle's ad size; a type only.
package com.vungle.ads;

public class VungleAdSize {
}
