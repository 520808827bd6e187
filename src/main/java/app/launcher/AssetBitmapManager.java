/*
 * Holds a path prefix, a map of image assets and, when the callback is a View, that view's
 * application context. updateBitmap swaps one asset's bitmap under a lock shared by every
 * instance.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class AssetBitmapManager {

	public final String basePath;
	public final Map assets;
	public static final Object lock = new Object();
	public final Context appContext;

	public AssetBitmapManager(Drawable.Callback callback, String basePath, Map assets) {
		String path = basePath;
		// Makes the prefix end in a slash: "images" becomes "images/". Null, empty or
		// already-slashed paths are kept as given.
		if (!TextUtils.isEmpty(path) && path.charAt(path.length() - 1) != '/') {
			path = path + '/';
		}

		this.basePath = path;
		this.assets = assets;
		if (!(callback instanceof View)) {
			this.appContext = null;
		} else {
			this.appContext = ((View) callback).getContext().getApplicationContext();
		}
	}

	public final void updateBitmap(String key, Bitmap bitmap) {
		synchronized (lock) {
			((LottieImageAsset) this.assets.get(key)).setBitmap(bitmap);
		}
	}
}
