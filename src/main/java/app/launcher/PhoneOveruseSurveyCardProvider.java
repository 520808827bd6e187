/*
 * Provides the wellbeing phone-overuse survey card to the launcher. The constructor posts the
 * card's state once, then registers with both the shared preferences and the preference store.
 * After that, a matching preference key or a settings change re-posts the same prompt. canHandle
 * and resolveAction accept only that prompt type. Whether the card can be shown depends on the
 * current survey setting, and resolveAction builds the card itself.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class PhoneOveruseSurveyCardProvider implements ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction>, SharedPreferences.OnSharedPreferenceChangeListener, StateSource {

   public final AppComponent surveyStore;
   public final SurveySettings settings;
   public final EventBus eventBus;

   public PhoneOveruseSurveyCardProvider(AppComponent surveyStore, SurveySettings settings, EventBus eventBus,
             SharedPreferences preferences, PreferenceStore preferenceStore) {
      this.surveyStore = surveyStore;
      this.settings = settings;
      this.eventBus = eventBus;
      // Posting during construction puts the card's state on the bus before any change arrives.
      eventBus.post(LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY, this);
      preferences.registerOnSharedPreferenceChangeListener(this);
      ((PreferenceStoreImpl) preferenceStore).listeners.add(this);
   }

   @Override public final ResolvedAction resolveAction(LauncherPrompt actionType, OnboardingCallbacks card) {
      // Any other prompt type throws IllegalArgumentException, and canHandle enforces the same
      // rule.
      if (!(actionType == LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
      CardBuilder cardFactory = (CardBuilder) card.builder;
      int textRes = R.string.survey_arrived;
      // Builds the card with survey_arrived as its text, button_show as its button and ic_lotus as
      // its icon. The tap action is an OnboardingViewLambda bound to this provider.
      return CardBuilder.build(cardFactory, card, textRes, null, R.string.button_show, null, R.drawable.ic_lotus, 0, new OnboardingViewLambda(28, this), 212);
   }

   @Override public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Only this key causes a re-post; changes to any other preference are ignored.
      if (StringUtils.areEqual(key, "dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY")) {
            LauncherPrompt actionType = LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY;
            eventBus.post(actionType, this);
      }
   }

   @Override public final boolean canHandle(LauncherPrompt actionType) {
      if (!(actionType == LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
      // Reads the setting each time it is called, so the answer follows the latest settings.
      return settings.showOveruseSurvey;
   }

   /**
    * Re-publishes the survey card state when the settings change.
    */
   @Override public final void  onSettingsChanged() {
      LauncherPrompt actionType = LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY;
      eventBus.post(actionType, this);
   }
}
