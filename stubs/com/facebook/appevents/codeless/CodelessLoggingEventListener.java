// Stand-in for the Facebook SDK's codeless event listener and its synthetic lambda.
package com.facebook.appevents.codeless;

import android.os.Bundle;

public class CodelessLoggingEventListener {
    public static void a(Bundle parameters, String eventName) {
    }
}
