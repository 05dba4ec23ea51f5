// Stand-in for the ads SDK's test screen, the activity that hosts the debug lists.
package com.appodeal.ads;

import android.app.Activity;

public class TestActivity extends Activity {
}
