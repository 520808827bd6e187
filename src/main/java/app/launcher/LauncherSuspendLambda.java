/*
 * Packs many small no-argument callbacks into one Function0. The constructor fixes a switchId and
 * a state object, and invoke switches on that id, casts state to the type the chosen branch
 * expects and returns what it builds, such as a layout, a compiled statement, a database helper, a
 * BigInteger, a system service or a sorted engine list. Ids 6, 8, 9, 13, 18, 21, 24 and 27 only
 * cause side effects through runStep, which switches on the same id. The class holds nothing
 * beyond its two final fields, so every invoke repeats its work.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.AlarmManager;
import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.DailyTemperatures;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.math.BigInteger;

import launcher.IconLoader;
import launcher.LookState;

public final class LauncherSuspendLambda extends NumberedBase implements Function0 {
    /**
     * Chooses the branch in both invoke and runStep; it is set once in the constructor, and any id
     * without its own case reaches the default branch of whichever method is running.
     */
    public final int switchId;
    /**
     * The object the selected branch works on; its runtime type must match the cast of that
     * branch, or the cast throws ClassCastException.
     */
    public final Object state;

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                LayoutInput layoutInput = (LayoutInput) this.state;
                return LayoutConfig
                        .buildLayout(layoutInput);
            }
            case 1: {
                RoomSqlQuery delegate = (RoomSqlQuery) this.state;
                // The SQL text comes from createKey on the same delegate, and host must be an
                // AppDatabase for the compile to run.
                String sql = delegate.createKey();
                return ((AppDatabase) delegate.host)
                        .compileStatement(sql);
            }
            case 2: {
                DbConfig config = (DbConfig) this.state;
                SQLiteOpenHelper helper;
                // All three conditions must hold to place the file in the no-backup directory; a
                // null fileName, a false noBackup flag or an older SDK takes the else branch,
                // which passes fileName unchanged, including null.
                if (Build.VERSION.SDK_INT >= 23 && config.fileName != null && config.noBackup) {
                    // The absolute path under getNoBackupFilesDir keeps the database file out of
                    // the platform's automatic backup.
                    File file = new File(config.context.getNoBackupFilesDir(), config.fileName);
                    helper = new DatabaseHelper(config.context, file.getAbsolutePath(),
                            new TouchHandler((Object) null), config.factory, config.errorHandler);
                } else {
                    helper = new DatabaseHelper(config.context, config.fileName,
                            new TouchHandler((Object) null), config.factory, config.errorHandler);
                }
                // Applied to the new helper before it is returned, so the caller receives it with
                // the configured logging mode already set.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            }
            case 3: {
                BigIntParts components = (BigIntParts) this.state;
                // Each step shifts the value built so far left by 32 bits and ORs in the next
                // part, so each part is expected to fit in 32 unsigned bits. For example, first 1,
                // second 0 and third 5 give 2^64 + 5 = 18446744073709551621.
                return BigInteger.valueOf(components.first)
                        .shiftLeft(32).or(BigInteger.valueOf(components.second))
                        .shiftLeft(32).or(BigInteger.valueOf(components.third));
            }
            case 4: {
                DailyWeatherDataPoint point = (DailyWeatherDataPoint) this.state;
                DailyTemperatures temps = point.temperatures;
                // All six readings go through the same converter, and the argument order morning,
                // day, evening, night, low, high must match the DailyTemperatures constructor, or
                // values land in the wrong slots.
                return new DailyTemperatures(
                            TemperatureConverter.convert(temps.morning),
                            TemperatureConverter.convert(temps.day),
                            TemperatureConverter.convert(temps.evening),
                            TemperatureConverter.convert(temps.night),
                            TemperatureConverter.convert(temps.low),
                            TemperatureConverter.convert(temps.high));
            }
            case 5: {
                CalendarTileHolder holder = (CalendarTileHolder) this.state;
                // With a null root the inflated tile is returned unattached, so placing it in a
                // parent is left to the caller.
                return View.inflate(holder.context,
                        R.layout.calendar_widget_tile_event, null);
            }
            // Cases whose work has no result delegate to runStep with the same switchId and report
            // Unit.INSTANCE.
            case 6:
                runStep();
                return Unit.INSTANCE;
            case 7: {
                Boolean result;
                // With the flag off the result is false, and no system service is queried.
                if (!FeatureFlags.hasSensors) {
                    result = Boolean.FALSE;
                } else {
                    Object service = ContextServices.getService(((StateModel) this.state).context,
                            SensorManager.class);
                    // A missing SensorManager throws instead of yielding false, so only the flag
                    // check gives a quiet false.
                    if (service == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    // 36 is the hinge angle sensor type
                    result = ((SensorManager) service).getDefaultSensor(36) != null;
                }
                return result;
            }
            case 8:
                runStep();
                return Unit.INSTANCE;
            case 9:
                runStep();
                return Unit.INSTANCE;
            case 10: {
                DotsSettings settings = (DotsSettings) this.state;
                LookState controller = (LookState) settings.lookState;
                // The night-mode context uses whatever the cached dark-mode value holds at the
                // moment invoke runs.
                return controller.createNightModeContext(controller.cachedHomeInDarkMode.get());
            }
            case 11: {
                AppInfoItem appInfo = (AppInfoItem) this.state;
                // The icon is loaded through the package manager on every invoke; this branch
                // keeps no copy.
                return appInfo.applicationInfo.loadIcon(appInfo.packageManager);
            }
            case 12: {
                ActivityUpdater updater = (ActivityUpdater) this.state;
                return updater.shortcutSource.load();
            }
            case 13:
                runStep();
                return Unit.INSTANCE;
            case 14: {
                ApiClient apiClient = (ApiClient) this.state;
                // The cast result is null when the context has no service under this name.
                return (ConnectivityManager) apiClient.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            case 15: {
                AlarmHost alarmHost = (AlarmHost) this.state;
                return (AlarmManager) alarmHost.context.getSystemService(Context.ALARM_SERVICE);
            }
            case 16: {
                Bundle extras = (Bundle) this.state;
                androidx.core.app.Person person = null;
                // The flag picks the source: the platform Person stored under the messaging-user
                // key, or a Person built from the self display name. When the chosen entry is
                // absent, the result is null.
                if (FeatureFlags.usePersonName) {
                    Person platformPerson = (Person) extras
                            .getParcelable("android.messagingUser");
                    if (platformPerson != null) {
                        person = androidx.core.app.Person.fromAndroidPerson(platformPerson);
                    }
                } else {
                    CharSequence charSequence = extras
                            .getCharSequence("android.selfDisplayName");
                    if (charSequence != null) {
                        androidx.core.app.Person.Builder builder = new androidx.core.app.Person.Builder();
                        // Only the name is set; the built Person carries no other fields.
                        builder.setName(charSequence);
                        person = builder.build();
                    }
                }
                return person;
            }
            case 17: {
                Context context = (Context) this.state;
                return new ResourceLoader(context);
            }
            case 18:
                runStep();
                return Unit.INSTANCE;
            case 19: {
                ReviewPrompt prompt = (ReviewPrompt) this.state;
                // A new review manager is created from the prompt's context on each invoke.
                return ReviewManagerFactory.create(prompt.getContext());
            }
            case 20: {
                Context context = ((AppUpdateManager) this.state).getContext();
                // A new update manager is created from the holder's context on each invoke.
                return AppUpdateManagerFactory.create(context);
            }
            case 21:
                runStep();
                return Unit.INSTANCE;
            case 22: {
                SimpleSheet sheet = (SimpleSheet) this.state;
                LottieAnimationView ret = (LottieAnimationView) sheet.bannerView
                        .findViewById(R.id.loading_animation_view);
                // Before being returned, the view found in the banner is also handed to
                // SchemaDatabase.setLoadingView, so each invoke repeats that registration; if
                // findViewById finds nothing, null is both passed and returned.
                SchemaDatabase.setLoadingView(ret);
                return ret;
            }
            case 23: {
                // Each store.create call takes an id, a short keyword, a label string resource, a
                // query URL template whose %s receives the search text, the component to launch,
                // and an icon.
                LazyDependencyHolder provider = (LazyDependencyHolder) this.state;
                // The five keyword engines are built in id order 1 to 5 and the resulting list is
                // sorted with Limiter(14).
                return CallSupport.sortedWith(
                        (Iterable) ArrayHelper.asList(new SearchEngine[]{
                            provider.store.create(
                                    1, "yt",
                                    R.string.keyword_search_youtube,
                                    "https://www.youtube.com/results?search_query=%s",
                                    new ComponentName("com.google.android.youtube",
                                            "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"),
                                            YoutubeIcon.ICON),
                            provider.store.create(
                                    2, "t",
                                    R.string.keyword_search_google_translate,
                                    "https://translate.google.com/?source=osdd#auto|auto|%s",
                                    new ComponentName("com.google.android.apps.translate",
                                            "com.google.android.apps.translate.TranslateActivity"),
                                            TranslateIcon.ICON),
                            provider.store.create(
                                    3, "w",
                                    R.string.keyword_search_wolfram_alpha,
                                    "https://www.wolframalpha.com/input?i=%s",
                                    new ComponentName("com.wolfram.android.alpha",
                                            "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"),
                                            WolframIcon.ICON),
                            provider.store.create(
                                    4, "kb",
                                    R.string.keyword_search_niagara_help,
                                    "https://help.launcher.example/search?query=%s",
                                    new ComponentName("dralalio.launcher",
                                            "dralalio.launcher.ui.HomeActivity"),
                                            HelpIcon.ICON),
                            provider.store.create(
                                    5, "i",
                                    R.string.keyword_search_niagara_issues,
                                    "https://github.com/example-team/tracker/issues?q=is:issue+is:open+%s",
                                    new ComponentName("dralalio.launcher",
                                            "dralalio.launcher.ui.HomeActivity"),
                                            IssuesIcon.ICON)
                }), new Limiter(14));
            }
            case 24:
                runStep();
                return Unit.INSTANCE;
            case 25: {
                ContextHolder2 activity = (ContextHolder2) this.state;
                // Looks up the input method service through the holder's own getSystemService.
                return (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            case 26:
                // Each invoke builds a fresh command handler bound to the HomeActivity held in
                // state.
                return new SecretCommandHandler((HomeActivity) this.state);
            case 27:
                runStep();
                return Unit.INSTANCE;
            case 28: {
                OnboardingCallbacks callbacks = (OnboardingCallbacks) this.state;
                // When getExternalFilesDir returns null, String.valueOf turns it into the text
                // "null", so the result is a relative File with that name and never a null
                // reference.
                return new File(String.valueOf(
                    ((HomeActivity) callbacks.activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
            }
            default: {
                // Catches every id without its own case, including 29 and above, and wraps the
                // owner in a new OwnerCallback with argument 1.
                CallbackOwner owner = (CallbackOwner) this.state;
                return new OwnerCallback(owner, 1);
            }
        }
    }

    /**
     * Performs the side effects for the ids that invoke delegates here. Ids without a branch of
     * their own, including 27, reach the default, which casts state to SearchToolbarController.
     */
    public final void runStep() {
        switch (this.switchId) {
            case 6: {
                ReadyHolder holder = (ReadyHolder) this.state;
                // Only a holder that is not yet ready is resumed, so calls after it becomes ready
                // change nothing here.
                if (!holder.ready) {
                    holder.resume();
                }
                break;
            }
            case 8: {
                IconLoader controller = (IconLoader) this.state;
                // Passes true with 32768L to the delayer: marks the icon assistant's onboarding
                // flag (OnboardingManager's PRO_ONBOARDING_ICON_ASSISTANT bit).
                controller.delayer.setFlag(true, 32768L);
                break;
            }
            case 9: {
                TaskState taskState = (StackTaskState) this.state;
                WidgetStackLoader stackAction = (WidgetStackLoader) taskState.dispatcher;
                // The loader coroutine is started in the loader's own scope first; the stored job
                // is then cleared and a retry is scheduled on the task state, in that order.
                CoroutineUtils.launch(
                        stackAction.scope,
                        null, new LoaderLambda(stackAction, null, null), 3);
                stackAction.job = null;
                taskState.scheduleRetry();
                break;
            }
            case 13: {
                AppSelectionController selectionAction = (AppSelectionController) this.state;
                // Starts the selection load as a coroutine in the controller's scope; this branch
                // waits for nothing and returns immediately.
                CoroutineUtils.launch(
                        selectionAction.scope,
                        null, new SelectionLoad(selectionAction, null), 3);
                break;
            }
            case 18: {
                BatchedNotificationsActivity activity = (BatchedNotificationsActivity) this.state;
                // The guard keeps finish from being called again on an activity that is already
                // finishing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            }
            case 21: {
                ActionPopup panel = (ActionPopup) this.state;
                // The panel is hidden first, then the swipe listener and adapter are detached, and
                // finally the recycled view pool is emptied, so no old holders remain for reuse.
                panel.getRootView().setVisibility(View.INVISIBLE);
                panel.getSwipeHelper().setListener(null);
                RecyclerView recycler = panel.getRecyclerView();
                recycler.setAdapter(null);
                recycler.getRecycledViewPool().clear();
                break;
            }
            case 24:
                ((SheetHolder) this.state).close();
                break;
            default: {
                SearchToolbarController search = (SearchToolbarController) this.state;
                // The toolbar text is read once as a String, and every check below uses that copy.
                String str = ArrayHelper.textOf(search.getToolbarText());
                ScreenHost keyboard = search.getScreenHost();
                // Works only in search mode. Text that is empty, does not start with '/', or is
                // not accepted as a command moves focus to item 1 of the search's rows for it, once shown. The
                // command handler is reached only for '/' text and receives the text without the
                // slash; a command that left the search (the shortcut branch clears it) focuses nothing.
                if (keyboard.getScreenState() == LauncherMode.SEARCH) {
                    // a leading '/' marks a secret command
                    if ((str.length() == 0
                            || str.charAt(0) != '/'
                            || !((SecretCommandHandler) search.commandHandlerLazy
                                .getValue())
                                .handleCommand(str.substring(1), false)) && keyboard.getCurrentScreen() instanceof SearchScreen) {
                        ((SearchScreen) keyboard.getCurrentScreen()).whenRowsShown(() -> keyboard.focusItemAt(
                                search.navigator.currentScreen(), 1));
                    }
                }
                break;
            }
        }
    }

    public LauncherSuspendLambda(int i, Object obj) {
        // The base class receives 0, and only the two fields below are set.
        super(0);
        this.switchId = i;
        this.state = obj;
    }
}
