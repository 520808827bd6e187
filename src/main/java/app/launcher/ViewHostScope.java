/*
 * Adapts ActionRequest items to RecyclerView tiles, choosing a view holder class from the layout
 * resource used as the view type. It keeps the click handler so holders can reach it through this
 * adapter. When a holder is recycled or detached from the window, it is unbound and any running
 * animation on its view is cleared.
 */
package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public final class ViewHostScope extends TypedAdapter {
   /**
    * The constructor's DetailsClickHandler is kept here as a DialogCallback; the adapter is passed
    * to every holder it creates.
    */
   public final DialogCallback host;

   public ViewHostScope(DetailsClickHandler clickHandler) {
      super(ActionRequest.class);
      this.host = clickHandler;
   }

   @Override
   public TileViewHolder onCreateViewHolder(View view, int viewType) {
      // The view type is a layout resource id; the no-selection-indicator and secondary layouts
      // both produce a TextTileViewHolder.
      switch(viewType) {
      case R.layout.dialog_sheet_tile_divider:
         return new DividerViewHolder(this, view);
      case R.layout.dialog_sheet_tile_no_selection_indicator:
         return new TextTileViewHolder(this, view);
      case R.layout.details_sheet_tile_secondary:
         return new TextTileViewHolder(this, view);
      case R.layout.dialog_sheet_tile_switch:
         return new SwitchViewHolder(this, view);
      default:
         // Any layout not listed fails fast instead of producing a holder of the wrong shape.
         throw new SwitchCaseException(viewType);
      }
   }

   @Override
   public void onViewRecycled(TileViewHolder holder) {
      // The cast throws ClassCastException for a holder that is not a BaseTileViewHolder.
      BaseTileViewHolder tileHolder = (BaseTileViewHolder)holder;
      tileHolder.unbind();
      // Clearing after unbind keeps a reused view from carrying an animation meant for its
      // previous item.
      tileHolder.itemView.clearAnimation();
   }

   @Override
   public void onViewDetachedFromWindow(TileViewHolder holder) {
      // A holder that is detached and later recycled goes through this same cleanup twice, so
      // unbind runs twice for it.
      BaseTileViewHolder tileHolder = (BaseTileViewHolder)holder;
      tileHolder.unbind();
      tileHolder.itemView.clearAnimation();
   }
}
