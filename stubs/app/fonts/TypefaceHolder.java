// Stand-in for an unidentified SDK's typeface holder.
package app.fonts;

public class TypefaceHolder {
    public android.graphics.Typeface typeface;

    public void setTypeface(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
