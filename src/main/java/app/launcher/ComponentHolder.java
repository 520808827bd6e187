/*
 * Groups four components in one immutable object; the constructor takes them in the order first,
 * second, third, fourth.
 */
package app.launcher;

public final class ComponentHolder {
    public final ProStore third;
    public final SecondComponent second;
    public final FirstComponent first;
    public final LockScreenDefaults fourth;

    public ComponentHolder(FirstComponent first, SecondComponent second, ProStore third, LockScreenDefaults fourth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
