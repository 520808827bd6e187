package app.launcher;

/**
 * A message extension schema: ExtensionSchemaLoader's default instance, or the full one when
 * com.google.protobuf.ExtensionSchemaFull is present. No caller uses a member of it.
 */
public class ExtensionSchema {
}
