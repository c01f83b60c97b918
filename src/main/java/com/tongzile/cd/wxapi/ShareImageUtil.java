/*
 * Prepares bitmaps for sharing through static helpers that can be used alone or together.
 * drawOnWhite flattens transparency onto a white fill, scaleToShareSize caps the longer side at
 * MAX_SIDE, and bmpToByteArray turns a bitmap into JPEG bytes.
 */
package com.tongzile.cd.wxapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

//微信分享图片工具
public class ShareImageUtil {
	//分享图片的最大边长
	private static final int MAX_SIDE = 1024;

	//白底复制（去掉透明部分），用于缩略图
	public static Bitmap drawOnWhite(Bitmap bitmap) {
		// The copy has the source's size, and the source is drawn after the white fill, so pixels
		// that were transparent come out white.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bitmap, 0, 0, null);
		return result;
	}

	//按比例缩小到分享允许的尺寸
	public static Bitmap scaleToShareSize(Bitmap bitmap) {
		int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (side <= MAX_SIDE)
			return bitmap.copy(Bitmap.Config.ARGB_8888, false);
		// Example: a 2048x1000 bitmap gives side 2048 and scale 0.5, so the result is 1024x500,
		// while an 800x600 bitmap is only copied.
		float scale = (float) MAX_SIDE / side;
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	//压缩成JPEG字节
	public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
		if (needRecycle)
			bitmap.recycle();
		return output.toByteArray();
	}
}
