/*
 * Forwards callback calls to one delegate object and casts it differently per method. The range
 * and move methods treat it as a WrapperHolder and call its inner delegate, notifyChanged uses an
 * ActivityHostDelegate's lifecycle state, and dispatchUpdates uses a ViewCallback. An instance can
 * therefore serve only the methods that match its delegate's actual type; the others throw
 * ClassCastException.
 */
package app.launcher;

public final class ForwardingCallback implements RangeUpdateCallback, ItemChangeCallback, ChangeObserver {
    /**
     * Typed Object so one class can wrap any of the three delegate kinds.
     */
    public final Object delegate;

    public ForwardingCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void insertRange(int i, int i2) {
        ((WrapperHolder) this.delegate).delegate.removeRange(i, i2);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ((WrapperHolder) this.delegate).delegate.changeRange(i, i2);
    }

    @Override
    public final void moveItem(int i, int i2) {
        ((WrapperHolder) this.delegate).delegate.notifyChanged(i, i2);
    }

    @Override
    public final void changeRange(int i, int i2, Object obj) {
        ((WrapperHolder) this.delegate).delegate.insertRange(i, i2, obj);
    }

    public final void notifyChanged() {
        ((ActivityHostDelegate) this.delegate).lifecycleState.notifyChanged();
    }

    @Override
    public final void dispatchUpdates() {
        ((ViewCallback) this.delegate).dispatchUpdates();
    }
}
