/*
 * A Supplier that returns the one object it was built with, compares equal to another
 * InstanceSupplier whose object is equal, and hashes from that object, with a null object allowed
 * in each case.
 */
package app.launcher;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable, Supplier {
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier other = (InstanceSupplier) obj;
            Object obj2 = this.instance;
            Object obj3 = other.instance;
            if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the instance's hash, so a null
        // instance hashes to 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        // Accepts a null instance, like equals and hashCode.
        return StringUtils.concat("Suppliers.ofInstance(", String.valueOf(this.instance), ")");
    }
}
