// Stand-in for the Facebook SDK's app-events logger and its companion's lambda.
package com.facebook.appevents

import android.content.Context

class AppEventsLoggerImpl {
    companion object {
        fun b(context: Context?, logger: AppEventsLoggerImpl?) {}
    }
}
