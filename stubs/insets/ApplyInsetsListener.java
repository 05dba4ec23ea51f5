// Stand-in for a renamed window-insets listener (AndroidX's OnApplyWindowInsetsListener).
package insets;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface ApplyInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
