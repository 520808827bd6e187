/*
 * Calls IconDecoder.fetch directly, with Coil Options built from fixed values, to check its two
 * paths. A plain drawable comes back unchanged as an unsampled DrawableResult. A ByteBuffer comes
 * back as a SourceResult marked as coming from memory, and the caller's buffer position is left
 * where it was.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

import coil.decode.DataSource;
import coil.fetch.DrawableResult;
import coil.fetch.SourceResult;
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

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class IconDecoderTest {
    /**
     * Options are positional: ARGB_8888, original size, FIT scale, empty headers, tags and
     * parameters, and all three cache policies enabled.
     */
    private static Options options() {
        return new Options(RuntimeEnvironment.getApplication(), Bitmap.Config.ARGB_8888, null, Size.ORIGINAL, Scale.FIT,
                false, true, true, null, new Headers.Builder().build(), Tags.EMPTY, Parameters.EMPTY,
                CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED);
    }

    @Test
    public void nonVectorDrawablePassesThroughUnsampledAndBufferIsRewound() throws Exception {
        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        DrawableResult plain = (DrawableResult) new IconDecoder(drawable, options(), 2).fetch(null);
        // A ColorDrawable is returned as the very same object, not a copy or a re-render.
        assertSame(drawable, plain.getDrawable());
        assertFalse(plain.isSampled());

        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        SourceResult bytes = (SourceResult) new IconDecoder(buffer, options(), 1).fetch(null);
        // The buffer's position is still 0 after fetch, so it can be read again, and all 3 bytes
        // remain readable from the returned source.
        assertEquals(0, buffer.position());
        assertEquals(DataSource.MEMORY, bytes.getDataSource());
        assertEquals(3, bytes.getSource().source().readByteArray().length);
    }
}
