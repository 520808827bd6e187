/*
 * Declares an empty annotation type with no elements and no meta-annotations.
 */
package app.launcher;

public @interface Annotation2 {
}
