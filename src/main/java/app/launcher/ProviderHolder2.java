package app.launcher;

import app.launcher.lPvflJ7MHAzn;

/**
 * Holds a single provider reference exactly as passed to the constructor.
 */
public final class ProviderHolder2 {

    public final lPvflJ7MHAzn provider;

    public ProviderHolder2(Provider2 kFunction) {
        super();
        this.provider = kFunction;
    }

}
