/*
 * Converts bitmaps to and from Base64 text. Encoding writes the bitmap as PNG and Base64-encodes
 * the bytes. Decoding rebuilds a bitmap, shrinks it to 128 pixels wide with its aspect ratio kept,
 * and round-trips it through PNG once more.
 */
package com.galretix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageConversion {

/*--------------Encode bitmap to base64-----------> */
	public static String encodeToBase64(Bitmap bitmap) {
        String encodedString = null;
		try {
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// PNG is lossless, so Android ignores the quality value 80 for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, bao);
			byte[] ba = bao.toByteArray();
			// Any exception, including one from a null bitmap, is printed and leaves the result
			// null.
			encodedString = Base64.encodeToString(ba, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encodedString;
	}


/*--------------Decode base64 to bitmap-----------> */
	static public Bitmap convertToBitmap(String encodedStr){
		byte[] b = Base64.decode(encodedStr, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        if (bitmap == null) return null;
        Log.e("Original   dimensions", bitmap.getWidth()+" "+bitmap.getHeight());
        // The height keeps the aspect ratio at width 128, truncated and never below 1, so a
        // 512x300 image becomes 128x75 because 300 * (128.0 / 512) is 75.
        int scaledHeight = Math.max(1, (int) ( bitmap.getHeight() * (128.0 / bitmap.getWidth()) ));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 128, scaledHeight, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.PNG, 50, out);
        scaled = BitmapFactory.decodeStream(new ByteArrayInputStream(out
                .toByteArray()));
        Log.e("Compressed dimensions", scaled.getWidth()+" "+scaled.getHeight());
        return scaled;
	}
}
