/*
 * An interface with one method, run, that takes no arguments and returns nothing.
 */
package app.launcher;

public interface Task2 {
   void run();
}
