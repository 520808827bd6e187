/*
 * Handles a click on one of the settings' link or action entries. The int chosen at construction
 * picks the target, and each branch opens it and then logs a preference event under the settings'
 * analytics id. Most targets open through ViewUtils.launchIntent with the clicked view, two web
 * pages open in a custom tab, sharing goes through a chooser, and the credits entry enqueues a
 * PreferenceAction built from the settings holder instead of launching anything.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

public final class LinkClickListener implements ClickListener {
   public final SettingsContext settings;
   public final int label;

   public LinkClickListener(SettingsContext função, int action) {
      this.label = action;
      this.settings = função;
   }

   @Override
   public final void onClick(ClickEvent event) {
      int which = this.label;
      SettingsContext função = this.settings;
      Context context = função.context;
      Intent launchIntent;
      View view;
      // Values 0 to 9 each pick one target; any other value, including a negative one, falls
      // through to the default branch, which opens the reddit_link string.
      switch(which) {
      case 0:
         launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.discord_link)));
         view = event.view;
         ViewUtils.launchIntent(context, launchIntent, view);
         CursorUtil.logPreference(função.analyticsId, "pref_discord");
         return;
      case 1:
         String appName = context.getString(R.string.niagara_launcher);
         // Builds the share body from the app name and the play_store_link string; the chooser is
         // titled with the app name and is launched without a source view.
         String shareText = DimenUtils.buildShareText(context, R.string.concatenation_dot, 0, R.string.play_store_link, appName, null, 18);
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setType("text/plain");
         shareIntent.putExtra("android.intent.extra.TITLE", appName);
         shareIntent.putExtra("android.intent.extra.TEXT", shareText);
         ViewUtils.launchIntent(context, Intent.createChooser(shareIntent, appName), null);
         CursorUtil.logPreference(função.analyticsId, "pref_share");
         return;
      case 2:
         view = event.view;
         // The rate path shows an error toast only when canRate reports failure; the event is
         // logged either way.
         if (!((AppRater) função.reviewManager).canRate(view)) {
            AudioStreamMapper.showToast(context, R.string.error_app_not_available, context, 0);
         }

         CursorUtil.logPreference(função.analyticsId, "pref_rate");
         return;
      case 3:
         ColorContrast.openMailCompose(context);
         CursorUtil.logPreference(função.analyticsId, "pref_contact_via_mail");
         return;
      case 4:
         launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.translations_link)));
         view = event.view;
         ViewUtils.launchIntent(context, launchIntent, view);
         CursorUtil.logPreference(função.analyticsId, "pref_translations");
         return;
      case 5:
         CursorUtil.logPreference(função.analyticsId, "pref_credits");
         // Credits logs first, then queues a PreferenceAction made from the holder's three values.
         PreferenceAction action = new PreferenceAction(função.holder.first, função.holder.second, função.holder.third);
         função.queue.enqueue(action);
         return;
      case 6:
         // Opens a fixed press kit page in a custom tab rather than through an intent.
         BrowserHelper.openCustomTab(context, "https://help.app.example/article/83-press-kit");
         CursorUtil.logPreference(função.analyticsId, "pref_press_kit");
         return;
      case 7:
         launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.twitter_link)));
         view = event.view;
         ViewUtils.launchIntent(context, launchIntent, view);
         CursorUtil.logPreference(função.analyticsId, "pref_twitter");
         return;
      case 8:
         BrowserHelper.openCustomTab(context, context.getString(R.string.medium_link));
         CursorUtil.logPreference(função.analyticsId, "pref_medium");
         return;
      case 9:
         launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.telegram_discussion_group_link)));
         view = event.view;
         ViewUtils.launchIntent(context, launchIntent, view);
         CursorUtil.logPreference(função.analyticsId, "pref_telegram");
         return;
      default:
         launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.reddit_link)));
         view = event.view;
         ViewUtils.launchIntent(context, launchIntent, view);
         CursorUtil.logPreference(função.analyticsId, "pref_reddit");
         return;
      }
   }
}
