/*
 * Combines message factories by asking them in array order. isSupported is true if either of the
 * first two factories supports the class, and factoryFor delegates to the first one that does.
 */
package app.launcher;

public final class FactoryPair implements MessageFactory {
    public final MessageFactory[] factories;

    @Override
    public final boolean isSupported(Class clazz) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo factoryFor(Class clazz) {
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = this.factories[i];
            if (factory.isSupported(clazz)) {
                return factory.factoryFor(clazz);
            }
        }
        // Neither of the two factories supports the class, and there is no further fallback.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(clazz.getName()));
    }

    public FactoryPair(MessageFactory... factories) {
        this.factories = factories;
    }
}
