/*
 * Contract for adding and removing RegistryListener callbacks on a source.
 */
package app.launcher;

public interface ListenerRegistry
{
    void addListener(final RegistryListener p0);
    
    void removeListener(final RegistryListener p0);
}
