/*
 * Click listener bound to one dot of a WormDotsIndicator. When the indicator allows dot clicks, it
 * smooth-scrolls the pager's RecyclerView to that dot's position.
 */
package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DotsIndicatorClickListener implements View.OnClickListener {
   public final WormDotsIndicator indicator;
   public final int position;

   public DotsIndicatorClickListener(WormDotsIndicator indicator, int position) {
      this.indicator = indicator;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      if (this.indicator.getDotsClickable()) {
         BaseDotsIndicator.Pager pager = this.indicator.getPager();
         // A missing pager counts as zero pages, so the bounds check below rejects every position.
         int count = pager != null ? ((DotsPager) pager).getCount() : 0;

         if (this.position < count) {
            // The pager must be a DotsPager, both here and in the count lookup above.
            RecyclerView recyclerView = ((DotsPager) this.indicator.getPager()).recyclerView;
            recyclerView.smoothScrollToPosition(this.position);
         }
      }

   }
}
