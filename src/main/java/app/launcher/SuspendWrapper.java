package app.launcher;

public final class SuspendWrapper extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {
    public final SectionHolder scope;
    public SuspendWrapper(SectionHolder scope, lPvflJ7MHAzn completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object value, lPvflJ7MHAzn completion) {
        return new SuspendWrapper(this.scope, completion);
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object scope, Object completion) {
        return ((SuspendWrapper) pBJSbLlrmbyyqrfr3OZoiBXeIgV((wc4MzrN9SwLme7S) scope, (lPvflJ7MHAzn) completion)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }

    @Override
    public final Object v4G6nmh8UyjF(Object result) {
        BsfSFecmZiLKsitVLwSIDQkr.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8(result);
        return new SoundIds(this.scope.values);
    }
}
