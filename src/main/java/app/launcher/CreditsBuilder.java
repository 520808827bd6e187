/*
 * Builds, in a coroutine, the rows of a credits screen. It reads four name lists from the
 * presenter's preferences, turning any missing list into an empty one, and appends a localized
 * entry to the special-thanks list. It then returns a spacer, a title header, four role sections,
 * a blank row and a footer. The presenter's position counter and context factory are reset before
 * any section is added.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CreditsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreditsPresenter presenter;

    public CreditsBuilder(CreditsPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object $this$invoke, Object completion) {
        // Makes a fresh instance bound to the completion through create, then runs its body at
        // once with a Unit result.
        return ((CreditsBuilder) create((CoroutineScope) $this$invoke, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineUtils.throwOnFailure($result);

        final CreditsPresenter presenter = this.presenter;
        List community_members = PreferenceStoreKt.getList(presenter.preferences, "credits_community_members");
        List empty = app.EmptyLists.EMPTY;
        if (community_members == null) {
            community_members = empty;
        }
        List translators = PreferenceStoreKt.getList(presenter.preferences, "credits_translators");
        if (translators == null) {
            translators = empty;
        }
        List team_members = PreferenceStoreKt.getList(presenter.preferences, "credits_team_members");
        if (team_members == null) {
            team_members = empty;
        }
        List special_thanks = PreferenceStoreKt.getList(presenter.preferences, "credits_special_thanks");
        // The cast lets the collection-based plus accept the list; plus returns a new list with
        // the extra entry at its end.
        final Collection specialThanksCollection = (Collection) (special_thanks != null ? special_thanks : empty);
        Context context = presenter.context;
        final List plusResult = CollectionsKt.plus(specialThanksCollection,
                context.getString(R.string.credits_you) + ";\u2728");

        // Positions handed out during this build start again from zero.
        presenter.position = 0;
        // all names plus two extra rows
        final int sectionCount = community_members.size() + 1 + translators.size() + team_members.size()
                + plusResult.size() + 1;
        // Example: 3 community members, 2 translators, 4 team members and 1 special-thanks name (2
        // after the appended entry) give 3+1+2+4+2+1 = 13.
        presenter.contextFactory = new ContextFactory(sectionCount);

        List items = new ArrayList<>();
        // The first row is a spacer as tall as the device's available height.
        items.add(new FixedHeightItem(((DeviceProfile) presenter.deviceProfile).availableHeight));
        items.add(new HeaderItem(presenter.context, R.string.pref_credits, 0, null, 28));
        // Sections appear in the returned list in call order: team, community, translators, then
        // special thanks.
        CreditsPresenter.addSection(presenter, items, R.string.credits_role_team, (Collection) team_members);
        CreditsPresenter.addSection(presenter, items, R.string.credits_role_community_members, (Collection) community_members);
        CreditsPresenter.addSection(presenter, items, R.string.credits_role_translators, (Collection) translators);
        CreditsPresenter.addSection(presenter, items, R.string.credits_role_special_thanks, plusResult);

        // A wrapped row holding a single space sits between the last section and the footer.
        TextDrawableItem textDrawableItem = new TextDrawableItem(presenter.observer, " ", 0L, null, 0, 28);
        items.add(new TextDrawableWrapper(textDrawableItem));

        // The post-increment gives the footer the current position and then advances the shared
        // counter.
        items.add(FooterFactory.create(presenter.footerFactory, context.getString(R.string.made_in_germany),
                presenter.contextFactory, presenter.position++,
                context.getString(R.string.emoji_germany), null, 16));
        return items;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreditsBuilder(presenter, continuation);
    }
}
