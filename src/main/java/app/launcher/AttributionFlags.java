package app.launcher;

public final class AttributionFlags implements FlagGroup {
    /**
     * A boolean flag read by this name, with false as its default.
     */
    public static final FlagValue attributionFlag = new FlagBuilder(FlagSource.getContentUri(), true, true).withFlag("measurement.rb.attribution.service", false);
}
