/*
 * Keeps a list of launcher items for one feed, identified by a source and a kind, and reports each
 * change to an ItemUpdater. After construction, every change goes through dispatchChanges:
 * setItems, saveItems and onItemsChanged reach it through setItems, and addItem and removeItems
 * reach it through dispatch. Each path first works out the added and removed items.
 * dispatchChanges checks the keys, stores a sorted copy in items and the unsorted list in
 * currentItems, and notifies the updater. It then strips newly added items from any child feeds.
 * Feeds compare and hash by source and kind alone, and as a ContainerType they derive their type
 * and parent ids from those two numbers.
 */
package b;

import launcher.PackageInfoBase;
import launcher.Span;
import app.EmptyLists;
import app.launcher.CallSupport;
import app.launcher.ContainerType;
import app.launcher.CoroutineUtils;
import app.launcher.DialogHandle;
import app.launcher.FeedChangeListener;
import app.launcher.ItemUpdater;
import app.launcher.Utils;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class Feed implements Iterable, FeedChangeListener, KMappedMarker, ContainerType
{
    /**
     * Receives every change set from dispatchChanges, together with this feed and the old and new
     * lists.
     */
    public final ItemUpdater updater;
    public final int source;
    public final int kind;
    /**
     * May be null, in which case items keeps the caller's order instead of a sorted copy.
     */
    public final Comparator comparator;
    /**
     * Child feeds that lose any item newly added here; may be null, which skips that step.
     */
    public List children;
    /**
     * Sorted by comparator when one is set; this is what iteration, containsItem and getItems see.
     */
    public List items;
    /**
     * Holds the list exactly as last given, in the caller's order, unlike the sorted items field.
     */
    public final AtomicReference currentItems;

    // Default-argument bridge: bit 8 selects an empty item list, bit 0x10 drops the comparator.
    public Feed(ItemUpdater updater, int source, int kind, List items, Span options, int mask){
        this(updater, source, kind, (mask & 8) != 0 ? EmptyLists.empty : items, (mask & 0x10) != 0 ? null : options);
    }

    public Feed(ItemUpdater updater, int source, int kind, List items, Comparator comparator)
    {
        this.updater = updater;
        this.source = source;
        this.kind = kind;
        this.comparator = comparator;
        // The sorted copy goes to items, while currentItems below keeps the unsorted argument, so
        // the two can differ in order.
        this.items = comparator != null ? CallSupport.sortedCopy((Iterable) items, comparator) : items;
        this.currentItems = new AtomicReference(items);
    }

    @Override
    public final void onItemsChanged(Set changed, Set added, Set removed){
        // A call with nothing added or removed does nothing.
        if (added.isEmpty() && removed.isEmpty()){
            
        }else {
            // Replace each item by its updated version from "added" and drop the removed ones.
            List feedItems = this.items;
            ArrayList mapped = new ArrayList(feedItems.size());
            boolean requiresUpdate = false;
            // Item A (key k1, id 1) with added {A' (key k1, id 5)} becomes A', and the changed id
            // makes requiresUpdate true. Items in added whose key matches no existing item are not
            // inserted.
            for (PackageInfoBase feedItem : (List<PackageInfoBase>) feedItems) {
                if (removed.contains(feedItem)) {
                    if (!requiresUpdate)
                        requiresUpdate = true;
                    continue;
                }
                PackageInfoBase matched = null;
                Iterator addedIterator = added.iterator();
                while (addedIterator.hasNext()) {
                    Object obj = addedIterator.next();
                    PackageInfoBase it = (PackageInfoBase) obj;
                    // Only the first added item with an equal key is used as the replacement.
                    if (CoroutineUtils.areEqual(feedItem.getItemKey(), it.getItemKey())) {
                        matched = (PackageInfoBase) obj;
                        break;
                    }
                }

                if (matched == null)
                    matched = feedItem;

                // Ids are compared with !=, so a replacement with the same key and id counts as
                // unchanged and does not by itself trigger an update.
                boolean identityDelta = matched.getUniqueId() != feedItem.getUniqueId();
                if (identityDelta && !requiresUpdate)
                    requiresUpdate = true;

                // A replacement that is a DialogHandle no longer active is dropped rather than
                // kept; unchanged items and items with no replacement are always kept.
                if (!identityDelta || !(matched instanceof DialogHandle) || ((DialogHandle) matched).isActive())
                    mapped.add(matched);
            }

            // setItems is called with forceUpdate true, so the dispatch happens even if the lists
            // compare equal.
            if (requiresUpdate)
                setItems(mapped, true);

        }
    }

    public void dispatchChanges(List oldItems, List newItems, List addedItems, List removedItems, boolean forceUpdate, boolean structurallyEqual){
        // Every new item gets validateKey before anything is stored or sent to the updater.
        Iterator newIterator = ((Iterable)newItems).iterator();

        while(newIterator.hasNext()) {
            PackageInfoBase newItem = (PackageInfoBase)newIterator.next();
            newItem.validateKey();
        }

        Comparator itemComparator = this.comparator;
        List sortedItems = (List)(itemComparator != null ? CallSupport.sortedCopy((Iterable)newItems, itemComparator) : newItems);
        this.items = sortedItems;
        this.currentItems.set(newItems);
        // The updater gets newItems in the caller's order, not the sorted list just stored.
        this.updater.update(this, oldItems, newItems, (Collection)addedItems, (Collection)removedItems, forceUpdate, structurallyEqual);
        // Items added here are removed from each child feed, which runs that child's own
        // removeItems and dispatch.
        if (!((Collection)addedItems).isEmpty()) {
            List feedChildren = this.children;
            if (feedChildren != null) {
                Iterator childIterator = ((Iterable)feedChildren).iterator();

                while(childIterator.hasNext()) {
                    Feed child = (Feed)childIterator.next();
                    child.removeItems((List)addedItems);
                }
            }
        }

    }

    public final void setItems(List newItems, boolean forceUpdate){
        List oldItems = this.items;
        // Unless forced, a list equal to the current one is ignored.
        if (!forceUpdate && CoroutineUtils.areEqual(oldItems, newItems)) {

        }else {
            // Old [A,B] and new [B,C] give added [C] and removed [A], both worked out by hash
            // sets. The last argument records whether the old and new lists were equal, which can
            // only be true when forced.
            List copiedItems = CallSupport.unmodifiableList(CallSupport.copyOf((Iterable) newItems));
            List addedItems = CallSupport.subtractSet(copiedItems, CallSupport.toHashSet((Iterable) oldItems));
            List removedItems = CallSupport.subtractSet(oldItems, CallSupport.toHashSet((Iterable) copiedItems));
            this.dispatchChanges(oldItems, copiedItems, addedItems, removedItems, forceUpdate, CoroutineUtils.areEqual(oldItems, newItems));
        }
    }

    public final void addItem(PackageInfoBase item){
        List singleton = Collections.singletonList(item);
        List feedItems = this.items;
        Iterable candidates = (Iterable)singleton;
        Collection missing = (Collection)(new ArrayList());
        Iterator candidateIterator = candidates.iterator();

        while(candidateIterator.hasNext()) {
            Object candidate = candidateIterator.next();
            // An item the feed already contains (by equals) is filtered out, so adding a duplicate
            // sends no dispatch.
            if (!feedItems.contains((PackageInfoBase)candidate)) {
                missing.add(candidate);
            }
        }

        List newItems = CallSupport.unmodifiableList(CallSupport.copyOf((List)missing));
        if (!((Collection)newItems).isEmpty()) {
            // The new item is appended after the current ones, and dispatchChanges then re-sorts
            // it if a comparator is set.
            dispatch(this, feedItems, new ArrayList(CallSupport.concat((Collection) feedItems, newItems)), newItems, EmptyLists.empty);
        }

    }

    public void addPopupItem(DialogHandle item){
        // A DialogHandle is added like any other item, with no check of isActive here.
        this.addItem((PackageInfoBase)item);
    }

    public final void removeItem(PackageInfoBase item){
        this.removeItems(Collections.singletonList(item));
    }

    public final List getCurrentItems(){
        List current = (List)this.currentItems.get();
        // Falls back to the empty list when no list has been stored.
        return (List)(current != null ? current : EmptyLists.empty);
    }

    public final boolean containsItem(PackageInfoBase item){
        return CallSupport.contains((Iterable) this.items, item);
    }

    @Override
    public final Iterator iterator(){
        return this.items.iterator();
    }

    /**
     * Checks the sorted items field, not currentItems.
     */
    public final boolean hasItems(){
        return !((Collection) this.items).isEmpty();
    }

    public final void removeItems(List toRemove){
        List feedItems = this.items;
        // An empty feed, or one holding none of toRemove, returns without notifying anyone.
        if (feedItems.isEmpty()) {

        }else {
            Iterable feedIterable = (Iterable)feedItems;
            Collection matching = (Collection)(new ArrayList());
            Iterator itemIterator = feedIterable.iterator();

            while(itemIterator.hasNext()) {
                Object candidate = itemIterator.next();
                if (toRemove.contains((PackageInfoBase)candidate)) {
                    matching.add(candidate);
                }
            }

            List removedItems = (List) matching;
            if (removedItems.isEmpty()) {

            }else {
                // remaining keeps the feed's current order, and removedItems lists only the items
                // actually present.
                ArrayList remaining = new ArrayList();
                itemIterator = feedIterable.iterator();

                while(itemIterator.hasNext()) {
                    Object candidate = itemIterator.next();
                    if (!removedItems.contains((PackageInfoBase)candidate)) {
                        remaining.add(candidate);
                    }
                }

                dispatch(this, feedItems, remaining, EmptyLists.empty, removedItems);
            }
        }

    }

    @Override
    public final boolean equals(Object other){
        if (this == other) {
            return true;
        } else if (!(other instanceof Feed)) {
            return false;
        } else {
            Feed otherFeed = (Feed)other;
            // The items are ignored, so two feeds with the same source and kind are equal whatever
            // they hold.
            if (this.source != otherFeed.source) {
                return false;
            } else {
                return this.kind == otherFeed.kind;
            }
        }
    }

    @Override
    public final int hashCode(){
        int source = this.source;
        // Matches equals by using only source and kind; for example, source 4 and kind 0 give
        // 4*31+0 = 124.
        return source * 31 + this.kind;
    }

    @Override
    public final String toString(){
        String what;
        // Kind 0 uses a fixed name for known sources; any other source, such as 3, falls back to
        // StaticFeed(3).
        switch (this.kind) {
            case 0:
                String sourceName;
                switch (this.source) {
                    case 1:
                        sourceName = "Media";
                        break;
                    case 2:
                        sourceName = "Imported";
                        break;
                    case 4:
                        sourceName = "Favorites";
                        break;
                    case 5:
                        sourceName = "Home widget";
                        break;
                    case 6:
                        sourceName = "Most used";
                        break;
                    case 7:
                        sourceName = "Most used blacklist";
                        break;
                    case 8:
                        sourceName = "Leisure";
                        break;
                    case 9:
                        sourceName = "Blacklist";
                        break;
                    case 10:
                        sourceName = "Fab tap action";
                        break;
                    case 11:
                        sourceName = "Fab swipe action";
                        break;
                    default:
                        sourceName = Utils.concatWithInt("StaticFeed(", source, ")");
                        break;
                }
                what = sourceName;
                break;
            case 1:
                what = Utils.concatWithInt("PopupFeed(", source, ")");
                break;
            case 2:
                what = Utils.concatWithInt("ContextualFeed(", source, ")");
                break;
            case 3:
                what = Utils.concatWithInt("PopupWidgetFeed(", source, ")");
                break;
            default: {
                // An unknown kind prints both numbers, kind first.
                what = "Feed(" + this.kind + "|" + this.source + ")";
            }
        }

        // Includes the full item list, so the string grows with the feed.
        return "F(n=" + what + ", il=" + items + ")";
    }

    public static void dispatch(Feed feed, List oldItems, ArrayList newItems, List added, List removed){
        // Both flags are false: neither addItem nor removeItems forces an update or marks the
        // lists as equal.
        feed.dispatchChanges(oldItems, newItems, added, removed, false, false);
    }

    /** As a stored container: a static feed (kind 0) is a top-level container whose type is its source id. */
    @Override
    public int getTypeId(){
        // For example, kind 0 with source 4 gives 4, while kind 2 with source 77 gives 2.
        return this.kind == 0 ? this.source : this.kind;
    }


    /** Whether this feed holds the item already (pinShortcut checks its starred feed). */
    public final boolean hasFeed(PackageInfoBase item) {
        // Unlike containsItem, this returns false instead of failing when items is null.
        return this.items != null && this.items.contains(item);
    }

    /** A popup/contextual feed's parent is the item it belongs to (its source key); 0 for a static feed. */
    @Override
    public int getParentId(){
        // For example, kind 1 with source 77 gives 77, and any kind 0 feed gives 0.
        return this.kind == 0 ? 0 : this.source;
    }

    @Override
    public List<PackageInfoBase> getItems(){
        // Returns the stored sorted list itself, not a copy.
        return this.items;
    }

    @Override
    public void saveItems(Collection items, boolean notify){
        // notify is passed as forceUpdate, so true dispatches even an unchanged list, while false
        // skips a list equal to the current one.
        this.setItems(new ArrayList(items), notify);
    }
}
