/*
 * Builds the view holder for one home-screen tile by inflating one of two layouts and finding its
 * compound button and its optional touch-bounds view. When the touch-bounds view exists, it is
 * registered with the host and gets a touch listener.
 */
package app.launcher;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class HomeTileViewHolder extends SecondaryTextTile {
  public final View touchBounds;
  public final CompoundButton checkBox;
  public final ValueProvider dragHelper = new LazyProvider(new ProviderCallback(this, 17));
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public HomeTileViewHolder(TileHost parentCallback, RecyclerView recyclerView, boolean selectable) {
    // When selectable is true the selectable layout is inflated; when false the checkable one is
    // used.
    super(parentCallback, LabelUtils.inflate(recyclerView, selectable ? R.layout.home_tile_selectable : R.layout.home_tile_checkable), 2, true);
    View view = this.itemView;
    this.checkBox = (CompoundButton) view.findViewById(R.id.compound_button);
    View touchBoundsView = view.findViewById(R.id.button_touch_bounds);
    this.touchBounds = touchBoundsView;
    // The touch-bounds view may be missing from the inflated layout, so host registration and the
    // touch listener are set up only when it is found.
    if (touchBoundsView != null) {
      parentCallback.registerTouchBounds(this, touchBoundsView);
      touchBoundsView.setOnTouchListener(new TouchListener(1, this));
    }
  }

  @Override
  public final String toString() {
    this.headerText.getText();
    this.secondaryText.getText();
    // Both text fields are masked as *** so only the check state is reported, as on or off.
    return StringUtils.concat("Cvh(ht=***, ct=***, s=", this.checkBox.isChecked() ? "on" : "off", ")");
  }
}
