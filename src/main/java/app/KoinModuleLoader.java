package app;

import android.app.Application;
import android.content.Context;

import app.launcher.RegistryModule;
import app.launcher.Binding;
import app.launcher.BindingProvider;
import app.launcher.ClassKey;
import app.launcher.ComponentRegistry;
import app.launcher.TimedCacheFlusher;

import java.util.ArrayList;
import java.util.List;

/**
 * What KoinInitializer runs on the registry it starts (case 0, the only one the code uses): the
 * application context becomes a root single, bound to Context (and to Application when it is
 * one), and the app's modules are loaded.
 */
public final class KoinModuleLoader {
    public final Context context;
    public final int caseId;

    public KoinModuleLoader(Context context, int caseId) {
        this.context = context;
        this.caseId = caseId;
    }

    public final void invoke(TimedCacheFlusher application) {
        Context androidContext = this.context.getApplicationContext() != null ? this.context.getApplicationContext() : this.context;
        ComponentRegistry contextModule = new ComponentRegistry(false);
        Binding binding = new Binding(ClassKey.of(androidContext instanceof Application ? Application.class : Context.class),
                (scope, params) -> androidContext, 1);
        if (androidContext instanceof Application) {
            binding.secondaryTypes.add(ClassKey.of(Context.class));
        }
        contextModule.registerAlways(new BindingProvider(binding));
        List modules = new ArrayList();
        modules.add(contextModule);
        modules.add(RegistryModule.create());
        application.pool.loadModules(modules, application.enabled);
    }
}
