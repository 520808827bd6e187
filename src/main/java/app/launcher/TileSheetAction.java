package app.launcher;

import android.view.View;

/** A tile sheet's click that hands action `kind` (3: edit the tiles) to the sheet's ActionHandler. */
public final class TileSheetAction implements View.OnClickListener, HandledAction {
    public final TileSheetPresenter presenter;
    public final int kind;
    public final ActionHandler handler;

    public TileSheetAction(TileSheetPresenter presenter, int kind, ActionHandler handler) {
        this.presenter = presenter;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.handle(this);
    }
}
