/*
 * As a coroutine body, this builds the widget suggestion entries for a
 * FavoritesSuggestionsSection. It reads every widget from the section's repository, wraps each one
 * with its list position, groups the wrappers by PackageKey and sorts each group. It then scores
 * the group keys from a fixed package-name table and builds header-bearing entries for up to eight
 * of them, followed by entries for every group whose package the widget store finds. invoke calls
 * create and then invokeSuspend. The section is the only state the code holds, and it is read for
 * the repository, the context binding and the header.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import launcher.PackageInfoBase;
import launcher.WidgetStateStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WidgetUsageRanker extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Passed on by create, so each new instance works on the same section.
    */
   public final FavoritesSuggestionsSection section;

   /**
    * Arity 2 matches the two arguments of Function2.invoke.
    */
   public WidgetUsageRanker(FavoritesSuggestionsSection section, Continuation completion) {
      super(2, completion);
      this.section = section;
   }

   @Override
   public final Object invoke(Object params, Object params1) {
      // Each call runs on a fresh instance bound to the given continuation. The first argument
      // only reaches create, which ignores it.
      return ((WidgetUsageRanker)this.create(params, (Continuation)params1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new WidgetUsageRanker(this.section, completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultHelper.throwOnFailure(result);
      FavoritesSuggestionsSection section = this.section;
      // getClass throws NullPointerException if section is null, so a missing section fails before
      // the repository is touched.
      section.getClass();
      // Insertion order is kept, so groups, and later the unsorted other entries, follow the order
      // in which each key first appears in the repository list.
      LinkedHashMap widgetsByKey = new LinkedHashMap();
      WidgetRepository repository = section.getWidgetRepository();
      List widgets = repository.getWidgets(null, true);
      Collection rankedWidgets = (Collection)(new ArrayList(CollectionUtils.sizeOrDefault(widgets, 10)));
      int index = 0;

      Iterator iterator;
      for(iterator = widgets.iterator(); iterator.hasNext(); ++index) {
         Object item = iterator.next();
         // index only goes negative if it overflows past Integer.MAX_VALUE. The throw null after
         // it is reached only if the helper call returns.
         if (index < 0) {
            ListUtils.throwIndexOverflow();
            throw null;
         }

         AppWidgetProviderInfo info = (AppWidgetProviderInfo)item;
         // The holder is read from the repository on every pass, so each wrapper gets the current
         // holder.value; getClass fails fast if holder is null.
         Holder holder = repository.holder;
         holder.getClass();
         // Each widget keeps its position in the repository list. That position is what
         // CollectionsKt.sort below can fall back on within a group.
         rankedWidgets.add(new RankedWidget(index, info, holder.value));
      }

      iterator = rankedWidgets.iterator();

      // Group the widgets by their package key
      while(iterator.hasNext()) {
         RankedWidget widget = (RankedWidget)iterator.next();
         // Widgets are grouped by the PackageKey held in the user field, so one package can
         // produce several groups if they differ in that key.
         PackageKey key = widget.user;
         // Get-or-create: the first widget with a given key makes its list, and later ones append
         // to it. For example, keys A, B, A give two groups, A with two widgets and B with one.
         Object existing = widgetsByKey.get(key);
         List group;
         if (existing == null) {
            group = new ArrayList();
            widgetsByKey.put(key, group);
         } else {
            group = (List)existing;
         }

         group.add(widget);
      }

      Iterator groups = widgetsByKey.values().iterator();

      while(groups.hasNext()) {
         List group = (List)groups.next();
         // Sorts each group in place by RankedWidget's own ordering; the group order in the map is
         // left unchanged.
         CollectionsKt.sort(group);
      }

      // topEntries holds the scored packages and otherEntries holds every package the store
      // resolves; both are filled below and joined at the end.
      List topEntries = new ArrayList();
      List otherEntries = new ArrayList();
      Iterable keys = ((Map)widgetsByKey).keySet();

      // Fixed score per widget provider package
      LinkedHashMap usageScores = new LinkedHashMap();
      Utils.putDoubleEntries(265.61032, usageScores, "org.kustom.widget", 52.018288, "com.google.android.apps.wellbeing", 26.362394, "com.samsung.android.lool");
      Utils.putDoubleEntries(13.057585, usageScores, "com.ticktick.task", 10.420917, "widget.dd.com.overdrop.free", 10.190788, "com.todoist");
      Utils.putDoubleEntries(7.73273, usageScores, "com.google.android.apps.tasks", 7.5654135, "com.locket.Locket", 6.333913, "com.microsoft.todos");
      Utils.putDoubleEntries(5.792271, usageScores, "com.weawow", 4.7139773, "com.google.android.deskclock", 4.6726074, "mobi.lockdown.weather");
      Utils.putDoubleEntries(4.5072546, usageScores, "com.google.android.calendar", 4.0930552, "com.google.android.googlequicksearchbox", 3.3301406, "notion.id");
      Utils.putDoubleEntries(3.1619475, usageScores, "prox.lab.calclock", 2.8309839, "org.example.habits", 2.3171823, "com.google.android.keep");
      Utils.putDoubleEntries(2.0565746, usageScores, "com.google.android.apps.fitness", 2.0487092, "com.mihoyo.hoyolab", 1.9032826, "org.withouthat.acalendarplus");
      Utils.putDoubleEntries(1.6810287, usageScores, "com.anydo", 1.5623585, "com.example.reflog", 1.5188041, "org.tasks");
      Utils.putDoubleEntries(1.4546585, usageScores, "com.appgenix.bizcal", 1.0812109, "com.google.android.apps.youtube.music", 1.0719368, "com.example.showtracker");
      Utils.putDoubleEntries(1.0115926, usageScores, "ninja.sesame.app.edge", 0.9976707, "appyweather.appyweather", 0.9681445, "uk.co.openweather");
      Utils.putDoubleEntries(0.9649814, usageScores, "com.spotify.music", 0.9646696, "com.example.notes", 0.86801356, "com.habitnow");
      Utils.putDoubleEntries(0.8587243, usageScores, "me.proton.android.calendar", 0.85712564, "net.daylio", 0.8478135, "com.actiondash.playstore");
      Utils.putDoubleEntries(0.79541856, usageScores, "com.microsoft.bing", 0.78373164, "com.brave.browser", 0.736764, "com.burockgames.timeclocker");
      Utils.putDoubleEntries(0.7077436, usageScores, "com.google.android.apps.photos", 0.69114655, "com.google.android.apps.magazines", 0.665731, "org.wordpress.android");
      Utils.putDoubleEntries(0.6496105, usageScores, "io.nuki", 0.6413292, "com.rammigsoftware.bluecoins", 0.62476504, "com.meteoblue.droid");
      Utils.putDoubleEntries(0.57970536, usageScores, "com.microsoft.amp.apps.bingnews", 0.56834173, "com.android.chrome", 0.5262784, "de.congstar.meincongstar");
      Utils.putDoubleEntries(0.5236768, usageScores, "com.toggl.giskard", 0.47068727, "com.example.geometricweather", 0.43898067, "in.krosbits.musicolet");
      Utils.putDoubleEntries(0.40161082, usageScores, "com.microsoft.office.onenote", 0.39990908, "com.accuweather.android", 0.38749668, "com.google.android.apps.books");
      Utils.putDoubleEntries(0.36600447, usageScores, "de.dwd.warnapp", 0.36075234, "com.google.android.gm", 0.34364268, "com.simplemobiletools.calendar.pro");
      Utils.putDoubleEntries(0.34239817, usageScores, "com.samsung.android.app.notes", 0.34002262, "com.microsoft.office.outlook", 0.3382627, "com.windyty.android");
      Utils.putDoubleEntries(0.33767882, usageScores, "com.sony.songpal.mdr", 0.32975376, "org.lds.ldssa", 0.29999325, "com.superelement.pomodoro");
      Utils.putDoubleEntries(0.29511622, usageScores, "de.wetteronline.wetterapppro", 0.29409698, "com.awedea.nyx", 0.2920566, "com.nothing.smartcenter");
      Utils.putDoubleEntries(0.2911891, usageScores, "cn.com.broadlink.econtrol.international", 0.2768654, "com.instructure.candroid", 0.26673636, "com.google.android.apps.searchlite");
      Utils.putDoubleEntries(0.26479113, usageScores, "com.whatsapp", 0.2550893, "com.lifx.lifx", 0.25136226, "com.duckduckgo.mobile.android");
      Utils.putDoubleEntries(0.23922682, usageScores, "com.google.android.apps.maps", 0.23474675, "com.sec.android.app.shealth", 0.23331985, "com.yeelight.cherry");
      Utils.putDoubleEntries(0.23145343, usageScores, "no.nrk.yr", 0.21884653, "co.mangotechnologies.clickup", 0.20896499, "com.sonyericsson.music");
      Utils.putDoubleEntries(0.19723132, usageScores, "com.sec.android.app.music", 0.19716194, "com.amdroidalarmclock.amdroid", 0.19614795, "com.sillens.shapeupclub");
      Utils.putDoubleEntries(0.1888818, usageScores, "com.oceanwing.soundcore", 0.18877077, "com.sirma.mobile.bible.android", 0.18369466, "com.evernote");
      Utils.putDoubleEntries(0.1819509, usageScores, "com.nianticlabs.pokemongo", 0.18166092, "io.homeassistant.companion.android", 0.17080027, "musicplayer.musicapps.music.mp3player");
      Utils.putDoubleEntries(0.16564056, usageScores, "com.surfshark.vpnclient.android", 0.16296901, "com.example.timetune", 0.16035396, "com.google.android.apps.docs");
      Utils.putDoubleEntries(0.15927878, usageScores, "com.netease.cloudmusic", 0.15873268, "ru.yandex.weatherplugin", 0.14558661, "com.example.music");
      Utils.putDoubleEntries(0.14549565, usageScores, "com.flyersoft.moonreaderp", 0.14182343, "com.example.audioplayer", 0.14111765, "com.google.android.apps.translate");
      Utils.putDoubleEntries(0.13901787, usageScores, "com.theswitchbot.switchbot", 0.13875501, "com.usbank.mobilebanking", 0.13765213, "com.zengge.wifi");
      // For example, a key whose packageName is "com.sofascore.results" looks up 0.13536371 and
      // becomes a ScoredPackageKey with that score.
      usageScores.put("com.sofascore.results", 0.13536371);
      List scoredKeys = new ArrayList();
      Iterator keyIterator = keys.iterator();

      while(keyIterator.hasNext()) {
         PackageKey key = (PackageKey)keyIterator.next();
         // Lookup is by package name alone. Packages missing from the table get no ScoredPackageKey, so
         // they can never reach the top eight.
         Double score = (Double)usageScores.get(key.packageName);
         ScoredPackageKey scored;
         if (score != null) {
            // Unboxes the score that was found; a missing name goes to the null branch instead.
            double scoreValue = score;
            scored = new ScoredPackageKey(key, scoreValue);
         } else {
            scored = null;
         }

         if (scored != null) {
            scoredKeys.add(scored);
         }
      }

      // Keep the eight best scored packages
      Iterable topScored = (Iterable)CallSupport.take((Iterable)CallSupport.sortBy((Iterable)scoredKeys, new Limiter(24)), 8);
      // Keeps only the PackageKey of each chosen ScoredPackageKey, in the order the take left
      // them.
      List topKeys = new ArrayList(CollectionUtils.sizeOrDefault(topScored, 10));
      Iterator scoredIterator = topScored.iterator();

      while(scoredIterator.hasNext()) {
         topKeys.add(((ScoredPackageKey)scoredIterator.next()).key);
      }

      Iterator topIterator = topKeys.iterator();
      ContextBinding2 dataSource;
      WidgetStateStore widgetHost;

      // dataSource and widgetHost are read on every pass, including the one that ends the loop.
      // That way both are set even when topKeys is empty, and the loop over all groups below
      // depends on them.
      while(true) {
         boolean hasNext = topIterator.hasNext();
         dataSource = section.getContextBinding();
         widgetHost = section.getWidgetRepository().store;
         if (!hasNext) {
            break;
         }

         PackageKey key = (PackageKey)topIterator.next();
         // Keys the store cannot resolve are dropped, so topEntries can hold fewer than eight
         // entries.
         PackageInfoBase item = widgetHost.findPackage(key);
         if (item != null) {
            Object group = widgetsByKey.get(key);
            // Every top key came from widgetsByKey.keySet(), so a group exists for it; this throw
            // only guards that assumption.
            if (group == null) {
               throw new IllegalArgumentException("Required value was null.".toString());
            }

            List widgetsForKey = (List)group;
            // Top entries take ActionLambda with 7 and the section's suggestionsHeader, while
            // other entries take 8 and a null header.
            ActionLambda callback = new ActionLambda(7, section);
            TextDrawableItem header = section.suggestionsHeader;
            topEntries.add(new UsageEntry(callback, item, widgetsForKey, dataSource.settings, dataSource.context, header));
         }
      }

      Iterator entries = widgetsByKey.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         // Uses the same store lookup as the top loop, so a package missing from the store appears
         // in neither part.
         PackageInfoBase item = widgetHost.findPackage((PackageKey)entry.getKey());
         if (item == null) {
            continue;
         }

         ActionLambda callback = new ActionLambda(8, section);
         // The widget list is shared with any top entry for the same key, not copied, so both
         // entries refer to one list.
         List widgetsForKey = (List)entry.getValue();
         otherEntries.add(new UsageEntry(callback, item, widgetsForKey, dataSource.settings, dataSource.context, null));
      }

      // Sorts only when there are at least two entries; with zero or one entry, the map order
      // already stands.
      if (otherEntries.size() > 1) {
         CollectionsKt.sortWith(otherEntries, new Limiter(23));
      }

      // The result lists the top packages, followed by every package with a found widget, ordered
      // by the second sort. A top package appears in both parts, because the loop over
      // widgetsByKey does not skip top keys.
      return CallSupport.concat(topEntries, otherEntries);
   }
}
