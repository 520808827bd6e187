/*
 * A coroutine body that returns a Drawable of a media notification's artwork, or null. On
 * Marshmallow or later it first tries the notification's large icon. If that gives nothing, on Pie
 * or later it reads the controller's metadata and tries the first three artwork URI keys in order.
 * The first URI with a content, android.resource or file scheme that ImageDecoder can decode is
 * wrapped and returned. Each run is a new instance from create, bound to the same entry and
 * holder.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.net.Uri;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// Loads artwork: the notification's large icon first, then the media metadata's artwork URIs
public final class MediaArtLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationItem entry;
    public final NowPlayingHolder holder;

    public MediaArtLoader(NotificationItem entry, NowPlayingHolder holder, Continuation continuation) {
        super(2, continuation);
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaArtLoader(this.entry, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaArtLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        NotificationItem entry = this.entry;
        // Throws NullPointerException here if entry is null, before the icon is touched.
        entry.getClass();
        Object bitmap = null;
        if (FeatureFlags.isMarshmallowOrLater) {
            Icon icon = entry.notification.getLargeIcon();
            if (icon != null) {
                bitmap = icon.loadDrawable(entry.context);
            }
        }
        // Also reached when a large icon exists but loadDrawable returns null.
        if (bitmap == null) {
            NowPlayingHolder mediaController = this.holder;
            // Same null check as above, for the holder.
            mediaController.getClass();
            if (FeatureFlags.isPieOrLater) {
                MediaMetadata metadata = mediaController.mediaController.getMetadata();
                if (metadata != null) {
                    String[] keys = NowPlayingHolder.artworkUriKeys;
                    // The bound is fixed at 3, so artworkUriKeys needs at least three entries or
                    // this throws ArrayIndexOutOfBoundsException; any later keys are never read.
                    for (int i = 0; i < 3; i++) {
                        String key = keys[i];
                        String stringVal = metadata.getString(key);
                        // A key with a null or empty value is skipped.
                        if (stringVal != null && stringVal.length() != 0) {
                            String scheme = stringVal;
                            Uri parsed = Uri.parse(scheme);
                            if (parsed.getScheme() != null) {
                                // The ignoreCase argument is false, so the match is case-sensitive
                                // and a scheme such as "CONTENT" is skipped; a URI with no scheme
                                // never gets this far.
                                if (StringsKt.equals(parsed.getScheme(), "content", false) ||
                                        StringsKt.equals(parsed.getScheme(), "android.resource", false) ||
                                        StringsKt.equals(parsed.getScheme(), "file", false)) {
                                    android.graphics.ImageDecoder.Source source =
                                            android.graphics.ImageDecoder.createSource(mediaController.context.getContentResolver(), parsed);
                                    Bitmap decoded;
                                    // IOException and RuntimeException are both logged and end
                                    // with no bitmap, and the loop goes on to the next key.
                                    try {
                                        decoded = android.graphics.ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
                                    } catch (IOException e) {
                                        TraceLog.logger.error("Unable to load bitmap", e);
                                        decoded = null;
                                    } catch (RuntimeException e) {
                                        TraceLog.logger.error("Unable to load bitmap", e);
                                        decoded = null;
                                    }
                                    if (decoded != null) {
                                        TraceLog.logger.info(StringUtils.concat("loaded art from ", key));
                                        bitmap = new BitmapHolderDrawable(decoded);
                                        // Stops at the first key that decodes: if the first key
                                        // fails and the second works, the third is never read.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Either the icon drawable, the wrapped decoded bitmap, or null when neither source gave
        // an image.
        return bitmap;
    }
}
