/*
 * Holds a value with a name, a code and a numeric address, compared and hashed by all three
 * fields. toString lists them in that order.
 */
package app.launcher;

public final class Signal extends AbstractSignal {
    public final String name;
    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractSignal)) {
            return false;
        }
        AbstractSignal other = (AbstractSignal) obj;
        String name = ((Signal) other).name;
        if (this.name.equals(name)) {
            Signal signal = (Signal) other;
            // The name is compared before the other fields, so the code and address are only
            // checked when the names already match.
            return this.code.equals(signal.code) && this.address == signal.address;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003, so equal name,
        // code and address always give equal hashes.
        int h = (this.name.hashCode() ^ 1000003) * 1000003;
        h = (h ^ this.code.hashCode()) * 1000003;
        long address = this.address;
        // XORing the high 32 bits into the low bits lets both halves of the long affect the hash.
        return h ^ (int) (address >>> 32 ^ address);
    }

    @Override
    public final String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
