/*
 * Keeps a working list of widgets apart from the model group's items. Reorders, results and
 * external updates edit that list, and invalidate pushes it into the group and removes any dropped
 * widget from the repository. restoreSelection goes the other way and resets the list from the
 * group. onItemClicked lists the section's widgets first, then the other group items, then the add
 * entry, and does nothing in safe mode.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import launcher.PackageInfoBase;

/* Base for a section that lists widgets and lets them be reordered, added and removed */
public abstract class WidgetSectionBase extends AppSelectionController {

	public final WallpaperStore controller;
	public final TextDrawableItem header;
	/**
	 * Working copy of the section's widgets; it can differ from model.items until invalidate or
	 * restoreSelection syncs them.
	 */
	public final ArrayList widgets;
	public final ConsentPageBuilder model;
	public final HideAppsPreference addItem;
	public final boolean alwaysShowHeader;
	public final SuspendingAction sectionState;
	public final ItemConfig expandedState;
	public final HideAppsPreference addWidgetItem;

	/**
	 * Puts the add-widget entry at index 0, so it comes before every entry already in the list.
	 */
	@Override
	public void onSelectionChanged(ArrayList overview) {
		overview.add(0, this.addWidgetItem);
	}

	public WidgetSectionBase(ContainerType cacheItemGroup, ConsentPageBuilder model,
	                         int columns, boolean showContent, SessionConfig controller,
	                         WallpaperStore freezeSection, SuspendingAction sectionState, int tag) {
		// Bits of tag override arguments: 4 and 8 become the two flags, 16 forces 3 columns, and
		// 32 forces showContent to false. For example, tag 48 gives 3 columns and no content
		// whatever columns and showContent were passed.
		super(cacheItemGroup,
				(tag & 4) != 0,
				(tag & 8) != 0,
				(tag & 16) != 0 ? 3 : columns, // columns
				true,
				(tag & 32) != 0 ? false : showContent,
				controller);
		// Bit 64 lets onItemClicked build entries even when the group has no items.
		boolean alwaysShowHeader = (tag & 64) != 0;
		this.model = model;
		this.alwaysShowHeader = alwaysShowHeader;
		this.controller = freezeSection;
		this.sectionState = sectionState;
		this.widgets = new ArrayList();

		Object companion = TextDrawableItem.Companion;
		Context context = getContext();
		Object colorResolver = ColorResolver.instance;
		Drawable drawable = DrawableLoader.loadDrawable(context, R.drawable.ic_widget_small_24dp);
		String text = getContext().getString(R.string.widget_section);
		this.header = new TextDrawableItem(drawable, text, 0L, null, 0, 28);
		this.addItem = getItemFactory().create(R.string.widget_add, R.drawable.ic_add_24dp,
				new SectionClickHandler(this, 1), this.header,
				28, true);
		this.addWidgetItem = getItemFactory().create(R.string.widget_add, R.drawable.ic_widget_24dp,
				new SectionClickHandler(this, 0), getAdvancedSection(),
				0, true);
		this.expandedState = new ItemConfig(false);
	}

