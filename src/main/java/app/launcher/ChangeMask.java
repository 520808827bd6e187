/*
 * Holds two positions, two bounds and a flags word. changed() compares start and end against each
 * bound and returns true only if every comparison enabled in flags has an accepted outcome.
 */
package app.launcher;

public final class ChangeMask {

    public int flags = 0;
    public int start;
    public int boundStart;
    public int boundEnd;
    public int end;


    // Each 3-bit group of flags lists the accepted results (greater 1, equal 2, less 4) of one comparison.
    public final boolean changed() {

        int flag = 1;
        int otherFlag = 2;
        int masks = flags;

        // A group with no bits set is skipped, so flags 0 returns true. Example: flags 4, start 3,
        // boundStart 5 gives 4 & 4, a pass; start 5 gives 2 & 4 = 0, so false.
        if ((masks & 7) != 0) {
            if ((((start > boundStart ? flag : start == boundStart ? otherFlag : 4) << 0) & masks) == 0) {
                return false;
            }
        }

        if ((masks & 0x70) != 0) {
            if ((((start > boundEnd ? flag : start == boundEnd ? otherFlag : 4) << 4) & masks) == 0) {
                return false;
            }
        }

        if ((masks & 0x700) != 0) {
            if ((((end > boundStart ? flag : end == boundStart ? otherFlag : 4) << 8) & masks) == 0) {
                return false;
            }
        }

        if ((masks & 0x7000) != 0) {
            if ((((end > boundEnd ? flag : end == boundEnd ? otherFlag : 4) << 12) & masks) == 0) {
                return false;
            }
        }

        return true;
    }

}
