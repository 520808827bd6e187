/*
 * One callback type whose behavior depends on index. Index 0 treats the argument as a Boolean
 * acceptance result, and any other index treats it as a View and opens a page in a custom tab.
 * openLink opens the privacy page for index 1 and the terms page for any other index.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;

public final class UrlOpenAction extends NumberedBase implements Function1 {

    public final int index;
    public final FirstStartDialog host;

    public UrlOpenAction(FirstStartDialog dialog, int i) {
        super(1);
        this.index = i;
        this.host = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;

        switch (index) {
            case 0:
                // Terms are accepted only when the value is true and the dialog state reports the
                // terms accepted.
                if (((Boolean) obj).booleanValue()) {
                    FirstStartDialog host = this.host;
                    if (((DialogState) host.state).termsAccepted) {
                        host.acceptTerms();
                    }
                }
                return unitResult;
            case 1:
                // Index 1 and any other non-zero index take the same path; openLink then chooses
                // the page by index.
                openLink((View) obj);
                return unitResult;
            default:
                openLink((View) obj);
                return unitResult;
        }
    }

    public final void openLink(View view) {
        int index = this.index;
        ActionContextBase actionContext = this.host;

        // Only index 1 opens the privacy page; every other index, including those reaching the
        // default branch of invoke, opens the terms page.
        switch (index) {
            case 1:
                BrowserHelper.openCustomTab(actionContext.context, "https://app.example/privacy");
                return;
            default:
                BrowserHelper.openCustomTab(actionContext.context, "https://app.example/tos");
                return;
        }
    }
}
