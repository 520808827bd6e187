package app.launcher;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The links page (the settings root's "Links"): LinkClickListener's rows - the community links, share, rate, contact,
 * translations, credits and press kit. Its credits row's action comes to the page's queue, which opens the credits
 * page: CreditsBuilder's list from the remote settings, drawn in the home list's tiles.
 */
public final class LinksScreen extends BaseScreen {
    /** The rows' titles in LinkClickListener's order (the last is its default, Reddit). */
    private static final int[] TITLES = {R.string.pref_discord, R.string.pref_share, R.string.pref_rate, R.string.pref_contact_us,
            R.string.pref_translations, R.string.pref_credits, R.string.pref_press_kit, R.string.pref_twitter, R.string.pref_medium,
            R.string.pref_telegram, R.string.pref_reddit};

    public final ProStore analytics;

    public LinksScreen(ScreenHost host, ProStore analytics) {
        super(host, "pref_screen_links");
        this.analytics = analytics;
    }

    @Override
    public String getPreferenceKey() {
        return key;
    }

    @Override
    public PrefScreen createController(BaseActivity2 activity, PrefBuilder builder) {
        SettingsActivity settings = (SettingsActivity) activity;
        // The first and third of the credits action's stores no class holds; the page reads the second, the remote settings.
        SettingsContext links = new SettingsContext(activity, analytics, new AppRater(), new TrioHolder(null, delayedTask, null),
                action -> showCredits(settings, action));
        PrefBuilder screenBuilder = new PrefBuilder(builder, key);
        screenBuilder.title = R.string.pref_links;
        for (int i = 0; i < TITLES.length; i++) {
            PrefItem row = new PrefItem(key + "_" + i);
            row.title = TITLES[i];
            row.onClickListener = new LinkClickListener(links, i);
            screenBuilder.add(row);
        }
        PrefScreen screen = screenBuilder.build();
        builder.add(screen);
        return screen;
    }

    /** Shows the credits page over the links page (back returns to it). */
    private void showCredits(SettingsActivity activity, PreferenceAction action) {
        // A second tap while the credits page opens (a double tap) opens no second one.
        ViewGroup shown = (ViewGroup) ((ViewGroup) activity.controller.contentView).getChildAt(0);
        if (shown.getChildCount() > 0 && shown.getChildAt(0) instanceof RecyclerView) {
            return;
        }
        CreditsPresenter presenter = new CreditsPresenter(activity, (PreferenceStore) action.second,
                (DeviceProfile) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DeviceProfile.class), null),
                DrawableLoader.load(activity, R.drawable.ic_heart), new FooterFactory(activity));
        List<LayoutItem> items;
        try {
            items = (List<LayoutItem>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CreditsBuilder(presenter, null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TileHost host = new TileHost() {
            @Override
            public void bindClick(ItemClickData holder, android.view.View view) {
            }

            @Override
            public void bindLongClick(ItemClickData holder, android.view.View view) {
            }
        };
        list.setAdapter(new RecyclerView.Adapter<ItemClickData>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position).viewType;
            }

            @Override
            public ItemClickData onCreateViewHolder(ViewGroup parent, int viewType) {
                return TileFactory.createTile(host, (RecyclerView) parent, viewType, null);
            }

            @Override
            public void onBindViewHolder(ItemClickData holder, int position) {
                items.get(position).updateVisibility(holder);
            }
        });
        PrefScreen page = new PrefScreen(activity, "pref_screen_credits", R.string.pref_credits, 0, 0, true, new java.util.ArrayList());
        page.items.add(list);
        activity.onScreenModelReady(new OnboardingCallbacks(activity.controller.state.iconCache, new PrefBuilder(page)));
    }
}
