package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Collects the settings for one dialog; each setter that guards a field allows only one assignment
 * and throws IllegalStateException on the second.
 */
public final class DialogBuilder
{
	public final Context context;
	public final DialogHost host;
	public Object payload;

	public boolean titleSet;
	public CharSequence title;

	public boolean isCancelable;
	public boolean enabled;
	public boolean showCancel;
	public CharSequence buttonText;
	public boolean autoDismiss;

	public Function2 positiveCallback;
	public Function2 dismissCallback;
	public int contentLayoutId;
	public Function2 contentView;
	public CharSequence negativeLabel;
	public DialogCallback negativeCallback;
	public DialogCallback cancelCallback;
	public CharSequence message;
	public CharSequence footerText;
	public boolean cancelable;
	public boolean canceledOnTouch;
	public boolean cancelOnBack;

	public boolean dismissOnPositive;
	public CharSequence positiveLabel;
	public boolean positiveFlag;
	public DialogCallback positiveButtonCallback;

	public boolean featurePreview;

	/**
	 * A new builder starts cancelable, enabled, cancelled by the back key and closed by its main
	 * button (autoDismiss); every other flag is false and every reference null.
	 */
	public DialogBuilder(DialogHost host, Context context)
	{
		this.host = host;
		this.context = context;

		isCancelable = true;
		enabled = true;
		cancelOnBack = true;
		autoDismiss = true;
	}

	// callers (ClientRefresh, ManageGooglePlayAction, FontScalePreference) take the plain String
	public final String getString(int resId)
	{
		return context.getString(resId);
	}

	// the styled text of a string resource (DialogController's button labels)
	public final CharSequence resolveString(int resId)
	{
		return context.getText(resId);
	}

	// the same styled text under the name SettingsActionHandler's e-mail dialog reads
	public final CharSequence getText(int resId)
	{
		return context.getText(resId);
	}

	/**
	 * The labelled positive button (DialogController.setPositiveButton); like setNegativeAction it
	 * can be set once. The flag is DialogController's bit 2 of its mask.
	 */
	public final void setButton(CharSequence label, boolean flag, DialogCallback onClicked)
	{
		if (this.positiveLabel != null) {
			throw new IllegalStateException("Check failed.".toString());
		}
		this.positiveLabel = label;
		this.positiveFlag = flag;
		this.positiveButtonCallback = onClicked;
	}

	/**
	 * Fails if a positive callback is already set; autoDismiss overwrites isCancelable, so calling
	 * this can make the dialog non-cancelable.
	 */
	public final void setPositiveAction(boolean autoDismiss, boolean asPrimaryAction, Function2 onClicked)
	{
		boolean z;
		if (positiveCallback == null) {
			z = true;
		} else {
			z = false;
		}

		if (!z) {
			throw new IllegalStateException("Check failed.".toString());
		}
		this.positiveCallback = onClicked;

		isCancelable = autoDismiss;
		dismissOnPositive = asPrimaryAction;
	}

	/**
	 * Both buttons share one callback; the ToggleAction passes 0 or 1 to tell them apart, and the
	 * labels depend on whether the item is currently enabled.
	 */
	public final void addEnableDisableButtons(boolean isEnabled, Function2 configurator, DialogCallback onClicked)
	{
		ToggleAction enabled = new ToggleAction(isEnabled, onClicked, configurator, null, 0);
		DialogController.configureDialog(
				this,
				getString(isEnabled ? R.string.button_keep_enabled : R.string.button_enable),
				null,
				false,
				false,
				true,
				enabled,
				14
		);

		ToggleAction disabled = new ToggleAction(isEnabled, onClicked, configurator, null, 1);
		DialogController.setPositiveButton(this, getString(isEnabled ? R.string.button_disable : R.string.button_keep_disabled), disabled, 2);
	}

	/**
	 * A layout id of 0 counts as "no content yet", so only one nonzero layout can ever be set.
	 */
	public final void setContentView(int contentLayoutId, Function2 onView)
	{
		boolean z;
		if (this.contentLayoutId == 0) {
			z = true;
		} else {
			z = false;
		}

		if (!z) {
			throw new IllegalStateException("Dialog cannot have two content views".toString());
		}
		this.contentLayoutId = contentLayoutId;
		this.contentView = onView;
	}

