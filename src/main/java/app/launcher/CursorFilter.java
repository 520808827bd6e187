package app.launcher;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

/**
 * This class provides the filtering mechanism used to filter the content
 * of a cursor. Queries are only run while the owner's view is visible, and
 * the resulting cursor is handed back to the owner.
 *
 */
public final class CursorFilter extends Filter {
    public final FilterOwner owner;

    /**
     * Constructs a new cursor filter.
     *
     * @param owner The adapter using this filter.
     */
    public CursorFilter(FilterOwner owner) {
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // The owner must also be a CursorFilterClient, otherwise this cast throws.
        CursorFilterClient client = (CursorFilterClient) owner;
        String filter = constraint == null ? "" : constraint.toString();
        View hostView = client.hostView;

        Cursor cursor;
        // Only query while the owner's view and its window are visible
        if (hostView.getVisibility() == View.VISIBLE && hostView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = client.queryCursor(client.queryContext, filter);
                // Ensure the cursor window is filled
                if (cursor != null) {
                    // The count is read here on the filter thread so the cursor is filled before
                    // it reaches the UI thread.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                cursor = null;
            }
        } else {
            cursor = null;
        }

        final FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorHolder) owner).cursor;

        // A null result or the cursor already held causes no change, so an empty query keeps the
        // previous cursor.
        if (results.values != null && results.values != oldCursor) {
            // Hands the new cursor to the client, which replaces the old one.
            ((CursorFilterClient) owner).changeCursor((Cursor) results.values);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((CursorFilterClient) owner).convertToString((Cursor) resultValue);
    }
}
