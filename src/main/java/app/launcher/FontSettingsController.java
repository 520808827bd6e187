package app.launcher;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;

/**
 * The font preference's controller (PreferenceActionHandler builds it from the screen's font holder and resource loader):
 * the font sheet (SettingsDispatcher's font branch) reads its font manager, and its dialogs are shown on the activity's
 * dialog manager (`host`). It is the custom font dialog's pending action (LauncherActionContinuation 5): perform picks a
 * font file and imports it.
 */
public final class FontSettingsController extends PendingAction {
    /** Request code of the system's document picker the custom font file is chosen in. */
    public static final int REQUEST_FONT_FILE = 0x464f;

    public final FontManager fontManager;
    public final ResourceLoader resourceLoader;
    /** The fonts the selection dialog lists: the font manager's. */
    public final FontManager fontCatalogue;
    /** The registry's dialog manager, every activity's host (the look page's loader holds the application's context). */
    public final DialogManager host;
    /** The Pro purchase handler the font dialogs show as the feature preview (from the registry). */
    public final PreviewFeature previewFeature;

    public FontSettingsController(FontManager fontManager, ResourceLoader resourceLoader) {
        this.fontManager = fontManager;
        this.resourceLoader = resourceLoader;
        this.fontCatalogue = fontManager;
        this.host = (DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        this.previewFeature = (PreviewFeature) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PreviewFeature.class), null);
    }

    /** The dialog manager the font sheet is shown on (ListLoadCoroutine): `host`. */
    public final DialogManager getDialog() {
        return this.host;
    }

    /** The font sheet's header texts (ListLoadCoroutine): its title; no message. */
    public final SheetTexts getOptions() {
        return new SheetTexts(this.resourceLoader.context.getString(dralalio.launcher.R.string.pref_font), null);
    }

    /** The custom font dialog's Choose font file: the system's document picker, for font files; the picked one is imported. */
    @Override
    public final void perform() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES,
                new String[] {"font/ttf", "font/otf", "font/sfnt", "application/x-font-ttf", "application/x-font-otf", "application/font-sfnt"});
        ((ActivityNavigator) fontManager.updateTarget).startActivityForResult(fontManager.owner, intent, REQUEST_FONT_FILE, result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                importFont(result.getData().getData());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Copies the picked file into the fonts folder (under its display name) and makes it the custom font (setCustomFont
     * logs the change and applies it). A file that is no font, or that the folder's budget can't keep, is deleted and the
     * invalid font error shows.
     */
    public final void importFont(Uri uri) {
        ContentResolver resolver = fontManager.context.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        fontManager.fontsDir.mkdirs();
        File file = new File(fontManager.fontsDir, new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (IOException | SecurityException e) {
            ErrorLogger.log(e);
        }
        Typeface typeface = FontManager.loadTypefaceFile(file);
        if (typeface == null || !fontManager.trimFontCache(file)) {
            file.delete();
            DialogController.showDialog(host, FontErrorHandler.INSTANCE);
            return;
        }
        fontManager.setCustomFont(file, typeface);
    }
}
