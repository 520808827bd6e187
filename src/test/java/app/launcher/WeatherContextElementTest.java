/*
 * Checks that WeatherContextElement is found and removed in a coroutine context through its KEY.
 * Also checks that ThrowingDelegate answers get and minusKey through the element it wraps.
 */
package app.launcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class WeatherContextElementTest {
    @Test
    public void elementIsFoundAndDroppedByItsKey() {
        WeatherContextElement element = new WeatherContextElement(Dispatchers.getIO());
        // Adding the IO dispatcher builds a combined context that still holds the element under
        // its key.
        CoroutineContext context = element.plus(Dispatchers.getIO());

        assertSame(element, context.get(WeatherContextElement.KEY));
        // Removing its own key from a lone element leaves the empty context.
        assertSame(EmptyCoroutineContext.INSTANCE, element.minusKey(WeatherContextElement.KEY));
        assertNull(context.minusKey(WeatherContextElement.KEY).get(WeatherContextElement.KEY));
    }

    @Test
    public void throwingDelegatePassesLookupsToItsDelegate() {
        WeatherContextElement element = new WeatherContextElement(Dispatchers.getIO());
        // The exception is handed over only at construction; get and minusKey below do not throw.
        ThrowingDelegate delegate = new ThrowingDelegate(element, new IllegalStateException());

        assertSame(element, delegate.get(WeatherContextElement.KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, delegate.minusKey(WeatherContextElement.KEY));
    }
}
