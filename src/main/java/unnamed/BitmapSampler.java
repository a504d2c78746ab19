/*
 * Decodes an image file at reduced size in two passes. The bounds-only pass reads the dimensions,
 * the loop finds the smallest power-of-two shift that fits both sides within sizeLimit, and the
 * second pass decodes with that sample size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapSampler {

	public static List items = new ArrayList();
	public static List otherItems = new ArrayList();
	public static Bitmap loadSampledBitmap(String path, final int sizeLimit) throws IOException{
		Bitmap bmp;
		InputStream is = new BufferedInputStream(new FileInputStream(new File(path)));
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, opts);
		// The bounds pass has used up this stream, so the file is opened again for the real
		// decode.
		is.close();

		//scale
		int scale = 0;

		// Example: a 3000x2000 image with limit 256 stops at scale 4, giving 187 and 125.
		// sizeLimit must be at least 0, because a shifted size never drops below 0.
		while (opts.outWidth >> scale > sizeLimit || opts.outHeight >> scale > sizeLimit) {
			++scale;
		}

		is = new BufferedInputStream(new FileInputStream(new File(path)));
		// One halving per scale step: scale 2 gives inSampleSize 4.
		opts.inSampleSize = (int)Math.pow(2d, scale);
		opts.inJustDecodeBounds = false;
		bmp = BitmapFactory.decodeStream(is, null, opts);
		is.close();

		return bmp;
	}
}
