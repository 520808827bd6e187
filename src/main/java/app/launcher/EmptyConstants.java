/*
 * Holds one shared ColorContrast instance as the constant DEFAULT.
 */
package app.launcher;

public interface EmptyConstants {
    ColorContrast DEFAULT = new ColorContrast();
}
