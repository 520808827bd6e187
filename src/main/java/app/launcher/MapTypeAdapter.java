package app.launcher;

import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapTypeAdapter extends oUjtgdWAX1f87c {
    public final Map boundFields;
    public final T52z4ybYw86wU constructor;

    public MapTypeAdapter(T52z4ybYw86wU constructor, LinkedHashMap boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public final Object csuKXDIQovdidunMPUqRRS0(iJByk8hgzLpBt reader) {
        // 9 is the reader's code for a JSON null
        if (reader.zSWUjVnfVbVb() == 9) {
            reader.fbFcoV7NYtn();
            return null;
        }
        Object instance = constructor.xm13FgqOUb6g();
        try {
            reader.csuKXDIQovdidunMPUqRRS0();
            while (reader.RCTnTCTHtD30t()) {
                String name = reader.hT30bsZFqthj();
                YSlPkxJLfXj9i field = (YSlPkxJLfXj9i) boundFields.get(name);
                if (field == null || !field.csuKXDIQovdidunMPUqRRS0) {
                    reader.kJIe5SXbapp1z();
                } else {
                    Object value = field.CKOcHArFmTEfSF7xXodPLpsX0nA.csuKXDIQovdidunMPUqRRS0(reader);
                    if (value != null || !field.pBJSbLlrmbyyqrfr3OZoiBXeIgV) {
                        field.OvhJJXtYVx8xo8ex4x1n80vXSR9L.set(instance, value);
                    }
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        reader.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8();
        return instance;
    }
}
