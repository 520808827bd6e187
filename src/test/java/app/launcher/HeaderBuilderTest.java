/*
 * Checks HeaderBuilder.set against okhttp Headers: it drops every earlier header of that name
 * regardless of case, appends the new one with its value trimmed, and rejects a name containing a
 * space.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;

import org.junit.Test;

public class HeaderBuilderTest {
    @Test
    public void setReplacesEveryHeaderOfThatNameIgnoringCaseAndTrimsTheValue() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.set("accept", "a");
        builder.set("X", "1");
        // Replaces the earlier accept, so X moves to index 0 and Accept follows it with value b.
        builder.set("Accept", "  b ");
        Headers headers = builder.build();
        assertEquals(2, headers.size());
        assertEquals("X", headers.name(0));
        assertEquals("Accept", headers.name(1));
        assertEquals("b", headers.value(1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNameWithASpaceIsRejected() {
        new HeaderBuilder().set("bad name", "v");
    }
}
