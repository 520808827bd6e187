package dralalio.launcher.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity with no body of its own; all behaviour comes from FragmentActivity.
 */
public final class FakeActivity extends FragmentActivity {}
