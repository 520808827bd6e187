package b;

/** The provider of a pending request (FontRequestHolder.provider): it holds the request's RequestState. */
public final class ProviderOwner {
    public final Object state;

    public ProviderOwner(Object state) {
        this.state = state;
    }
}
