/*
 * Contract with two separate boolean queries, enabled and active; implementations decide how the
 * two relate.
 */
package app.launcher;

public interface Toggleable {
   boolean isEnabled();

   boolean isActive();
}
