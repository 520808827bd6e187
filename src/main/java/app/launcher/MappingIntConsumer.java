package app.launcher;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/**
 * Maps each int with the generator and hands the result to the consumer. mode tells the
 * single-step (1) and bulk (0) uses apart; both map the same way.
 */
public final class MappingIntConsumer implements IntConsumer {
    public final Consumer consumer;
    public final IntFunction generator;
    public final int mode;

    public MappingIntConsumer(Consumer consumer, IntFunction generator, int mode) {
        this.consumer = consumer;
        this.generator = generator;
        this.mode = mode;
    }

    @Override
    public final void accept(int value) {
        this.consumer.accept(this.generator.apply(value));
    }
}
