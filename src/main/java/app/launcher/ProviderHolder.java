/*
 * Mutable holder for one Provider reference, null until assigned.
 */
package app.launcher;

public final class ProviderHolder {
    public Provider provider;
}
