/*
 * Immutable pair of a ResultValue and a StateHolder, set once in the constructor.
 */
package app.launcher;

public final class ResultPair {
    public final ResultValue first;
    public final StateHolder second;

    public ResultPair(ResultValue config, StateHolder holder) {
        this.first = config;
        this.second = holder;
    }
}
