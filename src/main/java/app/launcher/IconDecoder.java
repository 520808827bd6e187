package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Turns one of three input kinds into a decode result; kind fixes how input is cast.
 */
public final class IconDecoder
   implements Decoder {
  public final int kind;
  
  public final Object input;
  
  public final CacheKeyContext options;
  
  @Override
public final Object decode(final Completion completion) {
     switch (kind) {
       // Bitmap input is wrapped as a drawable as is; the false flag marks it as not rasterized
       // here.
       case 0: {
        final Bitmap bitmap = (Bitmap) input;
        final Resources resources = options.context.getResources();
        return new DecodeResult(new BitmapDrawable(resources, bitmap), false, 2);
       }
      
       case 1: {
        // Copies the buffer into a writer, then resets its position to 0 even if the copy throws.
        final ByteBuffer buffer = (ByteBuffer) input;
        BufferWriter writer;
         try {
          writer = new BufferWriter();
           writer.write(buffer);
         } finally {
           // rewind so the source buffer can be read again
           ((Buffer) buffer).position(0);
         }
         final Context context = options.context;
         final File cacheDir = context.getCacheDir();
         // Makes sure the cache directory exists before the disk loader uses it.
         cacheDir.mkdirs();
         return new Dispatcher(new DiskCacheLoader(writer, cacheDir, null), null, 2);
       }
      default: {
        final Drawable drawable = (Drawable) input;
        // Only vector-style drawables are rasterized, at the requested size and config; others
        // pass through and are flagged false.
        final boolean isVector = (drawable instanceof VectorDrawable || drawable instanceof VectorLikeDrawable);
        if (!isVector) {
         return new DecodeResult(drawable, false, 2);
        } else {
         final Bitmap bitmap = DrawableUtils.drawableToBitmap(drawable, options.config, options.width, options.height, options.allowHardware);
         final Resources resources = options.context.getResources();
         return new DecodeResult(new BitmapDrawable(resources, bitmap), true, 2);
        }
       }
     }
  }
  
  /**
   * The kind value must match the runtime type of input.
   */
  public IconDecoder(final Object input, final CacheKeyContext options, final int kind) {
     this.kind = kind;
     this.input = input;
     this.options = options;
  }
}
