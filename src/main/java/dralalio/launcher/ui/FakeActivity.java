package dralalio.launcher.ui;

import app.launcher.BaseActivity;

/**
 * An activity with no body of its own; all behaviour comes from BaseActivity.
 */
public final class FakeActivity extends BaseActivity {}
