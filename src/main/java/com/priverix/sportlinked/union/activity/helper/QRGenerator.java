/*
 * Encodes a string into a QR code with ZXing and draws it into a new width-by-height ARGB bitmap,
 * black where a module is set and white elsewhere. It returns null when ZXing cannot encode the
 * data.
 */
package com.priverix.sportlinked.union.activity.helper;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRGenerator
{

    public static Bitmap generateQRCode(String data, int width, int height) {
        try {
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // The matrix is encoded at the bitmap's own size, so each (x, y) maps straight to one
            // pixel.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }

            return bitmap;

        } catch (WriterException ignored) {
            return null;
        }
    }
}
