/*
 * A home-screen feed row that shows the time, date, next calendar event, rain forecast and battery
 * line, and reacts to taps on the clock and the agenda area. bind() fills a ClockViewHolder from
 * the ClockWidget's time and date and from the agenda's WidgetState. It records the last
 * tiny-clock flag, the last state and the bound item on the holder, so later binds redo only the
 * parts that changed. onBind and performAction route taps by view id, and hasSameState lets the
 * list decide whether a rebind is needed.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;

public final class ClockFeedItem extends FixedHeightItem implements HomeHsi, ComparableItem {
    public final boolean showClock;
    public final boolean showDate;
    public final ScreenHost componentKey;
    public final Context appContext;
    public final LayoutState clickAction;
    public final ColorStore clockWidget;
    public final WidgetSettingsManager agendaState;
    public final ValueProvider eventsLazy;
    public final HolderProvider holderProvider;
    /**
     * Span width of the row, set once from the pinned flag. getSpanSize returns it and
     * hasSameState compares it.
     */
    public final int viewType3;

    public ClockFeedItem(boolean showClock, boolean showDate, boolean pinned, int viewType,
            ScreenHost componentKey, Context appContext, LayoutState clickAction, ColorStore clockWidget, WidgetSettingsManager agendaState,
            ValueProvider eventsLazy, HolderProvider holderProvider) {
        super(viewType, 2, 412316860417L);
        this.showClock = showClock;
        this.showDate = showDate;
        this.componentKey = componentKey;
        this.appContext = appContext;
        this.clickAction = clickAction;
        this.clockWidget = clockWidget;
        this.agendaState = agendaState;
        this.eventsLazy = eventsLazy;
        this.holderProvider = holderProvider;
        // A pinned row spans 5 columns and any other row spans 3.
        this.viewType3 = pinned ? 5 : 3;
    }

    @Override
    public void onBind(ItemInfo androidViewCallbacks, ItemClickData devicePropertiesInfo, View view) {
        // Agenda taps either open the calendar app at the current time, returning before any event
        // loading, or ask the agenda state to load events when calendarOpenDirectly is false.
        if (view.getId() == R.id.agenda_container) {
            if (this.agendaState.calendarOpenDirectly) {
                Intent intent = CalendarIntents.viewCalendarNow(CalendarLauncher.Companion);
                Context ctx = this.appContext;
                LabelUtils.launch(ctx, intent, null);
                return;
            }
            this.agendaState.loadCalendarEvents();
        } else if (view.getId() == R.id.clock) {
            // The default intent is the alarms action. If no activity resolves it, ret stays null
            // and this intent is launched unchanged.
            Intent intentSam = new Intent("android.intent.action.SHOW_ALARMS");
            ComponentName alarmActivity = intentSam.resolveActivity(this.appContext.getPackageManager());
            String ret = null;
            if (alarmActivity != null) {
                ret = alarmActivity.getPackageName();
            }
            if (ret != null) {
                switch (ret.hashCode()) {
                    // Samsung's clock app is opened through its launcher activity instead of the alarms action
                    case 138102030:
                        // Strings with different contents can share a hash code, so the exact name
                        // is checked before the intent is replaced.
                        if (!ret.equals("com.sec.android.app.clockpackage")) {
                            break;
                        }
                        intentSam = new Intent("android.intent.action.MAIN");
                        intentSam.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
                        intentSam.addCategory("android.intent.category.LAUNCHER");
                        break;
                }
            }
            LabelUtils.launch(this.appContext, intentSam, view);
        }
    }

    @Override
    public boolean hasSameState(LayoutItem o2) {
        // Only another ClockFeedItem may be compared. Any other type throws instead of returning
        // false. Two rows match when the superclass state, both visibility flags and the span
        // width agree.
        if (o2 instanceof ClockFeedItem) {
            return super.hasSameState(o2) && this.showClock == ((ClockFeedItem) o2).showClock && this.showDate == ((ClockFeedItem) o2).showDate && this.viewType3 == ((ClockFeedItem) o2).viewType3;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public boolean performAction(ActionDispatcher activityInfo, ItemClickData devicePropertiesInfo, View view) {
        // Every tap other than on the agenda with calendarOpenDirectly set collapses the holder
        // found for componentKey. That single case loads calendar events instead. Both branches
        // report the action as handled.
        if (view.getId() != R.id.agenda_container || !this.agendaState.calendarOpenDirectly) {
            this.holderProvider.getHolder(this.componentKey).setExpanded(false);
            return true;
        }
        this.agendaState.loadCalendarEvents();
        return true;
    }

    public int getExtraCount() {
        // The row never reports extra entries.
        return 0;
    }

    @Override
    public int getSpanSize() {
        return this.viewType3;
    }

    @Override
    public void bind(ItemClickData vh) {
        super.bind(vh);
        ClockViewHolder holder = (ClockViewHolder) vh;
        ClockWidget clockState = (ClockWidget) this.clockWidget;

        // Time and date text are set on every bind, before the bound-item check, so a rebind of
        // the same item still refreshes them.
        holder.timeView.setText(clockState.timeText);
        Calendar currentTime = clockState.calendar;
        holder.dateView.setText(DateFormat.format(clockState.datePattern, currentTime));
        Context context = holder.context;
        // Visibility, sizing and attaching run only when the holder last showed a different item
        // instance.
        if (holder.boundItem != this) {
            holder.timeView.setVisibility(showClock ? View.VISIBLE : View.GONE);
            holder.dateView.setVisibility(showDate ? View.VISIBLE : View.GONE);
            int outHeight = DimenUtils.getPixelSize(context, R.dimen.favorites_top_padding_use_tiny_clock_max_height);
            Boolean currentTinyClock = null;
            // The clock is tiny when the row height is at most the threshold dimension. For
            // example, a 100px height against a 120px threshold gives true, and 150px gives false.
            // Both branches together cover every height, so the flag is set before the comparison.
            if (height <= outHeight) {
                currentTinyClock = (Boolean.valueOf(true));
            } else if (height > outHeight) {
                currentTinyClock = (Boolean.valueOf(false));
            }

            // Padding and font are recomputed only when the tiny flag differs from the one last
            // applied to this holder.
            if (!CoroutineUtils.areEqual(currentTinyClock, holder.lastTinyClock)) {
                if (currentTinyClock == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                holder.lastTinyClock = currentTinyClock;
                // Tiny clocks use the material8 padding, the primary text size and an alternate
                // typeface. Large clocks use smallMargin, the large clock size and the regular
                // typeface.
                int pad = DimenUtils.getPixelSize(context, currentTinyClock ? R.dimen.material8 : R.dimen.smallMargin);
                holder.timeView.setPadding(pad, holder.timeView.getPaddingTop(), pad, holder.timeView.getPaddingBottom());
                int sP = currentTinyClock ? R.dimen.primary_text_size : R.dimen.large_clock_text_size;
                FontSet typefaces = ((FontManager) holder.fontHolderLazy.getValue()).getTypefaces();
                TypefaceWithScale twf = currentTinyClock ? typefaces.getTypeface(false, true) : typefaces.regular;
                // Pixel size is scaled by the typeface's own factor. For example, 40px with a
                // scale of 1.1 gives 44px.
                float size = DimenUtils.getPixelSizeF(context, sP) * twf.scale;
                holder.timeView.setTypeface(twf.typeface);
                holder.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

            holder.attach(this);
            holder.boundItem = this;
        }

        WidgetState newState = this.agendaState.state;
        // Event comparison reads lastState before the state block below overwrites it.
        CalendarEventInfo oldEvent = holder.lastState != null ? holder.lastState.calendarEvent : null;
        CalendarEventInfo newEvent = newState.calendarEvent;
        long now = System.currentTimeMillis();
        // The event's time text is formatted relative to the current moment, so it can change
        // between binds even when the event itself is equal.
        String time = newEvent != null ? newEvent.formatTime(context, now) : null;
        // the event views are also refreshed once the shown event has ended, and when its time text changed (the device's
        // 12/24-hour setting, which the event's equality leaves out; the clock row's two holders alternate)
        boolean emitEventUpdate = !CoroutineUtils.areEqual(oldEvent, newEvent) || (newEvent != null && now > newEvent.timeRange.endMs)
                || (time != null && !time.contentEquals(holder.eventTimeView.getText()));
        if (emitEventUpdate) {
            String title = newEvent != null ? newEvent.calendarInfo.title : null;
            // A null or empty title hides the title view rather than showing blank text.
            boolean hide = title == null || title.length() == 0;
            holder.eventTitleView.setVisibility(hide ? View.GONE : View.VISIBLE);
            if (!hide) {
                holder.eventTitleView.setText(title);
            }
            boolean hide2 = time == null || time.length() == 0;
            holder.eventTimeView.setVisibility(hide2 ? View.GONE : View.VISIBLE);
            if (!hide2) {
                holder.eventTimeView.setText(time);
            }
        }
        // Rain and battery views are rebuilt only when the whole WidgetState differs, and then
        // only for the part that changed.
        boolean stateChanged = !CoroutineUtils.areEqual(holder.lastState, newState);
        if (stateChanged) {
            RainStart oldRain = holder.lastState != null ? holder.lastState.weather : null;
            RainStart newRain = newState.weather;
            if (!CoroutineUtils.areEqual(oldRain, newRain)) {
                TextView textView = holder.rainView;
                boolean z = false;
                if (newRain != null) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    Drawable rainDrawable = newRain.getDrawable(context);
                    IconDrawable scaledDrawable = null;
                    if (rainDrawable != null) {
                        // The rain icon is tinted at 0.7. When there is no drawable, the text is
                        // just a space and the label.
                        scaledDrawable = IconDrawableFactory.tint(rainDrawable, context, 0.7f);
                    }
                    if (scaledDrawable != null) {
                        // The icon is drawn as a span over a single space character, followed by a
                        // plain space before the label.
                        spannableStringBuilder.append(" ", new DrawableSpan(scaledDrawable, 2.1f, false), 0);
                    }
                    spannableStringBuilder.append(" ");
                    spannableStringBuilder.append(newRain.label);
                    textView.setText(spannableStringBuilder);
                    z = true;
                }
                // A null forecast hides the rain view. A present one always shows it.
                boolean hide3 = !z;
                textView.setVisibility(hide3 ? View.GONE : View.VISIBLE);
            }
            BatteryInfo oldSub = holder.lastState != null ? holder.lastState.battery : null;
            BatteryInfo newSub = newState.battery;
            if (!CoroutineUtils.areEqual(oldSub, newSub)) {
                TextView textView2 = holder.subtitleView;
                if (newSub == null) {
                    textView2.setVisibility(View.GONE);
                } else {
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                    if (newSub.isCharging) {
                        // A charging battery gets the holder's icon span and a space in front of
                        // its text.
                        spannableStringBuilder2.append(" ", new DrawableSpan(holder.subtitleIcon, 1.8f, true), 0);
                        spannableStringBuilder2.append(" ");
                    }
                    spannableStringBuilder2.append(newSub.text);
                    textView2.setText(spannableStringBuilder2);
                    textView2.setVisibility(View.VISIBLE);
                }
            }
            // The stored state is the baseline for the next bind's comparisons.
            holder.lastState = newState;
        }
        if (stateChanged) {
            holder.attach(this);
            StateHolder2 agendaLookup = (StateHolder2) eventsLazy.getValue();
            // The holder is attached again before reading whether an event is available.
            boolean hasCalendarEvent = holder.isAvailable();
            HomeStateMachine homeState = (HomeStateMachine) agendaLookup;
            // shares whether a calendar event is shown as a Kustom variable
            if (homeState.wallpaperToggle.enabled || homeState.themeToggle.enabled) {
                Intent intent = new Intent("org.kustom.action.SEND_VAR");
                intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
                intent.putExtra("org.kustom.action.VAR_NAME", "calendar-event");
                intent.putExtra("org.kustom.action.VAR_VALUE", hasCalendarEvent);
                homeState.context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public int homeType() {
        // The home type is the view type passed to the superclass.
        return viewType;
    }

    @Override
    public int compareTo(Object other) {
        // Rows are ordered by ascending priority. The other object must be a SortableItem, or the
        // cast throws ClassCastException.
        return Integer.compare(getPriority(), ((SortableItem) other).getPriority());
    }

    @Override
    public String toString() {
        // Returns a fixed string that carries none of the row's field values.
        return "Aaghsi()";
    }
}
