/*
 * Turns a list of notifications into copies that carry up to two suggested actions found in their
 * body text by the platform text classifier. Each item is handled at most once: an atomic flag in
 * its render state is set on entry. Items already flagged, items with no suitable links and items
 * whose links all fail to resolve to an action are left out of the returned list. Classifiers are
 * shared per Context through a weakly keyed cache guarded by a lock. The whole scan runs
 * synchronously inside invokeSuspend.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import androidx.core.app.RemoteActionCompat;
import androidx.core.util.Preconditions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.EmptyLists;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplySuggestionsFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $notifications;

    public ReplySuggestionsFilter(ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$notifications = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List listEmptyList;
        ResultHelper.throwOnFailure(obj);
        Iterable notifications = this.$notifications;
        ArrayList filtered = new ArrayList();
        for (NotificationItem notificationItem : (Iterable<NotificationItem>) notifications) {
            RenderState renderState = notificationItem.getRenderState();
            NotificationItem item = null;
            // getAndSet returns the old value, so only the first pass over a given render state
            // sees false and goes on; a later run over the same item yields nothing for it.
            if (!((AtomicBoolean) renderState.contentStyle.getValue()).getAndSet(true)) {
                CharSequence text = renderState.bodyText;
                Long itemTimestamp = Long.valueOf(notificationItem.notification.when);
                Context context = notificationItem.context;
                // Empty body text skips classification and gives no actions, so the item is
                // dropped.
                if (text.length() == 0) {
                    listEmptyList = EmptyLists.empty;
                } else {
                    TextClassifierHolder holder;
                    // Lookup and insert share one lock, so two threads cannot each create a holder
                    // for the same Context; values are weak references, so a holder may be
                    // collected and rebuilt on a later call.
                    synchronized (TextClassifierHolder.classifierLock) {
                        WeakHashMap registry = TextClassifierHolder.classifierCache;
                        Reference reference = (Reference) registry.get(context);
                        holder = reference != null ? (TextClassifierHolder) reference.get() : null;
                        if (holder == null) {
                            holder = new TextClassifierHolder(context);
                            registry.put(context, new WeakReference(holder));
                        }
                    }
                    TextClassifier classifier = holder.getClassifier();
                    // Input is capped at 100000 characters; link offsets found later index into
                    // this truncated text.
                    CharSequence text2 = text.length() > 100000 ? text.subSequence(0, 100000) : text;
                    text2.getClass();
                    Bundle bundle = Bundle.EMPTY;
                    TextLinks.Request classificationRequest = new TextLinks.Request.Builder(text2).build();
                    TextLinks result = null;
                    // Any classifier exception leaves result null, which is handled like finding
                    // no links.
                    try {
                        result = classifier.generateLinks(classificationRequest);
                    } catch (Exception e) {
                    }
                    if (result != null && !result.getLinks().isEmpty()) {
                        ArrayList actions = new ArrayList(2);
                        ArrayList seenLabels = new ArrayList(2);
                        // At most the first 10 links are examined, and the loop ends earlier once
                        // two actions are collected.
                        Iterator iterator = CollectionsKt.take(result.getLinks(), 10).iterator();
                        while (iterator.hasNext()) {
                            TextLinks.TextLink suggestion = (TextLinks.TextLink) iterator.next();
                            // Only the first entity type of each link is considered; links with
                            // none are skipped.
                            if (suggestion.getEntityCount() != 0) {
                                String label = suggestion.getEntity(0);
                                if (!StringUtils.areEqual(label, "")) {
                                    float score = suggestion.getConfidenceScore(label);
                                    // Confidence must be strictly above 0.9, so a score of exactly
                                    // 0.9 is skipped; each entity type yields at most one action,
                                    // so of two phone numbers only the first that resolves is
                                    // used.
                                    if (!(score <= 0.9d) && !seenLabels.contains(label)) {
                                        CharSequence text3 = text2.subSequence(suggestion.getStart(), suggestion.getEnd());
                                        // The span length comes from the original offsets, and the
                                        // scheme rewrite below keeps the text at this length.
                                        int originSpanSize = suggestion.getEnd() - suggestion.getStart();
                                        Preconditions.checkArgument(text3 != null);
                                        Preconditions.checkArgument(originSpanSize <= text3.length());
                                        Preconditions.checkArgument(originSpanSize > 0);
                                        // Normalise a mixed-case URI scheme to lower case
                                        try {
                                            // Parsing or rebuilding errors are swallowed and text3
                                            // stays as extracted.
                                            Uri uri = Uri.parse(text3.subSequence(0, originSpanSize).toString());
                                            String origScheme = uri.getScheme();
                                            String lowerCase;
                                            if (origScheme != null) {
                                                try {
                                                    lowerCase = origScheme.toLowerCase(Locale.ROOT);
                                                } catch (Exception e2) {
                                                    lowerCase = null;
                                                }
                                            } else {
                                                lowerCase = null;
                                            }
                                            if (lowerCase != null && !origScheme.equals(lowerCase)) {
                                                String postScheme = uri.buildUpon().scheme(lowerCase).build().toString();
                                                if (postScheme.length() == originSpanSize + 0) {
                                                    text3 = new SpannableString(new SpannableStringBuilder(text3).replace(0, originSpanSize, (CharSequence) postScheme));
                                                }
                                            }
                                        } catch (Exception e3) {
                                        }
                                        Bundle bundle2 = Bundle.EMPTY;
                                        // The request covers the whole span and takes the
                                        // notification's post time in the device's zone as
                                        // reference time, so relative dates resolve against when
                                        // the notification was posted; only the first returned
                                        // action is used.
                                        android.app.RemoteAction platformAction = (android.app.RemoteAction) CollectionUtils.firstOrNull(classifier.classifyText(new TextClassification.Request.Builder(text3, 0, originSpanSize).setReferenceTime(java.time.ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(itemTimestamp), java.time.ZoneId.systemDefault())).build()).getActions());
                                        RemoteActionCompat actionObj = platformAction != null ? RemoteActionCompat.createFromRemoteAction(platformAction) : null;
                                        if (actionObj != null) {
                                            ReplyAction.Companion.getClass();
                                            Drawable icon = null;
                                            try {
                                                // A missing icon raises NullPointerException here,
                                                // which is caught and leaves icon null.
                                                icon = actionObj.mIcon.loadDrawable(context);
                                            } catch (NullPointerException e4) {
                                            }
                                            // A BitmapDrawable without a bitmap counts as no icon,
                                            // so ReplyAction gets either a drawable with content
                                            // or null.
                                            if (icon == null || ((icon instanceof BitmapDrawable) && ((BitmapDrawable) icon).getBitmap() == null)) {
                                                icon = null;
                                            }
                                            actions.add(new ReplyAction(null, actionObj.mTitle, icon, actionObj.mActionIntent));
                                            // The label is recorded only once an action is added,
                                            // so an entity type whose first link gave no action
                                            // can still match a later link.
                                            seenLabels.add(label);
                                            if (actions.size() >= 2) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        listEmptyList = actions;
                    } else {
                        listEmptyList = EmptyLists.empty;
                    }
                }
                if (!listEmptyList.isEmpty()) {
                    // The copy receives the found actions, and its flag is set too, so a later
                    // pass over the copy skips it.
                    item = new NotificationItem(notificationItem, null, listEmptyList, 10);
                    AtomicBoolean ab = (AtomicBoolean) item.getRenderState().contentStyle.getValue();
                    ab.getAndSet(true);
                }
            }
            if (item != null) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy bound to the given continuation and runs its body directly.
        return ((ReplySuggestionsFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplySuggestionsFilter(this.$notifications, continuation);
    }
}
