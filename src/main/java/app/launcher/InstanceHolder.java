/*
 * Holds one shared LocaleChecksKt instance, created at class load, as Companion.
 */
package app.launcher;

public abstract class InstanceHolder {
   public static final LocaleChecksKt Companion = new LocaleChecksKt();
}
