/*
 * Routes one PreferenceOwner's preference toggles and clicks to actions chosen by the integer
 * action code given at construction. The same code picks a branch in both callbacks, so one code
 * stands for different actions in each. onPreferenceChange logs the new state, starts a flow or a
 * coroutine, or compares the requested state with the current one and hands off to a switch or
 * dialog. onClick shows onboarding, launches coroutines, resets a feed value, enqueues dismiss
 * runnables, shows a dialog or marks state active.
 */
package app.launcher;

import dralalio.launcher.dialog.DialogManagerImpl;

public final class PreferenceActionHandler2 implements PreferenceChangeListener, ClickListener {
    /**
     * Codes without a case fall to default, so for example 4 in onPreferenceChange and 8 in
     * onClick both take the default branch.
     */
    public final int action;
    public final PreferenceOwner owner;

    public PreferenceActionHandler2(PreferenceOwner owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(boolean enabled) {
        PreferenceOwner owner = this.owner;
        switch (action) {
            case 0:
                // The logged event name follows the new state.
                String str = enabled ? "google_button_enabled" : "google_button_disabled";
                CursorUtil.logToggle(owner.settings, str);
                break;
            case 1:
                AppRepository repository = owner.repository;
                HostRef hostRef = owner.host;
                ((ActivityNavigator) repository).requestFlow(hostRef);
                break;
            case 2:
                // The coroutine gets the requested state and runs on the owner's host.
                CoroutineUtils.launch(owner.host, null, new ToggleCoroutine(enabled, owner, null), 3);
                break;
            case 3:
                NotificationDotsController notificationDotsManager = owner.dotsController;
                // The stored dots flag, read as false when unset, is compared with the requested
                // state; only when they differ is the switch re-applied and false returned.
                if (((NotificationDotsController) notificationDotsManager).preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false) != enabled) {
                    owner.dotsSwitch.apply();
                    return false;
                }
                break;
            default:
                // Same pattern as the dots case: a differing notifier state launches the dialog
                // and returns false instead of true.
                if (owner.notifier.isEnabled() != enabled) {
                    HostRef hostRef2 = owner.host;
                    owner.dialogLauncher.launch(hostRef2);
                    return false;
                }
                break;
        }
        // Reached by cases 0 to 2 and by case 3 or default when the current state already matches.
        return true;
    }

    @Override
    public void onClick(ClickEvent event) {
        PreferenceOwner owner = this.owner;
        switch (action) {
            case 0:
                owner.onboarding.setVisible(true);
                break;
            case 1:
                // The permission coroutine runs on the section's own scope, not on the owner's
                // host.
                BluetoothPermissionSection bluetoothPermissionSection = owner.state.getCurrent().section;
                PermissionAction permissionAction = new PermissionAction(bluetoothPermissionSection, true, null);
                CoroutineUtils.launch(bluetoothPermissionSection.scope, null, permissionAction, 3);
                break;
            case 2:
                CoroutineUtils.launch(owner.host, null, new OwnerCoroutine(owner, null), 3);
                break;
            case 3:
                // Reset the value back to its initial one, then refresh
                ValueHolder valueHolder = ((FeedStore) owner.feedStore).valueHolder;
                valueHolder.setValue(valueHolder.initialValue);
                owner.refreshTarget.refresh();
                break;
            case 4:
                OnboardingViewModel onboardingViewModel2 = owner.onboarding;
                // getClass() dereferences the view model, so a null onboarding throws here, before
                // the runnable is built.
                onboardingViewModel2.getClass();
                DismissRunnable dismissRunnable2 = new DismissRunnable(onboardingViewModel2, 7);
                ((DialogManagerImpl) onboardingViewModel2.dialogManager).enqueue(dismissRunnable2);
                break;
            case 5:
                FeedStore feedStore = (FeedStore) owner.feedStore;
                SetCollectorTask task = new SetCollectorTask(feedStore, null);
                // The collector task runs on the feed store's scheduler.
                CoroutineUtils.launch(feedStore.scheduler, null, task, 3);
                break;
            case 6:
                OnboardingViewModel onboardingViewModel3 = owner.onboarding;
                onboardingViewModel3.getClass();
                // Same enqueue as case 4, only with argument 0 instead of 7.
                DismissRunnable dismissRunnable3 = new DismissRunnable(onboardingViewModel3, 0);
                ((DialogManagerImpl) onboardingViewModel3.dialogManager).enqueue(dismissRunnable3);
                break;
            case 7:
                DialogController.showDialog(owner.eventBus, DialogDescriptor.INSTANCE);
                break;
            default:
                // Taken for every click code other than 0 to 7.
                owner.state.setActive(true);
                break;
        }
    }
}
