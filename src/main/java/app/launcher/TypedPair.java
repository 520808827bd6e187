/*
 * Immutable pair of an OkHttp ResponseBody and an ErrorInfo, set together.
 */
package app.launcher;

import okhttp3.ResponseBody;

public final class TypedPair {
    public final ResponseBody first;
    public final ErrorInfo second;

    public TypedPair(ResponseBody body, ErrorInfo info) {
        this.first = body;
        this.second = info;
    }
}
