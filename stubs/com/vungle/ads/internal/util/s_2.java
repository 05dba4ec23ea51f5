// Stand-in for Vungle's obfuscated log entry; a type only.
package com.vungle.ads.internal.util;

public class s_2 {
}
