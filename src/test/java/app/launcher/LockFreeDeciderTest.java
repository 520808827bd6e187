/*
 * Checks that the decider keeps the node made for its first value. A later convert call returns
 * that same node, and the second call also passes it to setResult.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LockFreeDeciderTest {
    @Test
    public void theFirstNodeIsTheDecisionForEveryLaterCall() {
        List<Object> results = new ArrayList<>();
        LockFreeDecider decider = new LockFreeDecider() {
            @Override
            public ConsensusNode makeNode(Object value) {
                // The node's toString shows the value's text inside angle brackets, as "<a>"
                // below.
                return new ConsensusNode(String.valueOf(value), 3);
            }

            @Override
            public void setResult(Object value, Object decision) {
                results.add(decision);
            }
        };
        Object first = decider.convert("a");
        assertSame(first, decider.convert("b"));
        assertEquals("<a>", first.toString());
        assertEquals(2, results.size());
        assertSame(first, results.get(1));
    }
}
