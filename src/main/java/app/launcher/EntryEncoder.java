package app.launcher;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import app.launcher.XCDztXirwbtDAk;
import app.launcher.hRstZ74HflVaWlDvlrV;
import app.launcher.ss5VezjaprA;

public final class EntryEncoder implements XCDztXirwbtDAk {
    public final int variant;

    public EntryEncoder(int i) {
        this.variant = i;
    }

    @Override
    public final void n34rUNfD1yFOyiDeIGd8fx(Object obj, Object obj2) throws IOException {
        // Variants 0 and default always fail; only variant 1 encodes, writing a map entry as its
        // key then its value.
        switch (this.variant) {
            case 0:
                hRstZ74HflVaWlDvlrV context = (hRstZ74HflVaWlDvlrV) obj2;
                // The message names the value's runtime class so an unregistered type can be
                // traced.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                hRstZ74HflVaWlDvlrV entryContext = (hRstZ74HflVaWlDvlrV) obj2;
                // The charset is read but not otherwise used here.
                Charset charset = ss5VezjaprA.U2zUTqcDnE4g8yvZYZY69CLpcJ;
                entryContext.OvhJJXtYVx8xo8ex4x1n80vXSR9L(ss5VezjaprA.xm13FgqOUb6g, entry.getKey());
                entryContext.OvhJJXtYVx8xo8ex4x1n80vXSR9L(ss5VezjaprA.cLf8MHcjy7LcWarPtBm0lGk, entry.getValue());
                return;
            default:
                hRstZ74HflVaWlDvlrV fallbackContext = (hRstZ74HflVaWlDvlrV) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
