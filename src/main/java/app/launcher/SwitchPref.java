package app.launcher;

/** A settings row with a switch stored under its key (LookScreen): its default value and the listener a toggle goes to. */
public class SwitchPref extends PrefItem {
    public boolean defaultValue;
    public Object toggleListener;

    public SwitchPref(String key) {
        super(key);
    }
}
