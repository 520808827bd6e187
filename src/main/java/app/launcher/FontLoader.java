package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads a downloadable font for a request through the font provider, caching the typeface by key.
 * The result is a FontSpec holding the typeface, or a status code: 0 ok, 1 not found, -1 provider
 * not found, -2 wrong certificates, -3 load error, or the font's own result code.
 */
public final class FontLoader {
    public static final LruCache<String, Typeface> typefaces = new LruCache<>(16);

    public static FontSpec loadFont(String key, Context context, FontRequest request, int style) {
        Typeface cached = typefaces.get(key);
        if (cached != null) {
            return new FontSpec(cached);
        }
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontSpec(-1);
        }
        int status = statusOf(result);
        if (status != 0) {
            return new FontSpec(status);
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
        if (typeface == null) {
            return new FontSpec(-3);
        }
        typefaces.put(key, typeface);
        return new FontSpec(typeface);
    }

    static int statusOf(FontsContractCompat.FontFamilyResult result) {
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3;
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        for (FontsContractCompat.FontInfo font : fonts) {
            int code = font.getResultCode();
            if (code != FontsContractCompat.Columns.RESULT_CODE_OK) {
                return code < 0 ? -3 : code;
            }
        }
        return 0;
    }
}
