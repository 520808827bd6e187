package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Collection;
import java.util.List;

/**
 * The credits page's state (CreditsBuilder builds its list from it): the context, the configuration store holding the
 * credit lists (keys credits_*; each entry "name;emoji"), the device profile (the list's top padding), the drawable of
 * the row before the footer, the factory of the person rows, and while a list is built its colour sets
 * (contextFactory) and the next row's position among them.
 */
public final class CreditsPresenter {
    public final Context context;
    public final PreferenceStore preferences;
    public final DeviceProfile deviceProfile;
    public final Drawable observer;
    public final FooterFactory footerFactory;
    public ContextFactory contextFactory;
    public int position;

    public CreditsPresenter(Context context, PreferenceStore preferences, DeviceProfile deviceProfile, Drawable observer,
                            FooterFactory footerFactory) {
        this.context = context;
        this.preferences = preferences;
        this.deviceProfile = deviceProfile;
        this.observer = observer;
        this.footerFactory = footerFactory;
    }

    /**
     * One role's section: its title, then a row for each "name;emoji" entry, each taking the next position's colour
     * set. An empty role adds nothing.
     */
    public static void addSection(CreditsPresenter presenter, List items, int titleRes, Collection entries) {
        if (entries.isEmpty()) {
            return;
        }
        items.add(new HeaderItem(presenter.context, titleRes, 0, null, 28));
        for (Object entry : entries) {
            String text = String.valueOf(entry);
            int split = text.lastIndexOf(';');
            String name = split < 0 ? text : text.substring(0, split);
            String emoji = split < 0 ? null : text.substring(split + 1);
            items.add(FooterFactory.create(presenter.footerFactory, name, presenter.contextFactory, presenter.position++, emoji, null, 16));
        }
    }
}
