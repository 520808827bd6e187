/*
 * Holds one app widget inside this holder's FrameLayout. bindWidgetItem first removes the previous
 * widget view, then looks for a view for the new item. It reuses the host's cached view when that
 * view shows an equal item with the same version. Otherwise it looks up the provider info,
 * launches coroutine tasks for restore steps that are not yet done, and creates a host view or a
 * deferred placeholder. The resulting view is detached from any old parent and added to the
 * container. The view is also stored in widgetView, so the next bind can remove it. The presenter
 * and config come from the Koin root scope when the holder is constructed.
 */
package app.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.os.UserHandle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Iterator;

public final class WidgetPageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ExtraMarker, KoinHolder {
   public static final int DEFAULT_FLAGS = 0;
   public boolean animateChanges;
   public final FrameLayout container;
   public ResizableWidgetItem item;
   public final WallpaperStore widgetPresenter;
   public AppWidgetBase widgetView;


   public WidgetPageViewHolder(View view) {
      super(view);
      view.getContext();
      this.container = (FrameLayout)view;
      // bindWidgetItem casts this to WidgetRepository, so the instance registered for
      // WallpaperStore must also be a WidgetRepository.
      this.widgetPresenter = (WallpaperStore)ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WallpaperStore.class), null);
      view.post(new PostLayoutRunnable(18, this));
      view.setOnLongClickListener(new LongPressListener(1, this));
      WidgetHolderConfig config = (WidgetHolderConfig)ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WidgetHolderConfig.class), null);
      new HolderBinding(this, config.primary, config.secondary);
   }

   public final void bindWidgetItem(ResizableWidgetItem item) {
      // Removing the old view first keeps at most one widget view in the container, even when this
      // bind ends with no view.
      AppWidgetBase previous = this.widgetView;
      FrameLayout container = this.container;
      if(previous != null) {
         container.removeView(previous);
      }

      WidgetRepository source = (WidgetRepository)this.widgetPresenter;
      WallpaperOffsetController host = source.getHost();
      AppWidgetBase view;
      resolved: {
         // Without a host nothing is built, and the container stays empty.
         if(host != null) {
            int widgetId = item.widgetId;
            SparseArray views = host.hostViews;
            view = (AppWidgetBase)views.get(widgetId);
            // A deferred placeholder counts as missing, so it is replaced by a real view once one
            // can be made.
            if(view == null || view instanceof DeferredWidgetView) {
               view = null;
            }

            // Reuse the cached view when it already shows this exact item
            if(view != null) {
               ResizableWidgetItem current = view.getWidgetItemInfo();
               // Both checks are needed: an equal item whose version went from 3 to 4 is rebuilt
               // instead of reused.
               if(current != null && CoroutineUtils.areEqual(current, item) && current.version == item.version) {
                  view.setWidgetContainer(this);
                  break resolved;
               }
            }

            Context context = source.context;
            // In safe mode no widget view is created at all.
            if(!context.getPackageManager().isSafeMode()) {
               boolean pending = item.hasFlag(2);
               AppWidgetManager manager = source.appWidgetManager;
               ComponentKey component = item.labelLoader;
               AppWidgetProviderInfo info;
               // Flag 2 leaves the provider unknown. Flag 1 looks for a matching component among
               // the package's providers. Any other item asks AppWidgetManager about its own id.
               if(pending) {
                  info = null;
               } else if(item.hasFlag(1)) {
                  Object match = null;
                  PackageKey key = new PackageKey(component.getPackageName(), component.user);
                  Iterator iterator = source.getProviders(key, false).iterator();

                  while(iterator.hasNext()) {
                     Object candidate = iterator.next();
                     ComponentName provider = ((AppWidgetProviderInfo)candidate).provider;
                     if(CoroutineUtils.areEqual(component.componentName, provider)) {
                        match = candidate;
                        break;
                     }
                  }

                  info = (AppWidgetProviderInfo)match;
               } else {
                  info = manager.getAppWidgetInfo(widgetId);
               }

               boolean stillPending = item.hasFlag(2);
               int flags = item.flags;
               // Any of the low six bits marks a widget whose restore is not finished yet
               if(!stillPending && (flags & 63) != 0) {
                  // A restored widget whose provider cannot be found is removed from the
                  // repository, and nothing is shown.
                  if(info == null) {
                     String message = "Removing restored widget: id=" + widgetId + " belongs to component " + component + ", as the provider is null";
                     TraceLog.logger.log(message);
                     source.removeWidget(item);
                     view = null;
                     break resolved;
                  }

                  boolean needsBinding = item.hasFlag(1);
                  kotlinx.coroutines.CoroutineScope scope = source.scope;
                  if(needsBinding) {
                     // Flag 16 marks that a rebind was already tried, so each item is rebound at
                     // most once.
                     if(!item.hasFlag(16)) {
                        AppWidgetHost widgetHost = source.getHost();
                        if(widgetHost != null) {
                           // The rebind task gets a fresh id, and the bind attempt uses that same
                           // id.
                           int newWidgetId = widgetHost.allocateAppWidgetId();
                           MutableInt newFlags = new MutableInt();
                           newFlags.value = flags | 16;
                           UserHandle user = component.user;
                           ComponentName componentName = component.componentName;
                           Bundle options = new Bundle();
                           boolean bound = manager.bindAppWidgetIdIfAllowed(newWidgetId, user, componentName, options);
                           boolean skipConfigure = item.hasFlag(32);
                           // Masking with -33 clears bit 32. If the bind succeeds, masking with
                           // -64 clears all six restore bits. Bit 4 is then set only for a
                           // provider with a configure activity when bit 32 was not set. Worked
                           // example: flags 1 becomes 17, then 0 after a successful bind, then 4
                           // if a configure activity exists; if the bind fails, it stays 17.
                           newFlags.value &= -33;
                           if(bound) {
                              newFlags.value &= -64;
                              if(info.configure != null && !skipConfigure) {
                                 newFlags.value = newFlags.value | 4;
                              }
                           }

                           // The rebind runs asynchronously with the newly allocated id and the
                           // updated flags; this bind does not wait for it.
                           CoroutineUtils.launch(scope, null, new RebindWidgetTask(source, item, newFlags, newWidgetId, null), 3);
                        }
                     }
                  } else if(item.hasFlag(4) && info.configure == null) {
                     CoroutineUtils.launch(scope, null, new FinishWidgetSetupTask(source, item, null), 3);
                  }
               }

               // This test uses the flags read before the tasks above were launched, so an item
               // with restore bits set shows no view in this pass.
               if((flags & 63) == 0) {
                  if(info == null) {
                     // The removal is posted to the item view's queue, so it runs after this bind
                     // has returned.
                     IndexedArgRunnable removal = new IndexedArgRunnable(source, 15, item);
                     itemView.post(removal);
                     view = null;
                  } else {
                     item.updateSizeFromInfo(info);
                     // The cache is read again after the size update; a placeholder again counts
                     // as missing.
                     view = (AppWidgetBase)views.get(widgetId);
                     if(view == null || view instanceof DeferredWidgetView) {
                        view = null;
                     }

                     if(view == null) {
                        // While the host is not listening, a placeholder is cached under this id;
                        // because placeholders count as missing, a later bind replaces it.
                        if(!host.isListening) {
                           view = new DeferredWidgetView(context);
                           view.setAppWidget(widgetId, info);
                           views.put(widgetId, view);
                        } else {
                           try {
                              view = (AppWidgetBase)host.createView(context, widgetId, info);
                           } catch (Exception e) {
                              // Only these two binder failures give a cached error-state view; any
                              // other exception is logged and leaves no view.
                              if(e.getCause() instanceof TransactionTooLargeException || e.getCause() instanceof DeadObjectException) {
                                 view = (AppWidgetBase)views.get(widgetId);
                                 if(view == null) {
                                    view = new AppWidgetBase(context);
                                    views.put(widgetId, view);
                                 }

                                 view.setAppWidget(widgetId, info);
                                 view.showErrorState();
                              } else {
                                 ErrorLogger.log(e);
                                 view = null;
                              }
                           }
                        }
                     }

                     if(view != null) {
                        view.setVisibility(0);
                        view.setFocusable(true);
                        view.setWidgetItemInfo(item);
                        view.setWidgetContainer(this);
                        view.onBindComplete();
                     }
                  }
               } else {
                  view = null;
               }
            } else {
               view = null;
            }
         } else {
            view = null;
         }
      }

      if(view != null) {
         if(this.animateChanges) {
            // The size is updated against the container only when changes are animated.
            item.updateWidgetSize(container, view, true);
         }

         ViewParent parent = view.getParent();
         ViewGroup oldParent;
         // A cached view may still belong to another container; addView throws
         // IllegalStateException for a child that already has a parent, so it is detached first.
         if(parent instanceof ViewGroup) {
            oldParent = (ViewGroup)parent;
         } else {
            oldParent = null;
         }

         if(oldParent != null) {
            oldParent.removeView(view);
         }

         container.addView(view);
      }

      // This is null when nothing was resolved, which makes the next bind's removal step a no-op.
      this.widgetView = view;
   }

   @Override
   public final Koin getKoin() {
      return ServiceLocator.koin();
   }

   @Override
   public final String toString() {
      // The result reads as "Wvh(i=" followed by the item and a closing parenthesis.
      StringBuilder builder = new StringBuilder("Wvh(i=");
      builder.append(this.item);
      builder.append(')');
      return builder.toString();
   }
}
