/*
 * Member-less marker annotation; default retention keeps it out of runtime reflection.
 */
package app.launcher;

public @interface Experimental {
}
