// Stand-in for ML Kit's Barcode: a decoded code's value, bytes, format and corner points.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;

/**
 * Keeps only value, bytes, format and corner points; ML Kit's Barcode also gives the display
 * value, value type and bounding box, which this stub lacks.
 */
public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    private final String rawValue;
    private final byte[] rawBytes;
    private final int format;
    private final Point[] cornerPoints;

    public Barcode(String rawValue, byte[] rawBytes, int format, Point[] cornerPoints) {
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.format = format;
        this.cornerPoints = cornerPoints;
    }

    public String getRawValue() {
        return rawValue;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public int getFormat() {
        return format;
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }
}
