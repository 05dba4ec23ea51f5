// Stand-in for media3's Format, read only for its sample MIME type.
package androidx.media3.common;

public class Format {
    public String sampleMimeType;
}
