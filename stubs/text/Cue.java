// Stand-in for a media3 (ExoPlayer) class, renamed: a text cue with its position and style.
package text;

import android.graphics.Bitmap;
import android.text.Layout;
import media.Bundleable;

public final class Cue implements Bundleable {
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType,
            float shearDegrees) {
    }
}
