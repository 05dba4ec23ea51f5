// Stand-in for com.facebook.appevents.suggestedevents.ViewOnClickListener: part of the Facebook SDK, with only the members that the project code calls.
package com.facebook.appevents.suggestedevents;

public class ViewOnClickListener {
    public static void a(org.json.JSONObject a, String b, ViewOnClickListener c, String d) {}
}
