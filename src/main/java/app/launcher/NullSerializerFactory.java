package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonNullSerializer;

/* Builds NullSerializer's serializer on first use: kotlinx's own JsonNull serializer */
public final class NullSerializerFactory extends NumberedBase implements Function0 {

	public static final NullSerializerFactory INSTANCE = new NullSerializerFactory();

	@Override
	public Object invoke() {
		return JsonNullSerializer.INSTANCE;
	}

	public NullSerializerFactory() {
		// Arity 0: invoke takes no arguments.
		super(0);
	}
}
