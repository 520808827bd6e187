package app.launcher;

import android.content.Context;

public final class DatabaseConfigFactory implements ConfigFactory {
    public final Context context;

    public DatabaseConfigFactory(Context context) {
        this.context = context;
    }

    @Override
    public final DatabaseConfig create(ConfigParams configParams) {
        Context context = this.context;
        String name = configParams.name;
        ConfigCallback callback = configParams.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.".toString());
        }
        boolean nameMissing = true;
        if (name != null) {
            // An empty string is rejected just like null.
            nameMissing = name.length() == 0;
        }
        if (nameMissing) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        return new SqlConfig(context, name, callback, true, true);
    }
}
