package app.launcher;

/** What a settings switch's toggle goes to (SwitchPref.toggleListener); true lets the switch take the new value. */
public interface PreferenceChangeListener {
    boolean onPreferenceChange(boolean newValue);
}
