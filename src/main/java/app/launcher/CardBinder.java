/*
 * Fills a card view from the model and the event list that NetworkKt.loadEvents returns, taking
 * the branch set by the kind fixed at construction. Kind 0 builds a CalendarEventTile for each of
 * the first two events and fills its header, optional subtitle and tinted icon. It then makes both
 * rows transparent and launches a fade-in task on the holder's scope. Any other kind reads the
 * payload as a ClockWidget and the suspended result as a WeatherState, and fills the clock, date,
 * weather and next-event text before fading that text in the same way. invoke passes its first
 * argument to bindView as the holder and its second as the view.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import dralalio.launcher.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds a card view: kind 0 shows the first two calendar events, any other kind shows the
 * clock, the date, the weather and a summary of the next event.
 */
public final class CardBinder extends NumberedBase implements Function2 {
    /**
     * Supplies the payload, the suspended weather result and the font manager; kind 0 reads the
     * payload as a ColorStore, while other kinds cast it to ClockWidget.
     */
    public final AppServices model;
    /**
     * Only 0 selects the event rows; any other value, such as 1 or -1, takes the clock branch.
     */
    public final int kind;

    public CardBinder(AppServices model, int kind) {
        // Passes 2 to NumberedBase, the same count as invoke's parameters.
        super(2);
        this.model = model;
        this.kind = kind;
    }

    public final void bindView(SimpleDialogSheet holder, View view) {
        NetworkKt network = NetworkKt.INSTANCE;
        switch (kind) {
            case 0: {
                Context context = holder.getContext();
                // Kind 0 needs at least two events, because get(0) and get(1) below throw
                // IndexOutOfBoundsException on a shorter list.
                List<EventItem> events = network.loadEvents(context);
                View event1 = view.findViewById(R.id.event_1);
                View event2 = view.findViewById(R.id.event_2);
                TextView header1 = event1.findViewById(R.id.header_text_view);
                TextView content1 = event1.findViewById(R.id.content_text_view);
                ImageView icon1 = event1.findViewById(R.id.icon_image_view);
                CalendarEventTileCompanion companion = CalendarEventTile.Companion;
                ColorStore payload = model.payload;
                CalendarEventTile tile1 = companion.create(context, payload, events.get(0));
                header1.setText(tile1.title);
                CharSequence caption1 = tile1.subtitle;
                // A null or zero-length subtitle sets the row to GONE so it takes no space; text
                // is set only when something will show.
                boolean noText1 = caption1 == null || caption1.length() == 0;
                content1.setVisibility(!noText1 ? View.VISIBLE : View.GONE);
                if (!noText1) {
                    content1.setText(caption1);
                }
                // Wraps the single event colour in a one-state list so the icon has the same tint
                // in every state.
                ImageViewCompat.setImageTintList(icon1, ColorStateList.valueOf(tile1.eventColor));
                TextView header2 = event2.findViewById(R.id.header_text_view);
                TextView content2 = event2.findViewById(R.id.content_text_view);
                ImageView icon2 = event2.findViewById(R.id.icon_image_view);
                CalendarEventTile tile2 = companion.create(context, model.payload, events.get(1));
                header2.setText(tile2.title);
                CharSequence caption2 = tile2.subtitle;
                boolean noText2 = caption2 == null || caption2.length() == 0;
                content2.setVisibility(!noText2 ? View.VISIBLE : View.GONE);
                if (!noText2) {
                    content2.setText(caption2);
                }
                ImageViewCompat.setImageTintList(icon2, ColorStateList.valueOf(tile2.eventColor));
                // Both rows start fully transparent, and the task launched next receives both
                // views and runs on the holder's scope.
                event1.setAlpha(0f);
                event2.setAlpha(0f);
                FadeInEventsTask fadeIn = new FadeInEventsTask(event1, event2, null);
                CoroutineUtils.launch(holder.scopeOwner, null, fadeIn, 3);
                return;
            }
            default: {
                TextView clockView = view.findViewById(R.id.clock);
                TextView dateView = view.findViewById(R.id.date);
                ImageView weatherIcon = view.findViewById(R.id.weather_icon);
                TextView weatherTemp = view.findViewById(R.id.weather_temperature);
                TextView eventText = view.findViewById(R.id.event_text_primary);
                // Unwraps the stored result and casts it, so any result that is not a WeatherState
                // throws ClassCastException here.
                Object weather = CollectionUtils.unwrap(((SuspendCoroutine) model.suspendCoroutine).getResult());
                WeatherState weatherState = (WeatherState) weather;
                ClockWidget clock = (ClockWidget) model.payload;
                clockView.setText(clock.timeText);
                clockView.setTypeface(((FontManager) model.fontManager).getTypefaces().josefinSans.typeface);
                Calendar calendarNow = clock.calendar;
                if (calendarNow == null) calendarNow = null;
                String pattern = clock.datePattern;
                if (pattern == null) pattern = null;
                // Formats the widget's calendar with its own pattern string through
                // android.text.format.DateFormat.
                dateView.setText(DateFormat.format(pattern, calendarNow));
                CharSequence description = weatherState.description;
                // Same hiding rule as the event subtitles: a null or empty description makes the
                // temperature view GONE.
                boolean noText = description == null || description.length() == 0;
                weatherTemp.setVisibility(!noText ? View.VISIBLE : View.GONE);
                if (!noText) {
                    weatherTemp.setText(description);
                }
                weatherIcon.setImageDrawable(weatherState.loadIcon(view.getContext()));
                List<EventItem> events = network.loadEvents(holder.getContext());
                // Wraps only the first loaded event in a one-element list, so this branch needs at
                // least one event.
                NextEvent nextEvent = new NextEvent(holder.getContext(), model.payload, Collections.singletonList(events.get(0)), Long.MAX_VALUE);
                // Joins the title and the remaining-time text for the current time with no
                // separator between them.
                String textPrimary = new StringBuilder().append((CharSequence) nextEvent.event.title).append((CharSequence) nextEvent.formatRemaining(System.currentTimeMillis())).toString();
                eventText.setVisibility(View.VISIBLE);
                // The text is set while the view is transparent so the fade-in task can reveal it.
                eventText.setAlpha(0f);
                eventText.setText(textPrimary);
                FadeInTextTask fadeIn = new FadeInTextTask(eventText, null);
                CoroutineUtils.launch(holder.scopeOwner, null, fadeIn, 3);
                return;
            }
        }
    }

    /**
     * Adapts the two-argument function interface: the first argument must be the holder and the
     * second the view, or a cast fails.
     */
    @Override
    public final Object invoke(Object second, Object first) {
        Unit result = Unit.INSTANCE;
        bindView((SimpleDialogSheet) second, (View) first);
        return result;
    }
}
