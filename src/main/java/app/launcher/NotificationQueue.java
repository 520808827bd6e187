/*
 * Keeps an ordered list of notification items for one host and gathers changes into a single
 * delayed flush on a Handler. insert either replaces an equal entry in place, carrying its cached
 * render timestamp into hiddenTime, or places a new entry by sort key. Every insert path ends in
 * scheduleFlush. The constructor inserts the first item, so a flush is already pending once
 * construction finishes.
 */
package app.launcher;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationQueue {
   public static final NotificationQueueCompanion Companion = new NotificationQueueCompanion();
   public NotificationItem current;
   public final PackageKey host;
   public final Handler handler;
   public final QueueListener listener;
   public final ArrayList items;
   public final PostLayoutRunnable flushTask;
   public boolean paused;
   public boolean flushScheduled;
   public boolean dirty;

   /**
    * While flushScheduled is true, further calls post nothing. A burst of inserts therefore yields
    * one flushTask run, 250 ms after the first.
    */
   public final void scheduleFlush() {
      if(!this.flushScheduled) {
         this.flushScheduled = true;
         this.handler.postDelayed(this.flushTask, 250L);
      }

   }

   public final void insert(NotificationItem entry) {
      if(this.items.isEmpty()) {
         this.items.add(entry);
         this.scheduleFlush();
      } else {
         // Lookup uses NotificationItem.equals, so an equal entry replaces the old one in place
         // instead of being added twice.
         int index = this.items.indexOf(entry);
         if(-1 != index) {
            // Replace the existing entry, keeping the timestamp of its cached state
            NotificationItem existing = (NotificationItem)this.items.get(index);
            RenderState state = (RenderState)existing.cache.get();
            // When the old entry's cache yields null, hiddenTime becomes null.
            entry.hiddenTime = state == null ? null : Long.valueOf(state.timestamp);
            this.items.set(index, entry);
            this.scheduleFlush();
         } else {
            // Insert sorted by sort key; entries without a key go last
            int i = 0;
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
               NotificationItem other = (NotificationItem)iterator.next();
               String key = entry.sortKey();
               String otherKey = other.sortKey();
               int order;
               if(key != null) {
                  if(otherKey == null) {
                     order = -1;
                  } else {
                     order = key.compareTo(otherKey);
                     if(order == 0) {
                        order = entry.compareForSort(other);
                     }
                  }
               } else if(otherKey != null) {
                  order = 1;
               } else {
                  order = entry.compareForSort(other);
               }

               // Stopping on 0 as well places a new entry ahead of existing entries that compare
               // equal to it.
               if(order <= 0) {
                  break;
               }

               ++i;
            }

            this.items.add(i, entry);
            this.scheduleFlush();
         }

      }
   }

   public NotificationQueue(NotificationItem first, PackageKey host, Handler handler, QueueListener listener) {
      this.host = host;
      this.handler = handler;
      this.listener = listener;
      this.items = new ArrayList(8);
      this.flushTask = new PostLayoutRunnable(11, this);
      this.insert(first);
   }
}
