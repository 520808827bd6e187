package app.launcher;

/**
 * Wraps an int whose 32 bits are read as an unsigned value when comparing and printing.
 */
public final class UnsignedInt implements Comparable {
    public static final int ZERO;
    public final int value;

    static {
        ZERO = 0;
    }

    public UnsignedInt(int value) {
        super();
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Flipping the sign bit lets the compare use signed ordering for unsigned values: -1
        // becomes 0x7FFFFFFF and 1 becomes 0x80000001, so 0xFFFFFFFF ranks above 1.
        return CoroutineUtils.compare(this.value ^ 0x80000000, ((UnsignedInt)other).value ^ 0x80000000);
    }

    @Override
    public boolean equals(Object other) {
        boolean v = false;
        if(other instanceof UnsignedInt) {
            if(this.value == ((UnsignedInt)other).value) {
                v = true;
            }

            return v;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // Masks into a long so the bits print unsigned; -1 prints 4294967295.
        return String.valueOf(((long)this.value) & 0xFFFFFFFFL);
    }
}
