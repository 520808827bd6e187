package common;

/** Kotlin's companion object of ScrollbarView (ScrollbarView.Companion); its constants live on ScrollbarView itself. */
public final class ScrollbarCompanion {
}
