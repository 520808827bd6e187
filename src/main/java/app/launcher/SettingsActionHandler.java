/*
 * Performs one of several settings actions, picked by the kind field, when invoked with a builder
 * or editor. Kinds 0 and 2 fill a sheet through buildSettingsPage, which shows icon pack choices
 * for kind 0 and membership and account tiles for every other kind. Kind 1 fills a dialog with an
 * e-mail text input, and any other kind edits a widget's position and span through a
 * SettingsEditor. The five Object fields are filled at construction and cast to a different type
 * in each branch, so the constructor's argument order must match what the branch for that kind
 * expects.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import launcher.IconLoader;
import launcher.PackageInfoBase;

public final class SettingsActionHandler extends NumberedBase implements Function1 {
	/**
	 * Picks the branch: 0 is the icon pack sheet, 1 is the e-mail dialog, 2 is the membership
	 * sheet, and any other value is the widget edit.
	 */
	public final int kind;
	/**
	 * Generic slots whose type depends on kind; for the widget edit, email is the item to find and
	 * packageName, repository, picker and callback are the new x, y, spanX and spanY.
	 */
	public final Object email, packageName, repository, picker, callback;

	public SettingsActionHandler(Object email, Object packageName, Object repository, Object picker, Object callback, int kind) {
		super(1);
		this.kind = kind;
		this.email = email;
		this.packageName = packageName;
		this.repository = repository;
		this.picker = picker;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object input) {
		Unit unitResult = Unit.INSTANCE;
		Object callbackValue = this.callback;
		Object pickerValue = this.picker;
		Object repositoryValue = this.repository;
		Object emailValue = this.email;
		Object packageNameValue = this.packageName;
		// The input is cast to SheetBuilder, DialogBuilder or SettingsEditor by kind, so a caller
		// that passes the wrong builder type for the kind gets a ClassCastException.
		switch (this.kind) {
			case 0:
				buildSettingsPage((SheetBuilder) input);
				return unitResult;
			case 1:
				DialogBuilder dialog = (DialogBuilder) input;
				// Through the five-argument constructor, this title is its appName argument.
				dialog.setTitle((String) packageNameValue);
				String email = (String) emailValue;
				// With no current address the prompt asks for the user's e-mail; otherwise it asks
				// for a new one, and the current address is also passed as the dialog's starting
				// text.
				int message = email == null ? R.string.account_your_email : R.string.account_your_new_email;
				Object colorResolver = ColorResolver.INSTANCE;
				Context ctx = dialog.context;
				Drawable icon = DrawableLoader.getDrawable(ctx, R.drawable.ic_mail);
				// 33 = text input of the e-mail address variation
				DialogController.showTextInputDialog(dialog, email, ctx.getString(message), null, icon, 33, true,
						dialog.getText(R.string.button_submit), null, new IconPackSelection((Ref.ObjectRef) repositoryValue, (IconPackPicker) pickerValue, email, (RegexFilter) callbackValue), IntentFlags.DEFAULT, 268);
				return unitResult;
			case 2:
				buildSettingsPage((SheetBuilder) input);
				return unitResult;
			default:
				SettingsEditor settingsEditor = (SettingsEditor) input;
				// The edit starts from info created from the editor's current copy of the item,
				// not from the item passed in at construction.
				WidgetRow info = ((ResizableWidgetItem) settingsEditor.findItem((ResizableWidgetItem) emailValue)).createInfo();
				Integer newX = (Integer) packageNameValue;
				// Each coordinate is changed only when its value is non-null; for example,
				// packageName 2 with the other three null moves the widget to x 2 and keeps y,
				// spanX and spanY.
				if (newX != null) {
					info.x = newX;
				}
				Integer newY = (Integer) repositoryValue;
				if (newY != null) {
					info.y = newY;
				}
				Integer newSpanX = (Integer) pickerValue;
				if (newSpanX != null) {
					info.spanX = newSpanX;
				}
				Integer newSpanY = (Integer) callbackValue;
				if (newSpanY != null) {
					info.spanY = newSpanY;
				}
				// Unlike the other branches, which return Unit, this one returns whatever the
				// editor's update call returns.
				return settingsEditor.update(info);
		}
	}

	/**
	 * Sets kind to 1 and stores appName in the packageName field and packageName in the email
	 * field, so invoke shows appName as the title and fills the input with the second argument.
	 */
	public SettingsActionHandler(String appName, String packageName, Ref.ObjectRef continuation, IconPackPicker iconPackPicker, RegexFilter regexFilter) {
		super(1);
		this.kind = 1;
		this.packageName = appName;
		this.email = packageName;
		this.repository = continuation;
		this.picker = iconPackPicker;
		this.callback = regexFilter;
	}
	

	/**
	 * Called by invoke for kinds 0 and 2; kind 0 builds the icon pack chooser and any other kind
	 * builds the membership sheet.
	 */
	public final void buildSettingsPage(SheetBuilder sheetBuilder) {
        Object packageNameValue = this.packageName;
        Object repositoryValue = this.repository;
        Object pickerValue = this.picker;
        Object emailValue = this.email;
		Object callbackValue = this.callback;
        switch (this.kind) {
            case 0:
                PackageInfoBase launcherItem = (PackageInfoBase) emailValue;

                sheetBuilder.setTitle(sheetBuilder.context.getString(R.string.change_app_icon, new Object[]{ launcherItem.getLabel() }));
                sheetBuilder.selectedValue = "ICON_PACK";

                // A reset row is offered only when the item reports a shortcut id.
                if (launcherItem.getHasShortcutId()) {
                    DialogController.showItemsDialog(sheetBuilder, IconChoices.RESET, sheetBuilder.getString(R.string.edit_reset_icon), null, new LoadIconLambda(5, (IconLoader) pickerValue, null), new SettingsDispatcher((IconLoader) pickerValue, 7, launcherItem), false, 100);
                }
                // A non-null packageName adds a "none" row in addition to the packs listed below.
                if (((String) packageNameValue) != null) {
                    DialogController.showItemsDialog(sheetBuilder, new IconPackRow(null), sheetBuilder.getString(R.string.icon_pack_none), null, new LoadIconLambda(6, (IconLoader) pickerValue, null), null, false, 116);
                }
                // One row is added per IconPackInfo in list order, so an empty list adds no pack
                // rows.
                Iterator it = ((Iterable) ((List) repositoryValue)).iterator();
                while (it.hasNext()) {
                    IconPackInfo iconPackInfo = (IconPackInfo) it.next();
                    DialogController.showItemsDialog(sheetBuilder, new IconPackRow(iconPackInfo), iconPackInfo.name, null, new SelectIconPackLambda((IconLoader) pickerValue, iconPackInfo, null, 2), null, false, 116);
                }
                DialogController.showItemsDialog(sheetBuilder, IconChoices.GET_MORE, sheetBuilder.getString(R.string.dialog_title_get_more_icon_packs), null, new LoadIconLambda(7, (IconLoader) pickerValue, null), new MoreIconPacksAction((IconLoader) pickerValue, 1), false, 100);
                // Registered after all rows are added, with the item, loader, packageName and
                // callback it needs.
                DialogController.setLoadAction(sheetBuilder, new IconPackLoadAction(launcherItem, (IconLoader) pickerValue, (String)packageNameValue, (ScreenHost)callbackValue, 0));
                break;

            default:
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.manage_membership));
                AccountInfo accountInfo = (AccountInfo) emailValue;
                // A null account counts as type 0, so the organization message appears only for an
                // account of type 3.
                int accountType = accountInfo != null ? accountInfo.getAccountType() : 0;
                if (accountType == 3) {
                    Object colorResolver = ColorResolver.INSTANCE;
                    Context context = sheetBuilder.context;
                    Drawable icon = DrawableLoader.getDrawable(context, R.drawable.ic_organization);
                    DrawableSpan drawableSpan = new DrawableSpan(icon, 1.8f, true);

                    SpannableStringBuilder spanned = new SpannableStringBuilder();
                    // The span is attached to a single space because a span needs at least one
                    // character to cover, and the second space separates the icon from the text.
                    spanned.append(" ", drawableSpan, 0);
                    spanned.append(" ");
                    spanned.append(context.getText(R.string.purchase_member_through_organization));

                    sheetBuilder.addMessage(spanned, false);
                }
                SubscriptionType subscriptionTier = (SubscriptionType) packageNameValue;
                // Tile index counter; each tile takes the current value and later tiles take the
                // next ones. For example, Google Play billing, a subscription, an e-mail on a type
                // 1 account and a non-empty repository give indexes 0 (Google Play), 1
                // (subscription), 2 (change e-mail), 3 (remove e-mail) and 4 (help).
                int i = 0;
                if (subscriptionTier.isGooglePlay) {
                	DrawableLoaderCoroutine drawable = sheetBuilder.createIndexedTile(R.drawable.ic_launch_24px);
                	CharSequence text = sheetBuilder.getString(R.string.purchase_button_manage_on_google_play);
                	CharSequence description = sheetBuilder.getString(R.string.purchase_button_manage_on_google_play_description);
                	DialogController.showItemsDialog(sheetBuilder, i, text, description, drawable, new ManageGooglePlayAction((ProPurchaseManager) pickerValue, 0), false, 96);
                    i = 1;                    
                }

                // Ordinal 1 selects the downgrade label and ordinal 2 keeps the upgrade label; any
                // other ordinal throws SwitchCaseException.
                if ((subscriptionTier == SubscriptionType.SUB_MONTHLY || subscriptionTier == SubscriptionType.SUB_YEARLY)) {
                    int ordinal = subscriptionTier.ordinal();
                    int labelRes = R.string.sub_button_upgrade_to_yearly;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new SwitchCaseException(subscriptionTier);
                        }
                    } else {
                        labelRes = R.string.sub_button_downgrade_to_monthly;
                    }

                	int tileIndex = i;
                	i++;
                	DrawableLoaderCoroutine drawable = sheetBuilder.createIndexedTile(R.drawable.ic_calendar_24dp);
                	CharSequence text = sheetBuilder.getString(labelRes);
                	DialogController.showItemsDialog(sheetBuilder, tileIndex, text, null, drawable, new ViewActionTask2((BaseActivity2) callbackValue, (ProPurchaseManager) pickerValue, 0), false, 100);
                }

                if (accountInfo != null) {
                    // The type is read again here, since the earlier value could be the default of
                    // 0 only when the account was null.
                    accountType = accountInfo.getAccountType();
                    // The manage purchase tile appears only for accounts of type 2.
                    if (accountType == 2) {
                        int tileIndex = i;
                    	int nextIndex = tileIndex + 1;
                    	DrawableLoaderCoroutine drawable = sheetBuilder.createIndexedTile(R.drawable.credit_card);
                    	CharSequence text = sheetBuilder.getString(R.string.purchase_manage);
                    	DialogController.showItemsDialog(sheetBuilder, tileIndex, text, null, drawable, new LauncherActionLambda((BaseActivity2) callbackValue, (ProPurchaseManager) pickerValue, accountInfo, sheetBuilder, 5), false, 100);
                        i = nextIndex;
                    }
                    String email = accountInfo.email;

                    if (email == null) {
                        int tileIndex = i;
                    	int nextIndex = tileIndex + 1;
                    	DrawableLoaderCoroutine drawable = sheetBuilder.createIndexedTile(R.drawable.ic_mail);
                    	CharSequence text = sheetBuilder.getString(R.string.account_add_email);
                    	CharSequence description = sheetBuilder.getString(R.string.purchase_button_add_email_description);
                    	DialogController.showItemsDialog(sheetBuilder, tileIndex, text, description, drawable, new ViewActionTask2((BaseActivity2) callbackValue, (ProPurchaseManager) pickerValue, 1), false, 96);
                    	i = nextIndex;
                    } else {
                    	int tileIndex = i;
                    	int nextIndex = tileIndex + 1;
                    	DrawableLoaderCoroutine drawable = sheetBuilder.createIndexedTile(R.drawable.ic_mail);
                    	CharSequence text = sheetBuilder.getString(R.string.account_change_email);
                    	DialogController.showItemsDialog(sheetBuilder, tileIndex, text, email, drawable, new ViewActionTask2((BaseActivity2) callbackValue, (ProPurchaseManager) pickerValue, 2), false, 96);
                        i = nextIndex;
                        // The sign out tile appears only when the collection in repository is
                        // empty.
                        if ((((Collection) repositoryValue).isEmpty())) {
                        	int signOutIndex = i;
                        	i++;
                        	DrawableLoaderCoroutine signOutDrawable = sheetBuilder.createIndexedTile(R.drawable.sign_out);
                        	CharSequence signOutText = sheetBuilder.getString(R.string.account_sign_out);
                        	DialogController.showItemsDialog(sheetBuilder, signOutIndex, signOutText, null, signOutDrawable, new ViewActionTask2((BaseActivity2) callbackValue, (ProPurchaseManager) pickerValue, 3), false, 100);
                        }
                    }
                    // Intrinsics.areEqual compares without failing on null, so only a remote
                    // setting equal to TRUE hides the remove e-mail tile; any other value shows it
                    // for type 1 accounts that have an e-mail.
                    if (email != null && accountType == 1 && !Intrinsics.areEqual(((SettingsStore4)(((ProPurchaseManager) pickerValue).getRemoteSettings())).getBoolean("disallow_delete_niagarald_account"), Boolean.TRUE)) {
                    	int tileIndex = i;
                    	i++;
                    	DrawableLoaderCoroutine drawable = sheetBuilder.createIndexedTile(R.drawable.ic_delete_24dp);
                    	CharSequence text = sheetBuilder.getString(R.string.account_remove_email);
                    	DialogController.showItemsDialog(sheetBuilder, tileIndex, text, null, drawable, new ViewActionTask2((BaseActivity2) callbackValue, (ProPurchaseManager) pickerValue, 4), false, 100);
                    }
                }
                // The help tile is always added last and takes whatever index the optional tiles
                // before it left.
                DrawableLoaderCoroutine helpDrawable = sheetBuilder.createIndexedTile(R.drawable.ic_help_24dp);
                CharSequence helpText = sheetBuilder.getString(R.string.button_help);
                DialogController.showItemsDialog(sheetBuilder, i, helpText, null, helpDrawable, new SettingsDispatcher((BaseActivity2) callbackValue, 18, sheetBuilder), false, 100);
                break;

        }
    }
}
