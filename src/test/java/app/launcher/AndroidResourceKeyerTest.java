/*
 * Checks that AndroidResourceKeyer builds a Coil cache key from a URI and the request Options: it
 * adds a night-mode suffix for android.resource URIs and leaves other schemes as they are.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import coil.request.CachePolicy;
import coil.request.Options;
import coil.request.Parameters;
import coil.request.Tags;
import coil.size.Scale;
import coil.size.Size;
import okhttp3.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The night qualifier puts the application configuration into night mode, which is where the
 * expected "-32" suffix comes from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class AndroidResourceKeyerTest {

    /**
     * Builds new Coil Options around the Robolectric application, so the keyer sees that night
     * configuration; every other argument is a fixed default.
     */
    private static Options options() {
        Context context = RuntimeEnvironment.getApplication();
        return new Options(context, Bitmap.Config.ARGB_8888, null, Size.ORIGINAL, Scale.FIT, false, false, true, null,
                Headers.of(), Tags.EMPTY, Parameters.EMPTY, CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED);
    }

    @Test
    public void onlyResourceUrisGetTheNightModeSuffix() {
        AndroidResourceKeyer keyer = new AndroidResourceKeyer();
        Uri resource = Uri.parse("android.resource://pkg/drawable/icon");
        Uri file = Uri.parse("file:///sdcard/icon.png");

        // The same Options give the resource URI a "-32" suffix and return the file URI unchanged.
        assertEquals("android.resource://pkg/drawable/icon-32", keyer.key(resource, options()));
        assertEquals("file:///sdcard/icon.png", keyer.key(file, options()));
    }
}
