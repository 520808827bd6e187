package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The changelog entries the advanced settings page offers (SettingsActionListener action 6 shows the latest 15 in the
 * changelog sheet). No file of the app gives entries, so it holds those added to it.
 */
public final class ChangelogSource {
    public final List<DialogSpec> entries = new ArrayList<>();

    public List<DialogSpec> current() {
        return new ArrayList<>(entries);
    }
}
