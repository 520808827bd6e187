/*
 * FontManager works out which typefaces the launcher draws text with. It reads a stored font type:
 * 0 for platform fonts, 1 for a user font file, 2 for the default bundled set, and 3 for a second
 * bundled set. From that type it builds a FontSet of scaled typefaces, keeps it in
 * currentTypefaces and publishes it on a shared flow. The constructor builds the first set at once
 * and then listens for entitlement changes and preference changes. Choosing a custom font stores
 * the file name, sets type 1, measures scale factors and then applies the change. Every preference
 * write either commits or applies, as shouldCommitSync decides.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Pair;
import kotlin.collections.IntIterator;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FontManager implements FontHolder, ScopeHolder, EntitlementListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion();
    /**
     * Holds the set that reloadTypefaces built most recently, and nothing else assigns it; it is
     * first filled by the constructor's reload.
     */
    public FontSet currentTypefaces;
    public final CoroutineScopeHolder owner;
    public final Context context;
    public final SharedPreferences preferences;
    public final AppRepository updateTarget;
    public final ProBadgeTracker settings;
    public final ProStore eventBus;
    public final AppMapHolder fontStore;
    /**
     * Replays one value, has no extra buffer and drops the oldest value on overflow, so tryEmit
     * never fails and a new collector receives the latest set at once.
     */
    public final MutableSharedFlow typefaceUpdater;
    public final SharedFlow updateHandler;
    /**
     * The custom font cache sits under the app's files directory; collectFiles and trimFontCache
     * only look at regular files directly inside it.
     */
    public final File fontsDir;


    /**
     * This is a subfolder of fontsDir, so the isFile filters in collectFiles and trimFontCache
     * skip it, but reloadTypefaces still looks here for the custom font.
     */
    public final File noBackupDir;

    public FontManager(CoroutineScopeHolder owner, Context context, SharedPreferences preferences, AppRepository updateTarget, ProBadgeTracker settings, ProStore eventBus, AppMapHolder fontStore) {
        this.owner = owner;
        this.context = context;
        this.preferences = preferences;
        this.updateTarget = updateTarget;
        this.settings = settings;
        this.eventBus = eventBus;
        this.fontStore = fontStore;
        this.typefaceUpdater = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.updateHandler = FlowKt.asSharedFlow(typefaceUpdater);
        this.fontsDir = new File(context.getFilesDir(), "fonts");
        this.noBackupDir = new File(fontsDir, "no-backup");
        // Every field must be assigned before this call, because reloadTypefaces reads
        // preferences, settings and both directories; the listeners are registered afterwards, so
        // currentTypefaces is set before any callback can arrive.
        reloadTypefaces();
        settings.listeners.add(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * In synchronous-commit mode the whole app is restarted so the new font takes effect
     * everywhere; otherwise only the set is rebuilt and updateTarget, which must be an
     * ActivityNavigator, relaunches its collector in the owner's scope.
     */
    public final void applyFontChange() {
        if (FontManager.shouldCommitSync()) {
            Restarter.restart(context);
        } else {
            reloadTypefaces();
            ((ActivityNavigator) updateTarget).launchCollector(owner);
        }
    }

    /**
     * Uses platform fonts only, so it needs no bundled resources and serves as the fallback when
     * one is missing; every slot uses the main font scale, which defaults to 1.0.
     */
    public final FontSet createDefaultTypefaces() {
        float f = preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f);
        Typeface typeface = Typeface.DEFAULT;
        TypefaceWithScale regular = new TypefaceWithScale(typeface, f);
        Typeface create = Typeface.create("sans-serif-light", 0);
        return new FontSet(regular, regular, regular, new TypefaceWithScale(Typeface.create("sans-serif-medium", 0), f), regular, new TypefaceWithScale(create, f));
    }

    public final Typeface getJosefinSansTypeface() {
        return loadFontResource(R.font.josefin_sans);
    }

    /**
     * Returns null for a restricted context; ResourcesCompat.getFont throws
     * Resources.NotFoundException for a missing resource, which the set builders catch.
     */
    public final Typeface loadFontResource(int id) {
        Context context = this.context;
        return context.isRestricted() ? null : ResourcesCompat.getFont(context, id);
    }

    /**
     * Keeps the cache within bounds around the candidate file, returning true when it fits and
     * false when it does not. With 3 other files of 3,500,000 bytes in total and a candidate of
     * 600,000 bytes, the sum of 4,100,000 passes the limit, so the oldest file is deleted and the
     * check runs again.
     */
    public final boolean trimFontCache(File file) {
        boolean deleted;
        String string = this.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
        File file2 = this.fontsDir;
        File file3;
        // An oversized current custom font is removed first
        if (string != null && (file3 = new File(file2, string)).exists() && file3.length() > 1000000) {
            deleted = file3.delete();
        } else {
            deleted = true;
        }
        // If the oversized current font could not be deleted, the method gives up and leaves the
        // candidate file in place.
        if (!deleted) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        // The candidate is left out of the list below, but its length still counts toward the size
        // limit.
        long length = file.length();
        while (true) {
            // The directory is listed again on each pass so that the previous eviction is
            // reflected.
            File[] listFiles = file2.listFiles();
            ArrayList<File> arrayList = null;
            if (listFiles != null) {
                Iterable<File> iterableAsList = Arrays.asList(listFiles);
                ArrayList<File> arrayList2 = new ArrayList<>();
                Iterator<File> it = iterableAsList.iterator();
                while (it.hasNext()) {
                    File file4 = it.next();
                    if (file4.isFile() && !CoroutineUtils.areEqual(file4, file)) {
                        arrayList2.add(file4);
                    }
                }
                arrayList = arrayList2;
            }
            // A failed listing (null) or an empty cache is treated as fitting.
            if (arrayList == null || arrayList.isEmpty()) {
                return true;
            }
            Iterator<File> it2 = arrayList.iterator();
            long j2 = 0;
            while (it2.hasNext()) {
                j2 += it2.next().length();
            }
            // The limits are at most 9 other files and at most 4,000,000 bytes including the
            // candidate.
            if (arrayList.size() <= 9 && j2 + length <= 4000000) {
                return true;
            }
            // Evict the least recently modified cached font, then check again
            boolean z3;
            try {
                Iterator<File> it3 = arrayList.iterator();
                File oldest = null;
                if (it3.hasNext()) {
                    oldest = it3.next();
                    if (it3.hasNext()) {
                        long jLastModified = oldest.lastModified();
                        do {
                            File file6 = it3.next();
                            long j = file6.lastModified();
                            // The comparison is strict, so when timestamps are equal the earliest
                            // listed file is evicted.
                            if (jLastModified > j) {
                                oldest = file6;
                                jLastModified = j;
                            }
                        } while (it3.hasNext());
                    }
                }
                if (oldest != null) {
                    z3 = oldest.delete();
                } else {
                    z3 = false;
                }
            } catch (SecurityException unused) {
                z3 = false;
            }
            // When eviction fails, the candidate file is deleted so the cache does not grow past
            // its limits, and the caller gets false.
            if (!z3) {
                file.delete();
                return false;
            }
        }
    }

    /**
     * Requires a file directly in fontsDir or noBackupDir and an active subscription. The steps
     * run in order: the file name is stored before setFontType(1), and applyFontChange comes last.
     * Even apply() updates the in-memory preferences at once, so the reload in applyFontChange
     * already sees the new name and scales.
     */
    public final void setCustomFont(File file, Typeface typeface) {
        if (!CoroutineUtils.areEqual(file.getParentFile(), fontsDir) && !CoroutineUtils.areEqual(file.getParentFile(), noBackupDir)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!settings.hasSubscription()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        try {
            // Touching the modification time makes the chosen font the newest file, so
            // trimFontCache evicts it last.
            file.setLastModified(System.currentTimeMillis());
        } catch (SecurityException e) {
            ErrorLogger.log(e);
        }
        String name = file.getName();
        boolean zShouldCommitSync = FontManager.shouldCommitSync();
        SharedPreferences.Editor editorEdit = preferences.edit();
        editorEdit.putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", name);
        if (zShouldCommitSync) {
            editorEdit.commit();
        } else {
            editorEdit.apply();
        }
        setFontType(1);
        updateFontScales(typeface);
        CursorUtil.logEvent(eventBus, "font_changed");
        applyFontChange();
    }

    public final FontSet getTypefaces() {
        FontSet typefaces = currentTypefaces;
        return typefaces != null ? typefaces : null;
    }

    /** The chosen font's regular typeface (the font sheet's header is set in it: WallpaperPreviewTask). */
    public final Typeface getTypeface() {
        return getTypefaces().regular.typeface;
    }

    /**
     * Defaults to 2. Types 1 and 3 need a subscription, and without one they are reported as 2
     * while the stored value stays. A stored 3 therefore comes back once the subscription is
     * active again. Other values are returned unchanged.
     */
    public final int getFontType() {
        int i = preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2);
        if (settings.hasSubscription() || (i != 1 && i != 3)) {
            return i;
        }
        return 2;
    }

    public final String getFontName() {
        int fontType = getFontType();
        Context context = this.context;
        if (fontType == 0) {
            return context.getString(R.string.font_name_system);
        }
        if (fontType == 1) {
            String customFontFilename = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
            // A null or empty stored name shows the fallback label instead of a file name.
            return (customFontFilename != null && customFontFilename.length() != 0) ? fileBaseName(customFontFilename) : context.getString(R.string.font_name_fallback);
        }
        if (fontType == 2) {
            return context.getString(R.string.font_name_default_v2);
        }
        if (fontType == 3) {
            return context.getString(R.string.font_family_niagara_pro);
        }
        // Any other stored number, such as 5, passes getFontType unchanged and ends here.
        throw new SwitchCaseException(getFontType());
    }

    @Override // EntitlementListener
    public final void onEntitlementChanged(Entitlement entitlement) {
        // Only an entitlement that becomes active reapplies a font. Type 3 is always reapplied,
        // while type 1 is reapplied only when applying would not restart the app.
        if (entitlement.active) {
            int fontType = getFontType();
            if (fontType == 3 || (fontType == 1 && !FontManager.shouldCommitSync())) {
                applyFontChange();
            }
        }
    }

    /**
     * Measures each of the 52 letters at 100px in both fonts, using the larger of the absolute top
     * and bottom bounds as the glyph height. The ratio is the reference height divided by the
     * custom height, clamped to 0.75..1.35. For example, heights of 70 and 80 give 0.875, and 70
     * and 50 give 1.4, which is clamped to 1.35. f averages the ratios over all 52 letters and f2
     * over the first 26, the uppercase ones. The method returns true only when it stored new
     * values.
     */
    public final boolean updateFontScales(Typeface typeface) {
        // Scale factors come from comparing glyph heights with the bundled reference font
        Pair fontScalePair = new Pair(preferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0f), preferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0f));
        Typeface typefaceLoadFontResource = loadFontResource(R.font.josefin_sans_regular);
        Paint paint = new Paint();
        paint.setTypeface(typefaceLoadFontResource);
        paint.setTextSize(100.0f);
        boolean z = false;
        Paint paint2 = new Paint();
        paint2.setTypeface(typeface);
        paint2.setTextSize(100.0f);
        CharRange charSpan = new CharRange('A', 'Z');
        // Joins the letters with an empty separator, giving the 26 uppercase letters as one
        // string; the lowercase string follows, so indices below 26 are the capitals.
        String strJoinToString = CollectionUtils.joinToString(charSpan, "", null, null, null, 62);
        String strJoinToString2 = CollectionUtils.joinToString(new CharRange('a', 'z'), "", null, null, null, 62);
        String str = strJoinToString + strJoinToString2;
        int length = str.length();
        int length2 = str.length() / 2;
        float f = 0.0f;
        float f2 = 0.0f;
        Rect rect = new Rect();
        IntIterator it = new IntRange(0, str.length() - 1).iterator();
        while (it.hasNext()) {
            int iNextInt = it.nextInt();
            paint2.getTextBounds(str, iNextInt, iNextInt + 1, rect);
            int iMax = Math.max(Math.abs(rect.top), Math.abs(rect.bottom));
            paint.getTextBounds(str, iNextInt, iNextInt + 1, rect);
            float fClamp = RangesKt.coerceIn((float) Math.max(Math.abs(rect.top), Math.abs(rect.bottom)) / iMax, 0.75f, 1.35f);
            f += fClamp / length;
            if (iNextInt < length2) {
                f2 += fClamp / length2;
            }
        }
        // Writes only when the measured pair differs from the stored pair, so measuring the same
        // font again changes no preferences.
        if (!CoroutineUtils.areEqual(new Pair(f, f2), fontScalePair)) {
            boolean zShouldCommitSync = FontManager.shouldCommitSync();
            SharedPreferences sharedPreferences = preferences;
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putFloat("dralalio.launcher.key.FONT_SCALE", f);
            editorEdit.putFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", f2);
            if (zShouldCommitSync) {
                editorEdit.commit();
            } else {
                editorEdit.apply();
            }
            z = true;
        }
        return z;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Only a change to the main font scale triggers a rebuild here; type and file-name changes
        // reach the typefaces through applyFontChange.
        if (CoroutineUtils.areEqual(str, "dralalio.launcher.key.MAIN_FONT_SCALE")) {
            reloadTypefaces();
        }
    }

    /**
     * Builds the set for the current effective type, stores it and emits it. For type 1, the file
     * is looked up in fontsDir and then in noBackupDir. Its slots scale by main scale ×
     * FONT_SCALE, so 1.2 × 0.9 gives 1.08; the uppercase slot uses main scale ×
     * FONT_SCALE_UPPERCASE.
     */
    public final void reloadTypefaces() {
        FontSet fontSet;
        int fontType = getFontType();
        if (fontType == 0) {
            fontSet = createDefaultTypefaces();
        } else {
            SharedPreferences sharedPreferences = preferences;
            if (fontType == 1) {
                fontSet = null;
                String customFontFilename = sharedPreferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
                if (customFontFilename != null) {
                    File file = new File(fontsDir, customFontFilename);
                    File fileLoadTypefaceFile2 = file.exists() ? file : null;
                    if (fileLoadTypefaceFile2 == null && ((fileLoadTypefaceFile2 = new File(noBackupDir, customFontFilename)).exists() ? fileLoadTypefaceFile2 : null) == null) {
                        fileLoadTypefaceFile2 = null;
                    }
                    if (fileLoadTypefaceFile2 != null) {
                        float f = sharedPreferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f);
                        float f2 = sharedPreferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0f);
                        float f3 = sharedPreferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0f);
                        float f4 = f2 * f;
                        float f5 = f3 * f;
                        Typeface typefaceLoadTypefaceFile = FontManager.loadTypefaceFile(fileLoadTypefaceFile2);
                        if (typefaceLoadTypefaceFile != null) {
                            // Style 1 is Typeface.BOLD, a bold variant of the custom font.
                            Typeface typefaceCreate = Typeface.create(typefaceLoadTypefaceFile, 1);
                            // Hybrid mode uses the bundled font for the primary text style
                            Typeface primaryTypeface = typefaceLoadTypefaceFile;
                            if (sharedPreferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)) {
                                try {
                                    primaryTypeface = loadFontResource(R.font.work_sans);
                                } catch (Resources.NotFoundException e) {
                                    ErrorLogger.log(e);
                                    primaryTypeface = typefaceLoadTypefaceFile;
                                }
                            }
                            fontSet = new FontSet(new TypefaceWithScale(primaryTypeface, f4), new TypefaceWithScale(typefaceLoadTypefaceFile, f4), new TypefaceWithScale(typefaceLoadTypefaceFile, f4), new TypefaceWithScale(typefaceCreate, f4), new TypefaceWithScale(typefaceLoadTypefaceFile, f5), new TypefaceWithScale(typefaceLoadTypefaceFile, f4));
                        }
                    }
                }
                // A missing or unloadable custom file switches the stored type to 3. getFontType
                // only reports 1 when a subscription is active, so setFontType(3) passes its check
                // here.
                if (fontSet == null) {
                    setFontType(3);
                    fontSet = createWorkSansTypefaces();
                }
            } else if (fontType == 2) {
                try {
                    float f6 = sharedPreferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f);
                    TypefaceWithScale josefinSans = new TypefaceWithScale(getJosefinSansTypeface(), f6);
                    TypefaceWithScale workSans = new TypefaceWithScale(loadFontResource(R.font.work_sans), f6);
                    TypefaceWithScale workSansMedium = new TypefaceWithScale(loadFontResource(R.font.work_sans_medium), f6);
                    TypefaceWithScale josefinSansBold = new TypefaceWithScale(loadFontResource(R.font.josefin_sans_bold), f6);
                    TypefaceWithScale josefinSansLight = new TypefaceWithScale(loadFontResource(R.font.josefin_sans_light), f6);
                    fontSet = new FontSet(workSans, workSansMedium, josefinSans, josefinSansBold, josefinSans, workSans, josefinSansLight);
                } catch (Resources.NotFoundException e2) {
                    // A missing bundled resource drops back to the platform fonts instead of
                    // failing the reload.
                    ErrorLogger.log(e2);
                    fontSet = createDefaultTypefaces();
                }
            } else if (fontType == 3) {
                fontSet = createWorkSansTypefaces();
            } else {
                throw new SwitchCaseException(getFontType());
            }
        }
        // The field is assigned before the emit, so collectors and getTypefaces see the same set;
        // with DROP_OLDEST the emit replaces the replayed value.
        currentTypefaces = fontSet;
        typefaceUpdater.tryEmit(getTypefaces());
    }

    /**
     * Types 1 and 3 need a subscription. This only writes the stored type and does not rebuild;
     * callers reload or apply the change themselves.
     */
    public final void setFontType(int newType) {
        if (!settings.hasSubscription() && (newType == 1 || newType == 3)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        boolean zShouldCommitSync = FontManager.shouldCommitSync();
        SharedPreferences sharedPreferences = preferences;
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putInt("dralalio.launcher.key.FONT_TYPE", newType);
        if (zShouldCommitSync) {
            editorEdit.commit();
        } else {
            editorEdit.apply();
        }
    }

    /**
     * Every slot uses the main font scale; if a bundled resource is missing, the platform set is
     * used instead.
     */
    public final FontSet createWorkSansTypefaces() {
        try {
            float f = preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f);
            TypefaceWithScale josefinSans = new TypefaceWithScale(getJosefinSansTypeface(), f);
            TypefaceWithScale workSans = new TypefaceWithScale(loadFontResource(R.font.work_sans), f);
            TypefaceWithScale secondaryJosefinSans = new TypefaceWithScale(getJosefinSansTypeface(), f);
            TypefaceWithScale josefinSansBold = new TypefaceWithScale(loadFontResource(R.font.josefin_sans_bold), f);
            TypefaceWithScale josefinSansRegular = new TypefaceWithScale(loadFontResource(R.font.josefin_sans_regular), f);
            TypefaceWithScale josefinSansLight = new TypefaceWithScale(loadFontResource(R.font.josefin_sans_light), f);
            return new FontSet(workSans, secondaryJosefinSans, josefinSans, josefinSansBold, josefinSans, josefinSansRegular, josefinSansLight);
        } catch (Resources.NotFoundException e) {
            ErrorLogger.log(e);
            return createDefaultTypefaces();
        }
    }

    /**
     * Blank or null input gives an empty string. The search for a dot starts at index 6, so a dot
     * within the first six characters is kept. "myfont.ttf" has its dot at 6 and becomes "myfont",
     * while "a.b.ttf" has no dot at or after index 6 and stays whole.
     */
    public static String fileBaseName(String name) {
        if (name == null || StringsKt.isBlank(name)) {
            return "";
        }
        int iIndexOf = name.indexOf(".", 6);
        if (iIndexOf != -1) {
            name = name.substring(0, iIndexOf);
        }
        return ColorContrast.sanitize(name, true).toString();
    }

    /**
     * Returns null for a missing file, for a load that throws, and for a load that yields the
     * default typeface; callers take null to mean the custom font cannot be used.
     */
    public static Typeface loadTypefaceFile(File file) {
        if (file.exists()) {
            try {
                Typeface typeface = Typeface.createFromFile(file);
                // A failed load falls back to the default typeface
                if (typeface != Typeface.DEFAULT) {
                    return typeface;
                }
            } catch (RuntimeException e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Decides both commit versus apply for preference writes and restart versus in-place reload in
     * applyFontChange.
     */
    public static boolean shouldCommitSync() {
        return CommitConfig.syncEnabled && !CommitConfig.background;
    }

    /** The font files the user has added (the files in fontsDir; the font sheet lists them, ListLoadCoroutine). */
    public final List<File> collectFiles() {
        // A failed listing yields an empty list, and the no-backup subfolder is skipped because it
        // is not a file.
        ArrayList<File> files = new ArrayList<>();
        File[] listed = this.fontsDir.listFiles();
        if (listed != null) {
            for (File file : listed) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /** The preferences the font settings are kept in (FontPreviewAnimator reads the hybrid-mode flag there). */
    public final SharedPreferences getSharedPreferences() {
        return this.preferences;
    }
}
