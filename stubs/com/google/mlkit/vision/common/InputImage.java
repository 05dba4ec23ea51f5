// Stand-in for ML Kit's InputImage: keeps the image's luminance plane (NV21's Y plane) and its size.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;

public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final byte[] bytes;
    private final int width;
    private final int height;

    private InputImage(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        return new InputImage(bytes, width, height);
    }

    /** Reads the picture at the uri; its pixels become the luminance plane. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        BufferedImage picture;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            picture = ImageIO.read(in);
        }
        if (picture == null) throw new IOException("not a picture: " + uri);
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] luminance = new byte[width * height];
        luminance(picture, width, height, luminance);
        return new InputImage(luminance, width, height);
    }

    /** Writes the luminance of the picture's top-left width × height pixels into the start of into, row by row. */
    public static void luminance(BufferedImage picture, int width, int height, byte[] into) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                into[y * width + x] = (byte) ((((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000);
            }
        }
    }

    public ByteBuffer getByteBuffer() {
        return ByteBuffer.wrap(bytes);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
