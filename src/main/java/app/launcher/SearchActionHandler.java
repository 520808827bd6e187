package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;
import dralalio.launcher.R;

/** Performs search actions (FeedStore.actionHandler): opens the global search, in the Google app for its quick search. */
public final class SearchActionHandler {
    public final void perform(SearchAction action) {
        Intent intent = new Intent("android.search.action.GLOBAL_SEARCH").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (action.kind == SearchAction.GOOGLE_QUICK_SEARCH) {
            intent.setPackage(SearchAction.GOOGLE_PACKAGE);
        }
        try {
            action.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(action.context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
