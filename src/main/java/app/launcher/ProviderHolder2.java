/*
 * Holds one Kotlin Continuation, fixed at construction and exposed as a final field.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

public final class ProviderHolder2 {

    public final Continuation provider;

    public ProviderHolder2(Continuation kFunction) {
        super();
        this.provider = kFunction;
    }

}
