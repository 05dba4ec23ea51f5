// Stands in for an R8-renamed androidx.browser engagement-signals callback; its work is not part of the program.
package androidx.browser.customtabs;

import android.os.Bundle;

public class v_2 {
    public void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
    }
}
