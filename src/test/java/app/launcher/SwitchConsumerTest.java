/*
 * Checks the two forms SwitchConsumer wraps. A Kotlin Function1 receives the accepted value, while
 * a CompletionTask runs when the value is null and rejects a String with a ClassCastException.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class SwitchConsumerTest {
    @Test
    public void functionKindGetsTheValueAndTaskKindRuns() {
        List<Object> seen = new ArrayList<>();
        new SwitchConsumer((kotlin.jvm.functions.Function1<Object, Object>) v -> {
            seen.add(v);
            return Unit.INSTANCE;
        }).accept("value");
        new SwitchConsumer((CompletionTask) () -> seen.add("ran")).accept(null);
        assertEquals(2, seen.size());
        assertEquals("value", seen.get(0));
        assertEquals("ran", seen.get(1));
    }

    @Test(expected = ClassCastException.class)
    public void taskKindRejectsANonVoidValue() {
        new SwitchConsumer((CompletionTask) () -> { }).accept("value");
    }
}
