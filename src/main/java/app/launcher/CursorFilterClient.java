package app.launcher;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.app.SearchableInfo;
import android.view.View;

/**
 * The search suggestions a {@link CursorFilter} runs its queries for: the searchable's suggestion
 * provider is queried with the typed text, the resulting cursor replaces the one held, and a row
 * turns back into query text from its suggestion columns.
 */
public class CursorFilterClient extends CursorHolder {
    public static final int QUERY_LIMIT = 50;

    public final View hostView;
    public final SearchableInfo queryContext;

    public CursorFilterClient(View hostView, SearchableInfo queryContext) {
        this.hostView = hostView;
        this.queryContext = queryContext;
    }

    /**
     * Queries the searchable's suggestion provider; null when there is no searchable or it names no
     * suggestion authority.
     */
    public Cursor queryCursor(SearchableInfo searchable, String query) {
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority)
                .query("")
                .fragment("");
        String contentPath = searchable.getSuggestPath();
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        // With a selection the query goes in as its argument, otherwise as the last path segment.
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            uriBuilder.appendPath(query);
        }
        uriBuilder.appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, String.valueOf(QUERY_LIMIT));
        return hostView.getContext().getContentResolver().query(uriBuilder.build(), null, selection, selectionArgs, null);
    }

    /** Holds the new cursor and closes the one it replaces. */
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;
        if (newCursor == oldCursor) {
            return;
        }
        this.cursor = newCursor;
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    /**
     * The text a suggestion row stands for: its query column, else (when the searchable asks for it)
     * its intent data or its first text line; null when none applies.
     */
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        String query = columnString(cursor, SearchManager.SUGGEST_COLUMN_QUERY);
        if (query != null) {
            return query;
        }
        if (queryContext != null && queryContext.shouldRewriteQueryFromData()) {
            String data = columnString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA);
            if (data != null) {
                return data;
            }
        }
        if (queryContext != null && queryContext.shouldRewriteQueryFromText()) {
            String text = columnString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1);
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static String columnString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return index == -1 ? null : cursor.getString(index);
    }
}
