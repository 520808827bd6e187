/*
 * Bundles nineteen startup dependencies into one value whose public final fields are each set once
 * in the constructor. ScreenController declares the same nineteen fields in the same order, after
 * its adapter and driver. A part added or removed here therefore needs a matching field and
 * parameter there for the copy to stay complete.
 */
package app.launcher;

import launcher.WidgetStateStore;

/**
 * The screen host's startup dependencies, from which LauncherStartup builds its ScreenController.
 */
public final class ScreenHostState {
    public final WidgetStateStore model;
    public final ListLoader listLoader;
    public final AppRepository appRepository;
    public final ProStore proStore;
    public final PreferenceSource preferenceSource;
    public final CapabilityService capabilityService;
    public final EligibilityRules eligibilityRules;
    public final WidgetStore widgetStore;
    public final PrefsScope prefsScope;
    public final TelemetryHub telemetryHub;
    public final DebugTools debugTools;
    public final ShortcutStore shortcutStore;
    public final LegacyCache legacyCache;
    public final LegacySdkStore legacySdkStore;
    /**
     * A coroutine scope (ScreenScope serves one fixed CoroutineContext), kept under the name
     * permissions, as in the controller.
     */
    public final ScreenScope permissions;
    public final ContextScoped contextScoped;
    public final LooperHolder looper;
    public final BuildConstants buildConstants;
    public final DriveCoordinator coordinator;

    /**
     * Nothing is checked or copied: a null argument is stored as null and fails only when read.
     * All nineteen declared parameter types differ, so most argument swaps are compile errors.
     */
    public ScreenHostState(WidgetStateStore model, ListLoader listLoader, AppRepository appRepository, ProStore proStore, PreferenceSource preferenceSource, CapabilityService capabilityService, EligibilityRules eligibilityRules, WidgetStore widgetStore, PrefsScope prefsScope, TelemetryHub telemetryHub, DebugTools debugTools, ShortcutStore shortcutStore, LegacyCache legacyCache, LegacySdkStore legacySdkStore, ScreenScope permissions, ContextScoped contextScoped, LooperHolder looper, BuildConstants buildConstants, DriveCoordinator coordinator) {
        this.model = model;
        this.listLoader = listLoader;
        this.appRepository = appRepository;
        this.proStore = proStore;
        this.preferenceSource = preferenceSource;
        this.capabilityService = capabilityService;
        this.eligibilityRules = eligibilityRules;
        this.widgetStore = widgetStore;
        this.prefsScope = prefsScope;
        this.telemetryHub = telemetryHub;
        this.debugTools = debugTools;
        this.shortcutStore = shortcutStore;
        this.legacyCache = legacyCache;
        this.legacySdkStore = legacySdkStore;
        this.permissions = permissions;
        this.contextScoped = contextScoped;
        this.looper = looper;
        this.buildConstants = buildConstants;
        this.coordinator = coordinator;
    }
}
