package com.google.android.datatransport.cct;

import app.launcher.BackendContext;
import app.launcher.TransportBackend;

/**
 * Stand-in for Firebase datatransport's CCT backend factory, which no registry serves here: it makes a
 * backend for the context's name that keeps the context and sends nothing.
 */
public class CctBackendFactory {
    public TransportBackend create(BackendContext context) {
        return new CctBackend(context);
    }

    /** The backend the factory makes: named by its context; it uploads nothing. */
    public static final class CctBackend implements TransportBackend {
        public final BackendContext context;

        CctBackend(BackendContext context) {
            this.context = context;
        }

        @Override
        public String toString() {
            return "CctBackend(" + context.name + ")";
        }
    }
}
