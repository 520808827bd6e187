/*
 * Supplies a ProvidedValue on request; implementers decide how it is produced.
 */
package app.launcher;

public interface ValueProvider4 {
    ProvidedValue get();
}