	/**
	 * A null title counts as unset, so setting null and then a real title does not throw.
	 */
	public final void setTitle(CharSequence title)
	{
		boolean z;
		if (this.title == null) {
			z = true;
		} else {
			z = false;
		}

		if (z) {
			this.title = title;
		} else {
			throw new IllegalStateException("You already set the title; it cannot be set twice.".toString());
		}
	}

	/**
	 * Fails if a negative label was already set, which also makes a second setCancelAction throw.
	 */
	public final void setNegativeAction(CharSequence label, boolean cancelOnBack, DialogCallback onClicked)
	{
		boolean z;
		if (this.negativeLabel == null) {
			z = true;
		} else {
			z = false;
		}

		if (!z) {
			throw new IllegalStateException("Check failed.".toString());
		}
		this.negativeLabel = label;
		this.cancelCallback = onClicked;
		this.cancelOnBack = cancelOnBack;
	}

	public final void setOnDismissListener(Function2 callback)
	{

		boolean z;
		if (this.dismissCallback == null) {
			z = true;
		} else {
			z = false;
		}

		if (z) {
			this.dismissCallback = callback;
		} else {
			throw new IllegalStateException("Another onDialogClosed callback was already registered".toString());
		}
	}

	/**
	 * The text and the link are separated by a single space in one spannable message.
	 */
	public final void addTextWithIcon(CharSequence text, String link)
	{
		Context context = this.context;
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		spannableStringBuilder.append(text);
		spannableStringBuilder.append(' ');
		BrowserHelper.appendLearnMoreLink(context, spannableStringBuilder, link);
		DialogController.setMessage(this, spannableStringBuilder, true, false, 4);
	}

	public final void setCancelAction(DialogCallback onClicked)
	{
		setNegativeAction(getString(R.string.button_cancel), true, onClicked);
	}

	/**
	 * Casts keyHandler to ProPurchaseManager, so any other KeyHandler throws ClassCastException
	 * here.
	 */
	public final void showFeaturePreview(KeyHandler keyHandler, boolean z)
	{
		featurePreview = true;
		PurchaseButtonData purchaseB = ((ProPurchaseManager) keyHandler).createPurchaseButton(false, PurchaseOrigin.FEATURE_PREVIEW);
		DialogController.configureDialog(this, purchaseB.primaryText, purchaseB.secondaryText, z, false, false, new LauncherActionContinuation(purchaseB, null, 1), 24);
	}

	public final void setLoadingContent(DialogCallback callback)
	{
		setContentView(R.layout.dialog_content_loading_location, new OnboardingViewLambda(11, callback));
	}

	/** The same loading content for a body given as a plain Function3 (LauncherActionContinuation). */
	public final void setLoadingContent(kotlin.jvm.functions.Function3 callback)
	{
		setLoadingContent((DialogCallback) callback::invoke);
	}

	/** setButton with a button callback given as a plain three-argument function (a suspend lambda such as LauncherActionContinuation). */
	public final void setButton(CharSequence label, boolean flag, Function3 onClicked)
	{
		setButton(label, flag, asDialogCallback(onClicked));
	}

	/** addEnableDisableButtons with the toggle callback given as a plain three-argument function (SettingsToggleContinuation). */
	public final void addEnableDisableButtons(boolean isEnabled, Function2 configurator, Function3 onClicked)
	{
		addEnableDisableButtons(isEnabled, configurator, asDialogCallback(onClicked));
	}

	/** The function itself when it is a DialogCallback, else a DialogCallback that forwards to it. */
	static DialogCallback asDialogCallback(Function3 function)
	{
		if (function == null || function instanceof DialogCallback) {
			return (DialogCallback) function;
		}
		return function::invoke;
	}

	/** Two strings joined by a format string (the notification onboarding's message): DimenUtils.formatMessage. */
	public static String buildMessage(Context context, int concatRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask)
	{
		return DimenUtils.formatMessage(context, concatRes, firstRes, secondRes, first, second, mask);
	}
}
