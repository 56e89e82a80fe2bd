package com.zxing.zxingdemoforlm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * STAND-IN for the outside camera QR scanner (no camera here). In place of the camera it takes one
 * frame from the image file that the system property "scan.frame" names, decodes the QR code in it
 * with zxing core and finishes with RESULT_OK and the text in the extra "result"; with no frame or
 * no code in it, it shows a toast and finishes with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = System.getProperty("scan.frame");
		Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
		String text = null;
		if (frame != null) {
			int width = frame.getWidth(), height = frame.getHeight();
			int[] pixels = new int[width * height];
			frame.getPixels(pixels, 0, width, 0, 0, width, height);
			try {
				text = new QRCodeReader().decode(
						new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
			} catch (ReaderException e) {
				text = null;
			}
		}
		if (text == null) {
			Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("result", text));
		}
		finish();
	}
}
