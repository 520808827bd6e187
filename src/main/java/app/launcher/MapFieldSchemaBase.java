package app.launcher;

/**
 * The protobuf-lite map field schema SchemaLoader creates when the full one isn't there; no
 * member is used through it.
 */
public class MapFieldSchemaBase {
}
