/*
 * Two shared ConsensusNode markers labelled "NULL" and "DONE", created once in static fields so
 * every user of the class gets the same instances.
 */
package app.launcher;

public abstract class SentinelConstants {
    public static final ConsensusNode first = new ConsensusNode("NULL", 3);
    public static final ConsensusNode second = new ConsensusNode("DONE", 3);
}
