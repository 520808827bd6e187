/*
 * A coroutine block that fills an expandable onboarding page's views from an ExpandablePage and
 * reveals them. invoke builds a fresh copy through create, bound to the given continuation, then
 * runs invokeSuspend on that copy. The body never suspends, so the whole fill finishes within that
 * one call and returns Unit.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 15's launch block: fills the expandable page's header, icon and body, shows the body and the
 * expand button (hidden until then) and fades the content group in.
 */
public final class ExpandablePreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpandablePage page;
    public final ImageView iconView;
    public final ViewGroup group;
    public final SimpleDialogSheet dialog;
    public final TextView headerView;
    public final AppCompatTextView bodyView;
    public final View expandButton;

    public ExpandablePreviewJob(ExpandablePage page, ImageView iconView, ViewGroup group, SimpleDialogSheet dialog,
            TextView headerView, AppCompatTextView bodyView, View expandButton, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.iconView = iconView;
        this.group = group;
        this.dialog = dialog;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.expandButton = expandButton;
    }

    /**
     * Copies the page and every captured view into a new instance, so each launch runs on its own
     * continuation; the scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpandablePreviewJob(this.page, this.iconView, this.group, this.dialog, this.headerView, this.bodyView,
                this.expandButton, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpandablePreviewJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        this.headerView.setText(this.page.title);
        this.iconView.setImageResource(this.page.iconRes);
        this.bodyView.setText(this.page.body);
        // The body and the expand button become visible only after the header, icon and body text
        // are set, so neither shows before the page's content is in place.
        this.bodyView.setVisibility(View.VISIBLE);
        this.expandButton.setVisibility(View.VISIBLE);
        // Fades the group to full opacity; a ViewPropertyAnimator starts on its own at the next
        // frame, using whatever duration and interpolator the view's animator already holds.
        this.group.animate().alpha(1.0f);
        return Unit.INSTANCE;
    }
}
