// Stands in for InMobi's XML parsing steps (renamed): not part of the program.
package com.inmobi.media;

public class em {
    public static void a(org.xmlpull.v1.XmlPullParser parser, em target, kotlin.jvm.internal.Ref.IntRef depth) {}
    public static void a(org.xmlpull.v1.XmlPullParser parser, em target, java.util.ArrayList items) {}
}
