// Stand-in for ML Kit's BarcodeScanner: the decoding is handed to ZXing, which reads every code in the image.
package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner implements Closeable {
    private volatile boolean closed;

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        byte[] plane = new byte[image.getWidth() * image.getHeight()];
        image.getByteBuffer().get(plane);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(plane, image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        Result[] results;
        try {
            // Decodes with ZXing rather than ML Kit's model, and synchronously, so the returned
            // task is already complete.
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            ResultPoint[] points = result.getResultPoints();
            // ZXing gives two end points for a 1D code and finder points for a QR code, not ML
            // Kit's four corners.
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < corners.length; i++) corners[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
            barcodes.add(new Barcode(result.getText(), result.getRawBytes(), format(result.getBarcodeFormat()), corners));
        }
        return Tasks.forResult(barcodes);
    }

    private static int format(com.google.zxing.BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            // Formats that only ZXing reads, such as MAXICODE, map to FORMAT_UNKNOWN.
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
