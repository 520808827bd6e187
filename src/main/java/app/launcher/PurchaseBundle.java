/*
 * Immutable holder for three purchase options with value semantics. equals compares the three
 * fields pairwise with null-safe equality, hashCode combines the same three fields, and toString
 * prints all of them.
 */
package app.launcher;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseBundle {
    public final Object monthly;
    public final Object yearly;
    public final Object lifetime;

    public final Collection asCollection() {
        // The list always has three elements in the order monthly, yearly, lifetime, and it may
        // contain nulls.
        return (Collection) CollectionsKt.listOf(monthly, yearly, lifetime);
    }

    public PurchaseBundle(Object monthly, Object yearly, Object lifetime) {
        this.monthly = monthly;
        this.yearly = yearly;
        this.lifetime = lifetime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseBundle)) {
            return false;
        }
        PurchaseBundle other = (PurchaseBundle) o;
        if (!Intrinsics.areEqual(monthly, other.monthly)) {
            return false;
        }
        if (!Intrinsics.areEqual(yearly, other.yearly)) {
            return false;
        }
        if (!Intrinsics.areEqual(lifetime, other.lifetime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With field hashes h1, h2 and h3, the result is (h1 * 31 + h2) * 31 + h3, counting a null
        // field as 0. For example, all three null gives 0. Equal bundles therefore hash equally,
        // matching equals.
        int result = (monthly == null ? 0 : monthly.hashCode()) * 31;
        result = (result + (yearly == null ? 0 : yearly.hashCode())) * 31;
        return result + (lifetime != null ? lifetime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PurchaseBundle(monthly=" + monthly + ", yearly=" + yearly
                + ", lifetime=" + lifetime + ")";
    }
}
