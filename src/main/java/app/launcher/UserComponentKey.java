/*
 * Key made of a component name and a long user id; two keys are equal only when both parts match.
 * toString hides the component.
 */
package app.launcher;

import android.content.ComponentName;

public final class UserComponentKey {
    public final ComponentName componentName;
    public final long userId;

    public UserComponentKey(ComponentName componentName, long j2) {
        this.componentName = componentName;
        this.userId = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserComponentKey)) {
            return false;
        }
        UserComponentKey cks = (UserComponentKey) obj;
        if (!StringUtils.areEqual(componentName, cks.componentName)) {
            return false;
        }
        return userId == cks.userId;
    }

    @Override
    public final int hashCode() {
        int result = componentName.hashCode() * 31;
        long userId = this.userId;
        // The long is folded to an int by XOR of its high and low halves. For example, userId
        // 0x100000001 gives 1 ^ 1 = 0 in the low bits, so the cast contributes 0.
        return result + (int) (userId ^ userId >>> 32);
    }

    @Override
    public final String toString() {
        componentName.toString();
        // Only the user id is shown; the component is replaced by a mask.
        return "Cks(c={***}, u=" + userId + ")";
    }
}
