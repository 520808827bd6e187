/*
 * Holds one eagerly created DependencyHolder, reachable through the static instance field.
 */
package app.launcher;

public final class DependencyHolder {
   public static final DependencyHolder instance = new DependencyHolder();
}
