/*
 * Holds three lambda bodies chosen by classId: building the weather location chooser, building the
 * weather settings dialog, and turning a downloaded JSON string into WeatherData while caching the
 * raw text. receiver is cast per branch, to the settings owner for the dialogs and to the weather
 * client for parsing. The dialog branches return Unit. The parsing branch returns the new
 * WeatherData and rethrows any failure unchanged.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.WeatherResponse;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class WeatherSuspendTask extends NumberedBase implements Function1 {
    public final int classId;
    public final Object receiver;

    public WeatherSuspendTask(int classId, Object receiver) {
        super(1);
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId picks which of the merged lambda bodies runs
        switch (this.classId) {
            case 0:
                SheetBuilder sheetBuilder = (SheetBuilder) obj;
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.dialog_weather_location_title));
                sheetBuilder.selectedValue = "WEATHER_LOCATION";
                String notice = sheetBuilder.getString(R.string.weather_location_notice);
                sheetBuilder.addMessage(notice, false);
                // Two options, automatic and fixed, go into the sheet. locationMode starts as
                // automatic and is reused below as the preselected value.
                LocationMode locationMode = LocationMode.DYNAMIC;
                DialogController.showSimpleDialog(sheetBuilder, locationMode, sheetBuilder.getString(R.string.weather_location_automatic), sheetBuilder.getString(R.string.weather_location_automatic_summary), null, null, false, false, 120);
                LocationMode fixedMode = LocationMode.FIXED;
                String fixedTitle = sheetBuilder.getString(R.string.weather_location_fixed);
                DialogController.showSimpleDialog(sheetBuilder, fixedMode, fixedTitle, null, null, null, false, false, 124);
                SuspendCoroutine suspendCoroutine = (SuspendCoroutine) this.receiver;
                // A choice is preselected only when a location is stored. Then a missing or false
                // dynamic flag selects fixed, and a true flag keeps automatic.
                if (suspendCoroutine.settings.getLocation() != null) {
                    if (!suspendCoroutine.settings.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                        locationMode = fixedMode;
                    }
                    sheetBuilder.refreshSelection(locationMode);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.pref_weather));
                dialogBuilder.featurePreview = true;
                // The message is built as the forecast hint, a space, a learn-more link, a line
                // break, and then a styled attribution line naming the data source.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                Context context = dialogBuilder.context;
                spannableStringBuilder.append(context.getString(R.string.weather_forecast_hint));
                spannableStringBuilder.append(' ');
                BrowserHelper.appendLearnMoreLink(context, spannableStringBuilder, "https://help.app.example/article/105-weather-widget");
                spannableStringBuilder.append('\n');
                spannableStringBuilder.append(context.getString(R.string.powered_by_company, context.getString(R.string.open_weather)), new StyleSpan(2), 0);
                DialogController.setMessage(dialogBuilder, spannableStringBuilder, true, false, 4);
                SuspendCoroutine owner = (SuspendCoroutine) this.receiver;
                // The metric setting is read once and passed both as the toggle's starting state
                // and to the content renderer, so both start out in agreement.
                boolean isMetric = owner.settings.isMetric();
                DialogController.showConfirmDialog(dialogBuilder, owner.icon, owner.message, isMetric, false, new BufferFlushContinuation(owner, null), new SettingsToggleContinuation(owner, null, 6), 8);
                dialogBuilder.setContentView(R.layout.weather_dialog_content, new ContentRenderer(isMetric, owner, 0));
                return kotlin.Unit.INSTANCE;
            default:
                try {
                    String json = (String) obj;
                    WeatherClient reportDispatch = (WeatherClient) this.receiver;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Parsing runs before the cache file is opened, so malformed JSON throws
                    // before the previous cache is touched. The timestamp is the parse time and
                    // the units are the current setting, so both describe this response.
                    WeatherData weatherData = new WeatherData(((WeatherResponse) reportDispatch.dispatchers.decodeFromString(WeatherResponse.Companion.serializer(), json)).weather, currentTimeMillis, reportDispatch.settings.getUnits());
                    File file = new File(reportDispatch.context.getCacheDir(), "weather2");
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    // FileOutputStream truncates the existing file, so the cache holds only the
                    // latest response, encoded as UTF-8.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), charset);
                    Writer writer;
                    // An OutputStreamWriter is never a BufferedWriter, so this always wraps it
                    // with an 8192-char buffer.
                    if ((Object) outputStreamWriter instanceof BufferedWriter) {
                        writer = (BufferedWriter) (Object) outputStreamWriter;
                    } else {
                        writer = new BufferedWriter(outputStreamWriter, 8192);
                    }
                    try {
                        writer.write(json);
                    } catch (Throwable e) {
                        // If writing fails, closeFinally closes the writer while the write error
                        // stays the one that is rethrown.
                        kotlin.io.CloseableKt.closeFinally(writer, e);
                        throw e;
                    }
                    // On success, closing flushes the buffered text to the file before the parsed
                    // data is returned.
                    kotlin.io.CloseableKt.closeFinally(writer, null);
                    return weatherData;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
