package b;

/** A cancellable request's handle (CallbackFunction kind 19 cancels through it): the provider holding the request. */
public final class FontRequestHolder {
    public final Object provider;

    public FontRequestHolder(Object provider) {
        this.provider = provider;
    }
}
