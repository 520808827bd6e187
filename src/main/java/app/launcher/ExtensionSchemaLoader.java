/*
 * Holds a default extension schema and, when the full protobuf schema class can be loaded and
 * built reflectively, a full one; otherwise fullInstance stays null.
 */
package app.launcher;

public abstract class ExtensionSchemaLoader {
  public static final ExtensionSchema defaultInstance = new ExtensionSchema();

  public static final ExtensionSchema fullInstance;

  static {
    ExtensionSchema extensionSchema = null;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      extensionSchema = (ExtensionSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // keep null silently
    }
    fullInstance = extensionSchema;
  }
}
