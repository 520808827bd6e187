package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The home widget sheet's switches (WidgetSettingsPage): 0 weather, 1 show clock, 2 show battery (a tile's or row's
 * listener: the row and the new state); 9 sets up the battery preview dialog's content (its dialog sheet and view).
 * Weather and battery are Pro: unpaid, turning one on stores nothing; weather opens its dialog, battery its preview.
 */
public final class ViewToggleHandler implements Function2 {
    public final OnboardingViewModel viewModel;
    public final int kind;

    public ViewToggleHandler(OnboardingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        OnboardingViewModel vm = this.viewModel;
        switch (kind) {
            case 0:
                // The weather dialog (WeatherSuspendTask 1): its buttons store the switch, unpaid it is the feature preview.
                DialogController.showDialog(vm.dialogManager, new WeatherSuspendTask(1, ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SuspendCoroutine.class), null)));
                return Unit.INSTANCE;
            case 1:
                PrefUtils.putBoolean(vm.preferences, "dralalio.launcher.key.SHOW_CLOCK", (Boolean) second);
                return Unit.INSTANCE;
            case 2: {
                boolean checked = (Boolean) second;
                if (checked && !vm.proBadgeTracker.hasSubscription()) {
                    // The battery preview (WidgetSettingsPage's dialog variant) offers the purchase.
                    DialogController.showDialog(vm.dialogManager, new WidgetSettingsPage(vm, false, 3));
                    return Unit.INSTANCE;
                }
                PrefUtils.putBoolean(vm.preferences, "dralalio.launcher.key.SHOW_BATTERY", checked);
                return Unit.INSTANCE;
            }
            default: {
                // The preview's content: the battery level as the home screen would show it.
                View content = (View) second;
                Context context = content.getContext();
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                TextView text = content.findViewById(R.id.at_a_glance_battery);
                if (text != null && level >= 0 && scale > 0) {
                    text.setText(context.getString(R.string.battery_level, Math.round(level * 100f / scale)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