	@Override
	public void invalidate() {
		super.invalidate();
		ConsentPageBuilder group = this.model;
		// The group's items are read before setItems so the loop below compares what the group
		// held against the new widgets list.
		List currentItems = group.items;
		group.setItems(this.widgets, false);

		WidgetRepository offsetSource;
		WallpaperStore localWallpaperStore = this.controller;

		// remove widgets that are no longer part of the section
		Iterator iterator = currentItems.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			ResizableWidgetItem widgetItem = (ResizableWidgetItem) element;
			if (!this.widgets.contains(widgetItem)) {
				offsetSource = (WidgetRepository) localWallpaperStore;
				offsetSource.removeWidget(widgetItem);
			}
		}

	}

	@Override
	public final void restoreSelection() {
		super.restoreSelection();
		final ArrayList control = this.widgets;
		// Clearing before addAll replaces the list rather than appending to it, discarding any
		// edits not yet pushed by invalidate.
		control.clear();
		control.addAll(model.items);
	}

	@Override
	public final boolean moveItem(int originPosition,
	                              int originalPosition,
	                              PackageListItem itemHolder,
	                              PackageListItem targetHolder) {
		// The base class gets the first chance; only moves it declines are tried against the
		// widgets list.
		if (super.moveItem(originPosition, originalPosition, itemHolder, targetHolder)) {
			return true;
		} else {
			final ArrayList widgets = this.widgets;
			PackageInfoBase fromItem = itemHolder.iconUri;
			int origin = widgets.indexOf(fromItem);
			PackageInfoBase obj2 = targetHolder.iconUri;
			int target = widgets.indexOf(obj2);

			// indexOf returns -1 for a missing item, so both items must be present before
			// swapping; otherwise nothing changes and false is returned.
			if (widgets.contains(fromItem) && widgets.contains(obj2)) {
				Collections.swap(getAdapterItems(), originPosition, originalPosition);
				Collections.swap(widgets, origin, target);

				// neighbouring items are moved, farther moves resubmit the whole list
				if (Math.abs(originPosition - originalPosition) <= 1) {
					transitionDriver().updater.observable.notifyItemMoved(originPosition, originalPosition);
				} else {
					transitionDriver().submitItems(getAdapterItems(), false);
				}
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final void onItemClicked(ItemListBuilder menu) {
		WidgetRepository offsetSource;
		WallpaperStore localWallpaperStore = this.controller;
		offsetSource = (WidgetRepository) localWallpaperStore;
		// widgets are not offered in safe mode
		if (offsetSource.context.getPackageManager().isSafeMode()) {
			return;
		}

		// prepare current item collection
		final ArrayList widgets = new ArrayList(this.widgets);
		final List overview = this.model.getCurrentItems();
		// With an empty group and bit 64 unset, no entries are added, not even the add item.
		if (!this.alwaysShowHeader && overview.isEmpty()) {
			return;
		}

		// With exactly one group item, section widgets get false for that flag instead of true.
		final boolean singleExpansion = overview.size() == 1;
		Iterator iterator = widgets.iterator();
		// all section widgets active
		while (iterator.hasNext()) {
			Object tmp = iterator.next();
			AppSelectionController.addEntry(this, menu, (PackageInfoBase) tmp, null, 3,
					this.header, !singleExpansion, this.expandedState, true, 2);
		}

		iterator = overview.iterator();
		// everything else
		while (iterator.hasNext()) {
			Object tmp = iterator.next();
			// Items already listed as section widgets are not added a second time.
			if (!widgets.contains((PackageInfoBase) tmp)) {
				AppSelectionController.addEntry(this, menu, (PackageInfoBase) tmp,
						null, 3, this.header, false, this.expandedState,
						false, 2);
			}
		}
		menu.add(this.addItem);

	}

	// applies added and removed items when the update concerns this section's group
	@Override
	public final void onItemsChanged(ContainerType model,
	                              List overview,
	                              List widgets,
	                              Collection references,
	                              Collection userList,
	                              boolean inputContext) {
		if (CoroutineUtils.areEqual(model, this.model)) {
			// Updates for this group are dropped while local edits are unsaved (isDirty) or when inputContext is set, and
			// never reach the base class.
			if (!isDirty() && !inputContext) {
				boolean booloutput = !references.isEmpty();
				ArrayList control = this.widgets;

				// addAll appends without checking for entries already present, while removeAll
				// drops every occurrence of each listed item.
				if (booloutput) {
					control.addAll(references);
				}

				if (!userList.isEmpty()) {
					control.removeAll(userList);
				}

				refreshSummary();
				return;
			} else {
				return;
			}
		}
		super.onItemsChanged(model, overview, widgets, references, userList, inputContext);
	}

	@Override
	public void onResult(PackageInfoBase controller, boolean id, ResultDetails state) {
		super.onResult(controller, id, state);
		// Results tied to any other ResultDetails stop once the base class has handled them.
		if (!CoroutineUtils.areEqual(state, this.expandedState)) {
			return;
		} else {
			if (!(controller instanceof ResizableWidgetItem)) {
				// Only a ResizableWidgetItem can join this section; anything else throws
				// IllegalArgumentException.
				throw new IllegalArgumentException("Failed requirement.".toString());
			}

			if (id) {
				// append to section state
				this.widgets.add(controller);
				refreshSummary();
				return;
			} else {
				// remove the widget asynchronously
				CoroutineUtils.launch(this.scope, null,
						new RemoveCompletedJobCoroutine(this, controller, null),
						3);
				return;
			}
		}

	}
}
