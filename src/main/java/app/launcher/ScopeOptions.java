package app.launcher;

/**
 * Options of the sign-in client that ScopeConstants builds; caseId says which of its variants
 * (2 or 3) an instance is.
 */
public final class ScopeOptions {
    public final int caseId;

    public ScopeOptions(int caseId) {
        this.caseId = caseId;
    }
}
