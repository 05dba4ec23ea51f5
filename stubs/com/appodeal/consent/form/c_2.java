// Stands in for an Appodeal consent-form internal (obfuscated); its work is not part of the program.
package com.appodeal.consent.form;

public class c_2 {
    public static Object a(boolean flag) {
        return null;
    }
    public static Object b(Boolean flag) {
        return null;
    }
}
