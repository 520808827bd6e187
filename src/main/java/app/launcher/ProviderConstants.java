/*
 * Shared ProviderSpec constant, created once when the interface is initialized.
 */
package app.launcher;

public interface ProviderConstants
{
    public static final ProviderSpec DEFAULT_INSTANCE = new ProviderSpec(2);
}
