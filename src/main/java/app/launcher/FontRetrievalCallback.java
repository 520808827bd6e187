/*
 * Font-load callback that, unless cancelled, clears the pending flag on the holder's handler when
 * that handler accepts a typeface. Success checks the retrieved typeface, while failure checks the
 * one given at construction.
 */
package app.launcher;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontRetrievalCallback extends TextAppearanceFontCallback {
  public final Typeface typeface;
  public final FontRequestHolder holder;
  /**
   * Both callbacks check this; once it is true, later results leave the handler untouched.
   */
  public boolean cancelled;

  public FontRetrievalCallback(FontRequestHolder holder, Typeface typeface) {
    this.typeface = typeface;
    this.holder = holder;
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean isCache) {
    if (!cancelled) {
      FontRequestHandler target = (FontRequestHandler) holder.handler;
      if (target.canHandle(typeface)) {
        target.setPending(false);
      }
    }
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    if (!cancelled) {
      FontRequestHandler target = (FontRequestHandler) holder.handler;
      if (target.canHandle(typeface)) {
        target.setPending(false);
      }
    }
  }
}
