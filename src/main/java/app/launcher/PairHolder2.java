package app.launcher;

public final class PairHolder2 {
    public final LeftValue first;
    public final DiModuleE second;

    public PairHolder2(LeftValue first, DiModuleE second) {
        this.first = first;
        this.second = second;
    }
}
