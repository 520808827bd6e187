/*
 * Abstract base that joins the StateSource and Provider interfaces without adding any members.
 */
package app.launcher;

public abstract class AbstractSettingsListener implements StateSource, Provider {
}
