package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The bottom sheet of a SheetBuilder (ChoiceSheetState shows it): its title and one row per item, each in the layout
 * the item names, a tile's icon (what its binder loads) beside its title. A tapped tile runs its listener with the tapped
 * row and the flipped checked state, a tapped button runs its click handler; either then closes the sheet, handing the
 * builder's close listener the tapped tile's key (a check row only flips its tick).
 */
public final class ChoiceSheet extends DialogSheetBase {
    public final SheetBuilder builder;

    public ChoiceSheet(WidgetHost owner, SearchDialogState state, SheetBuilder builder) {
        super(owner, state, new SheetParams(false, true), R.layout.dialog_sheet_choice);
        this.builder = builder;
        TextView header = (TextView) this.rootView.findViewById(R.id.header_text_view);
        header.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        header.setText(builder.title);
        ViewGroup rows = (ViewGroup) this.rootView.findViewById(R.id.sheet_rows);
        ViewGroup buttons = (ViewGroup) this.rootView.findViewById(R.id.sheet_buttons);
        for (Object item : builder.items) {
            ViewGroup parent = item instanceof ButtonItem ? buttons : rows;
            parent.addView(makeRow(parent, (TokenBase) item));
        }
    }

    private View makeRow(ViewGroup rows, TokenBase item) {
        View row = this.inflater.inflate(item.getCapacity(), rows, false);
        if (item instanceof SheetTileItem) {
            SheetTileItem tile = (SheetTileItem) item;
            ((TextView) row.findViewById(R.id.title)).setText(tile.title);
            if (tile instanceof RadioTile) {
                // A font row shows its name in its own font; a font file's row is removed by its long press (ErrorDialogTask 10).
                ((TextView) row.findViewById(R.id.title)).setTypeface(((RadioTile) tile).typeface);
                Function1 action = (Function1) ((RadioTile) tile).action;
                row.setOnLongClickListener(action == null ? null : view -> (Boolean) action.invoke(view));
            }
            TextView subtitle = (TextView) row.findViewById(R.id.subtitle);
            subtitle.setVisibility(tile.subtitle == null ? View.GONE : View.VISIBLE);
            subtitle.setText(tile.subtitle);
            row.setActivated(tile.selected);
            if (tile.binder != null) {
                ChoiceSheetStateKt.bindIcon(this, tile.binder, (ImageView) row.findViewById(R.id.icon_image_view));
            }
            // A switch tile follows the stored value of its key (a dialog it opens may store it, or another key's
            // choice turn it off); the preferences hold their listeners weakly, so the row keeps this one.
            if (tile.layoutRes == R.layout.dialog_sheet_tile_switch && tile.key instanceof String) {
                android.content.SharedPreferences prefs = (android.content.SharedPreferences) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(android.content.SharedPreferences.class), null);
                android.content.SharedPreferences.OnSharedPreferenceChangeListener follow = (p, key) -> {
                    if (tile.key.equals(key)) {
                        row.setActivated(p.getBoolean((String) tile.key, tile.selected));
                    }
                };
                prefs.registerOnSharedPreferenceChangeListener(follow);
                row.setTag(follow);
            }
            row.setOnClickListener(view -> {
                Function2 listener = tile.listener;
                // A tile's listener takes the tapped row and its new checked state (OnboardingViewLambda 8 hands the row to its click listener).
                if (listener != null) {
                    listener.invoke(view, !tile.selected);
                }
                // A check row flips its tick and the sheet stays: a button hands the ticked rows.
                if (tile.layoutRes == R.layout.dialog_sheet_tile_checkbox) {
                    tile.selected = !tile.selected;
                    view.setActivated(tile.selected);
                    return;
                }
                close(Collections.singletonList(tile.key));
            });
        } else if (item instanceof ButtonItem) {
            ButtonItem button = (ButtonItem) item;
            ((TextView) row).setText(button.text);
            row.setOnClickListener(view -> {
                if (button.clickHandler != null) {
                    button.clickHandler.invoke(view);
                }
                close(Collections.emptyList());
            });
        } else if (item instanceof CharSequenceToken) {
            ((TextView) row).setText(((CharSequenceToken) item).text);
        }
        return row;
    }

    /**
     * Hands the builder's close listener the picked keys (a button: the keys of the rows selected in the sheet; a
     * single-selection listener, as the font sheet's, hears only a tapped row), then closes the sheet, unless the tap
     * showed a dialog over it (the sheet comes back when that goes).
     */
    private void close(List picked) {
        Function2 listener = this.builder.listener;
        if (listener != null && !(picked.isEmpty() && this.builder.hasMessage)) {
            List handed = picked;
            if (picked.isEmpty()) {
                handed = new java.util.ArrayList();
                for (Object item : this.builder.items) {
                    if (item instanceof SheetTileItem && ((SheetTileItem) item).selected) {
                        handed.add(((SheetTileItem) item).key);
                    }
                }
            }
            listener.invoke(this.dialogHost, handed);
        }
        SearchDialogState state = (SearchDialogState) this.dialogHost;
        if (((dralalio.launcher.dialog.DialogManagerImpl) state.dialogManager).currentDialog() == state) {
            dismiss();
        }
    }
}
