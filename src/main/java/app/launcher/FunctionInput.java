package app.launcher;

/**
 * The argument type ConstantFunction accepts; its one caller only casts to it.
 */
public interface FunctionInput {
}
