/*
 * A Kotlin function type that also reports an integer size.
 */
package app.launcher;

import kotlin.Function;

public interface SizedItem extends Function {
    int getSize();
}
