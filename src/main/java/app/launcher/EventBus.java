package app.launcher;

/**
 * The prompt/card bus: a provider posts that what it offers for a prompt or card type changed (ShortcutOptions for
 * the Sesame prompts, TitleItem, PhoneOveruseSurveyCardProvider), and the bus's listeners (EventBusImpl.listeners)
 * re-check that type.
 */
public interface EventBus {
    void post(Object type, Object source);
}
