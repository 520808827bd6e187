/*
 * Dependency-injection factory that takes a Scope3 and resolves the ResultDataSource for its class
 * key from it. It wraps that source in a new ResultRepository and ignores the second argument.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResultMapper extends Lambda implements Function2 {

    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope3 scope2 = (Scope3) scope;
        return new ResultRepository((ResultDataSource) scope2.get(null, ClassKey.of(ResultDataSource.class), null));
    }

    public ResultMapper() {
        super(2);
    }
}
