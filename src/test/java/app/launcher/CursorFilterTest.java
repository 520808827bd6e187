/*
 * Exercises CursorFilter against a CursorFilterClient whose view is GONE. Filtering then yields an
 * empty FilterResults, and publishing that leaves the client's current cursor alone. Publishing
 * results that carry a new cursor swaps it in and closes the old one.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.view.View;
import android.widget.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CursorFilterTest {
    @Test
    public void hiddenViewQueriesNothingAndAnEmptyResultKeepsTheCursor() {
        View view = new View(RuntimeEnvironment.getApplication());
        // GONE is the case under test: with the view hidden, performFiltering must report a count
        // of 0 and null values.
        view.setVisibility(View.GONE);
        CursorFilterClient client = new CursorFilterClient(view, null);
        MatrixCursor shown = new MatrixCursor(new String[]{"_id"});
        client.cursor = shown;
        CursorFilter filter = new CursorFilter(client);

        var results = filter.performFiltering("abc");
        assertEquals(0, Results.count(results));
        assertNull(Results.values(results));

        // Publishing the empty results, whose values are null, must leave the held cursor in
        // place.
        filter.publishResults("abc", results);
        assertSame(shown, client.cursor);

        // A new cursor replaces the held one, which is closed.
        MatrixCursor next = new MatrixCursor(new String[]{"_id"});
        // The same results object is mutated in place, so the second publish sees a non-null
        // cursor.
        Results.setValues(results, next);
        filter.publishResults("abcd", results);
        assertSame(next, client.cursor);
        assertTrue(shown.isClosed());
    }

    /** Reaches Filter's protected FilterResults type. */
    private abstract static class Results extends Filter {
        /**
         * Static helpers inside a Filter subclass may name the protected nested type, and each
         * cast assumes the argument really is a FilterResults.
         */
        static int count(Object results) {
            return ((FilterResults) results).count;
        }

        static Object values(Object results) {
            return ((FilterResults) results).values;
        }

        static void setValues(Object results, Object values) {
            ((FilterResults) results).values = values;
        }
    }
}
