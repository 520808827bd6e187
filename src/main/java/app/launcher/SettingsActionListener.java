/*
 * Each listener instance is built for one settings row. The actionId given to the constructor
 * selects the onClick branch, and every branch reads the context, analytics, dialog managers or
 * data sources it needs from the host screen.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import core.ErrorDialogTask;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.List;

/**
 * Handles clicks on the settings entries, one action per id.
 */
public final class SettingsActionListener implements ClickListener {
    public final int actionId;
    public final SettingsScreen host;

    public SettingsActionListener(
            SettingsScreen host,
            int actionId
    ) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public void onClick(ClickEvent event) {
        // Ids 0 to 6 have their own branches; every other id falls through to the default.
        switch (actionId) {
            case 0 -> {
                OnboardingViewModel viewModel = host.onboardingViewModel;
                ((DialogManagerImpl) viewModel.dialogManager).showSheet(
                        new DismissRunnable(viewModel, 9)
                );
            }
            case 1 -> {
                SettingsShortcuts.open(
                        host.context
                );
            }
            case 2 -> {
                // Both legal-link branches log the same event name, so privacy and terms opens are
                // counted under one key.
                CursorUtil.logEvent(host.analytics, "pref_advanced");
                BrowserHelper.openCustomTab(host.context, "https://app.example/privacy");
            }
            case 3 -> {
                CursorUtil.logEvent(host.analytics, "pref_advanced");
                BrowserHelper.openCustomTab(host.context, "https://app.example/tos");
            }
            case 4 -> {
                ConsentState consentState = host.consentState;
                ((DialogManagerImpl) consentState.dialogManager).showSheet(
                        new AnalyticsPrefsAction(0, consentState)
                );
            }
            case 5 -> {
                View viewSource = event.view;

                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                ).setData(
                        Uri.fromParts("package", "dralalio.launcher", null)
                );
                // The clicked view is passed along with the intent.
                LabelUtils.launchIntent(
                        host.context,
                        intent,
                        viewSource
                );
                // Logged after the launch call returns.
                CursorUtil.logEvent(host.analytics, "pref_app_info");
            }
            case 6 -> {
                View clickedView = event.view;

                // The current apps are wrapped as an Iterable and filtered with a Limiter of 15
                // before they go to the sheet.
                List apps = CallSupport.select(
                        (Iterable) IterableAdapter.from(
                                host.appsSource
                                        .current()
                        ),
                        new Limiter(15)
                );
                DialogManagerImpl dialogManager = (DialogManagerImpl) host.dialogManager;
                dialogManager.showSheet(
                        new ErrorDialogTask(apps, host, clickedView, 8)
                );
            }
            // Any unmatched id opens the home chooser from the clicked view and logs the
            // home-selection event.
            default -> {
                View clickedView = event.view;
                ((HomeScreenChooser)
                        host.homeChooser)
                        .open(clickedView);
                CursorUtil.logEvent(host.analytics, "pref_select_home");
            }
        }
    }
}
