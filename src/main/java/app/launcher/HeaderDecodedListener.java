package app.launcher;

import android.graphics.ImageDecoder;

/**
 * MediaArtLoader's decode options: the art is decoded into a software bitmap, so it can be drawn
 * and read back on any canvas (hardware bitmaps can't).
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
