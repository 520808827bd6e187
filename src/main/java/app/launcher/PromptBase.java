package app.launcher;

/**
 * The registry type of the rate-the-app prompt, no members (callers cast it to ReviewPrompt;
 * ReviewPrompt's `RatePrompt` is this type).
 */
public interface PromptBase {
}
