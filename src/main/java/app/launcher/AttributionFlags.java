/*
 * Declares one boolean flag, default false, created by a FlagFactory over FlagUris.contentUri().
 */
package app.launcher;

public final class AttributionFlags implements FlagGroup {
    public static final FlagValue attributionFlag = new FlagFactory(FlagUris.contentUri(), true, true).createBooleanFlag("measurement.rb.attribution.service", false);
}
