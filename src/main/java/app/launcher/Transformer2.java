/*
 * Single-method contract mapping one ResourceResult to another.
 */
package app.launcher;

public interface Transformer2 {
    ResourceResult transform(ResourceResult resourceResult);
}
