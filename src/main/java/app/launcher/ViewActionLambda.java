package app.launcher;

import android.view.View;

/**
 * Bridged code to a suspending function with View parameters.
 *
 * @see android.view.View
 * @see BluetoothPermissionSection
 */
public final class ViewActionLambda extends fCDKq1J1boKM implements AynJxd2wY5rGbPBPSK6K {
    public final BluetoothPermissionSection controller;
    public final int label;

    /**
     * The label picks the branch in the resume step; 0 only updates access status, any other value
     * refreshes the state first.
     */
    public ViewActionLambda(BluetoothPermissionSection controller, lPvflJ7MHAzn continuation, int label) {
        super(3, continuation);

        this.label = label;
        this.controller = controller;
    }

    @Override
    public final Object xJIgfz9p91WxNjdx7jQkru(Object dialog, Object view, Object continuation) {
        switch (label) {
            case 0: {
                return invokeWithView((SimpleDialogSheet) dialog, (View) view, (lPvflJ7MHAzn) continuation);
            }
            default: {
                return invokeWithView((SimpleDialogSheet) dialog, (View) view, (lPvflJ7MHAzn) continuation);
            }
        }
    }

    public final Object invokeWithView(SimpleDialogSheet dialog, View view, lPvflJ7MHAzn continuation) {
        // A fresh instance carries the new continuation; any nonzero label is normalised to 1, so
        // both switch cases reach the same two branches.
        ViewActionLambda handler = new ViewActionLambda(this.controller, continuation, label == 0 ? 0 : 1);
        puJ8OAB9LH80oegPPH5qaBWLXMa unit = puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx;
        // Runs the body at once and returns the unit value instead of suspending.
        handler.v4G6nmh8UyjF(unit);

        return unit;
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        puJ8OAB9LH80oegPPH5qaBWLXMa unit;
        switch (label) {
            case 0: {
                ResultHelper.checkResult(obj);
                controller.updateAccessStatus(true);

                unit = puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx;
                break;
            }
            default: {
                ResultHelper.checkResult(obj);
                SelectionState state = controller.state;
                // Refreshes with the state's own current items before updating access status, so
                // the status change sees refreshed items.
                state.refresh(state.items);

                controller.updateAccessStatus(true);

                unit = puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx;
                break;
            }
        }

        return unit;
    }
}
