package com.brabelor.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads list thumbnails off the UI thread and keeps them in the app's cache folder.
 */
public class ImageLoader {

	private final File cacheDir;
	// one pool for all lists: each adapter makes its own loader
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	/**
	 * Tags the view with its URL before queuing, so a result is shown only while the view still
	 * shows this URL. A later call for the same view wins over earlier ones.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				// Runs on the shared pool thread. The view is touched only in the runnable posted
				// to the main looper.
				final Bitmap bitmap = getBitmap(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// the view may have been recycled for another item meanwhile
						if (bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url) {
		// The cache file is named after the URL's hash code, so URLs with equal hash codes share
		// one file.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			if (!file.exists()) {
				// downloaded to a file of its own, which takes the cache file's place only when whole
				File part = File.createTempFile("download", null, cacheDir);
				try (InputStream is = new URL(url).openStream(); OutputStream os = new FileOutputStream(part)) {
					Utils.CopyStream(is, os);
				} catch (Exception e) {
					part.delete();
					throw e;
				}
				part.renameTo(file);
			}
			// Any failure in download or decode yields null, and the view then keeps what it
			// showed.
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
