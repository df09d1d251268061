/*
 * Encodes a text with ZXing's QRCodeWriter into a bit matrix, then copies each cell into an ARGB
 * pixel array that becomes the bitmap.
 */
package com.almeto.muhammadhaseeb.mypti.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a QR code of a text, black on white.
 */
public class QRCodeGenerator {

    /**
     * The side in pixels of both the matrix and the bitmap: 300 x 300 gives 90,000 pixels.
     */
    private static final int SIZE = 300;

    /**
     * Returns null when the text can't be encoded.
     */
    public static Bitmap generateQRCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            // Fills row by row: pixel (x, y) lands at y * SIZE + x, so (5, 2) goes to index 605.
            for (int y = 0; y < SIZE; y++)
                for (int x = 0; x < SIZE; x++)
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // Callers must check for null before drawing the result.
            return null;
        }
    }
}
