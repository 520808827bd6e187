/*
 * Single-method interface that maps one object to another through apply.
 */
package app.launcher;

public interface ValueMapper { Object apply(Object o); }
