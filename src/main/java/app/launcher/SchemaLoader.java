package app.launcher;

public abstract class SchemaLoader {
    public static final int INSTANCE;

    // Probes for the full protobuf map field schema, then creates the default one.
    static {
        INSTANCE = 0;
        try {
            MapFieldSchemaBase mapFieldSchemaBase = (MapFieldSchemaBase) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ignored) {
        }
        new MapFieldSchemaBase();
    }
}
