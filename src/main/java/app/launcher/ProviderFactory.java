/*
 * Lazily assembles one of two logging objects from seven injected providers, none of which is read
 * until getValue is called. Index 0 builds a LogFileWriter that writes under the app's external
 * files directory. Any other index builds a LogUploader. Both branches use the same seven provider
 * fields, so what each slot must supply depends on index rather than on the field's name.
 */
package app.launcher;

import android.content.Context;

import java.io.File;

/**
 * Builds either a {@link LogFileWriter} or a {@link LogUploader} from the
 * values of its {@link ValueProvider}s, depending on {@code index}.
 */
public final class ProviderFactory implements ValueProvider {

    // Selects which object getValue() builds.
    public final int index;
    public final ValueProvider fileNameProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;
    public final ValueProvider sixthProvider;

    @Override
    public final Object getValue() {
        // Zero selects the file writer; every other value, including negative ones, falls to the
        // uploader branch.
        switch (index) {
            case 0: {
                String fileName = (String) fileNameProvider.getValue();
                DiagnosticsLogger logger = (DiagnosticsLogger) contextProvider.getValue();
                AppPreferences sharedPreferences = (AppPreferences) secondProvider.getValue();
                // This slot is cast to ContextSupplier instead of being read through getValue, so
                // for index 0 it must implement that interface or a ClassCastException follows.
                Context context = ((ContextSupplier) thirdProvider).getContext();
                AppVersionInfo appVersionInfo = (AppVersionInfo) fourthProvider.getValue();
                LazyProvider dispatcher = DispatcherFactory.create(fifthProvider);
                SettingsStore settingsRepository = (SettingsStore) sixthProvider.getValue();
                Object companion = LogFileWriter.Companion;
                File file;
                // With a name, the log goes to that name inside the external files directory, for
                // example "log.txt" gives that directory plus "/log.txt". With a null name, the
                // directory itself is passed on.
                if (fileName != null) {
                    File dir = context.getExternalFilesDir(null);
                    file = new File(dir, fileName);
                } else {
                    file = context.getExternalFilesDir(null);
                }
                return new LogFileWriter(file, logger, context, appVersionInfo, dispatcher);
            }
            default: {
                // Here slots 1 and 3 are wrapped by DispatcherFactory.create, while the rest are
                // read at once and cast to the uploader's parameter types.
                UploadEndpoint endpoint = (UploadEndpoint) fileNameProvider.getValue();
                LazyProvider connectivityChecker = DispatcherFactory.create(contextProvider);
                UploadConfig config = (UploadConfig) secondProvider.getValue();
                LazyProvider logEntryProcessor = DispatcherFactory.create(thirdProvider);
                AppPreferences sharedPreferences = (AppPreferences) fourthProvider.getValue();
                Connectivity dateTimeProvider = (Connectivity) fifthProvider.getValue();
                SettingsStore logEntryUpdater = (SettingsStore) sixthProvider.getValue();
                return new LogUploader(endpoint, connectivityChecker, config, logEntryProcessor, sharedPreferences, dateTimeProvider, logEntryUpdater);
            }
        }
    }

    /**
     * The index comes last. The seven providers are stored in argument order.
     */
    public ProviderFactory(ValueProvider vp0, InstanceProvider vp1, ValueProvider vp2,
            ValueProvider vp3, ValueProvider vp4, ValueProvider vp5, ValueProvider vp6,
            int index) {
        this.index = index;
        this.fileNameProvider = vp0;
        this.contextProvider = vp1;
        this.secondProvider = vp2;
        this.thirdProvider = vp3;
        this.fourthProvider = vp4;
        this.fifthProvider = vp5;
        this.sixthProvider = vp6;
    }

}
