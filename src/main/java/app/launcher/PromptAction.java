/*
 * Fills a DialogBuilder with one of two prompts, picked by which constructor was used: an
 * icons-applied result or a per-app morning mode prompt. Each constructor stores its arguments in
 * the shared payload, target and count fields and fixes kind. showPrompt reads those fields back
 * with casts that match that kind. invoke is the entry point: it receives the builder and returns
 * Unit.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;

import dralalio.launcher.R;

import kotlin.Unit;

import launcher.IconLoader;
import launcher.PackageInfoBase;

/* Builds either the icon pack result dialog (kind 0) or the morning mode app prompt (kind 1) */
public final class PromptAction extends NumberedBase implements Function1 {

	/**
	 * Holds the IconLoader for kind 0 or the app name String for kind 1, and showPrompt casts it
	 * to match.
	 */
	public final Object payload;
	/**
	 * Applied-icon total for kind 0, minimum phone use in minutes for kind 1.
	 */
	public final int count;
	/**
	 * ScreenHost for kind 0, PackageInfoBase icon for kind 1.
	 */
	public final Object target;

	/**
	 * Set only by the constructors, to 0 or 1; any value other than 0 takes the morning mode
	 * branch.
	 */
	public final int kind;

	public PromptAction(int count, IconLoader controller, ScreenHost widgetState) {
		super(1);
		this.kind = 0;
		this.payload = controller;
		this.count = count;
		this.target = widgetState;
	}

	public PromptAction(String appName, PackageInfoBase currentIcon, int minPhoneUsage) {
		super(1);
		this.kind = 1;
		this.payload = appName;
		this.target = currentIcon;
		this.count = minPhoneUsage;
	}

	@Override
	public Object invoke(Object view) {
		final Unit ctx = Unit.INSTANCE;
		// Both branches call showPrompt, which switches on kind itself; Unit is
		// always returned.
		switch (kind) {
			default:
				// The argument must be a DialogBuilder; any other type fails the cast with
				// ClassCastException.
				showPrompt((DialogBuilder) view);
				break;
			case 0:
				showPrompt((DialogBuilder) view);
		}
		return ctx;
	}

	public void showPrompt(DialogBuilder it) {
		switch (kind) {
			default: {
				it.setPositiveAction(true, true, new LoadContextJob((PackageInfoBase) this.target, null));
				Object[] args = new Object[1];
				String appName = (String) this.payload;
				args[0] = appName;

				Context context = it.context;
				String text = context.getString(R.string.morning_mode_app_prompt_title, args);
				it.setTitle(text);

				int minPhoneUsage = this.count;

				StringBuilder message = new StringBuilder();
				// Only a positive count adds the phone-use sentence; for example, 5 picks the
				// plural form for 5 and fills it with 5. Otherwise the message starts with the
				// space appended below.
				if (minPhoneUsage > 0) {
					Resources resources = context.getResources();
					String minutes = resources.getQuantityString(R.plurals.duration_minutes_shortest, minPhoneUsage, minPhoneUsage);
					String text1 = context.getString(R.string.morning_mode_phone_use, minutes);
					message.append(text1);
				}
				message.append(' ');
				message.append(context.getString(R.string.morning_mode_app_prompt_text));

				DialogController.setMessage(it, message, false, false, 6);
				String restrictText = context.getString(R.string.morning_mode_app_prompt_button_positive, appName);
				DialogController.configureDialog(it, restrictText, null, false, false, false, null, 62);
				CharSequence permissionText = it.getString(R.string.morning_mode_app_prompt_button_negative);
				DialogController.setPositiveButton(it, permissionText, null, 6);

			} break;
			case 0: {
				IconLoader $this$showPrompt = (IconLoader) this.payload;
				// Calling getClass makes a null loader fail here with NullPointerException.
				$this$showPrompt.getClass();

				DialogBuilder $this$applyIcons = it;
				$this$applyIcons.setPositiveAction(true, true, new ApplyIconAction(R.drawable.ic_pen_tool, (IconLoader) this.payload, null));
				int total = this.count;
				DialogBuilder $this$applyIcons$iv = $this$applyIcons;
				Resources res$iv = $this$applyIcons$iv.context.getResources();
				int resId$iv = R.plurals.icon_assistant_icons_applied_title;
				Object[] args1 = new Object[1];
				args1[0] = total;
				String resId = res$iv.getQuantityString(resId$iv, total, args1);
				$this$applyIcons.setTitle(resId);
				CharSequence totalItems = $this$applyIcons.getString(R.string.icon_assistant_icons_applied_message);
				DialogController.setMessage($this$applyIcons, totalItems, false, false, 6);
				$this$applyIcons.payload = "ICON_PACK";
				CharSequence defaultButtonText = $this$applyIcons.getString(R.string.button_great);
				DialogController.configureDialog($this$applyIcons, defaultButtonText, null, false, false, false, null, 62);
				CharSequence positionButton = $this$applyIcons.getString(R.string.review_changes);
				DialogController.setPositiveButton($this$applyIcons, positionButton,
						new PermissionCallback($this$showPrompt, (ScreenHost) this.target, null, 0), 2);
				$this$applyIcons.host.enabled = true;

			} break;
		}

	}

}
