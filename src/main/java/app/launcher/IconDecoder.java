/*
 * Turns an in-memory image object into a Coil fetch result, picking the conversion from kind. A
 * Bitmap is wrapped as a BitmapDrawable. A ByteBuffer is copied into an okio buffer and returned
 * as an undecoded source tied to the app cache directory. Anything else is handled as a Drawable.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.fetch.DrawableResult;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import coil.request.Options;
import coil.util.DrawableUtils;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class IconDecoder
   implements Fetcher {
  /**
   * Selects the fetch branch: 0 expects a Bitmap, 1 a ByteBuffer, and any other value a Drawable;
   * an input of the wrong type fails the cast with ClassCastException.
   */
  public final int kind;
  
  public final Object input;
  
  public final Options options;
  
  @Override
public final Object fetch(final Continuation completion) {
     switch (kind) {
       case 0: {
        final Bitmap bitmap = (Bitmap) input;
        final Resources resources = options.getContext().getResources();
        return new DrawableResult(new BitmapDrawable(resources, bitmap), false, DataSource.MEMORY);
       }
      
       case 1: {
        final ByteBuffer buffer = (ByteBuffer) input;
        okio.Buffer writer;
         try {
          writer = new okio.Buffer();
           // Copying drains the ByteBuffer up to its limit, so the finally block resets its
           // position, to 0 rather than to where it started.
           writer.write(buffer);
         } catch (java.io.IOException e) {
           // okio's Buffer declares the channel write's IOException but never throws it
           throw new java.io.UncheckedIOException(e);
         } finally {
           // rewind so the source buffer can be read again
           ((Buffer) buffer).position(0);
         }
         final Context context = options.getContext();
         final File cacheDir = context.getCacheDir();
         // The directory is created if absent because the image source is given it for temporary
         // files; the result of mkdirs is ignored.
         cacheDir.mkdirs();
         return new SourceResult(ImageSources.create(writer, cacheDir, null), null, DataSource.MEMORY);
       }
      default: {
        final Drawable drawable = (Drawable) input;
        final boolean isVector = (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat);
        // Non-vector drawables pass through unchanged; vectors are rasterized at the requested
        // config, size and scale, and the result is marked as sampled.
        if (!isVector) {
         return new DrawableResult(drawable, false, DataSource.MEMORY);
        } else {
         final Bitmap bitmap = DrawableUtils.INSTANCE.convertToBitmap(drawable, options.getConfig(), options.getSize(), options.getScale(), options.getAllowInexactSize());
         final Resources resources = options.getContext().getResources();
         return new DrawableResult(new BitmapDrawable(resources, bitmap), true, DataSource.MEMORY);
        }
       }
     }
  }
  
  public IconDecoder(final Object input, final Options options, final int kind) {
     this.kind = kind;
     this.input = input;
     this.options = options;
  }
}
