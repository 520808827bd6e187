/*
 * An immutable holder that pairs a DatabaseDependencies with an ItemOptions, both set once in the
 * constructor.
 */
package app.launcher;

public final class Pair2 {

    public final DatabaseDependencies first;

    public final ItemOptions second;

    public Pair2(DatabaseDependencies configloader1, ItemOptions configoptions) {
        this.first = configloader1;
        this.second = configoptions;
    }
}
