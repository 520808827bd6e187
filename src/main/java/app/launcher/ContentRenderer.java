package app.launcher;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The weather dialog's content (WeatherSuspendTask, kind 0): the Location row (the location sheet) and a metric-units
 * switch set from the unit state the dialog read; switching it stores the choice (WeatherSettings.KEY_METRIC). `config`
 * is the weather presenter.
 */
public final class ContentRenderer implements Function2<Object, Object, Object> {
    public final boolean isMetric;
    public final SuspendCoroutine config;
    public final int kind;

    public ContentRenderer(boolean isMetric, SuspendCoroutine config, int kind) {
        this.isMetric = isMetric;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        CompoundButton units = ((View) view).findViewById(dralalio.launcher.R.id.metric_units_switch);
        units.setChecked(this.isMetric);
        units.setOnCheckedChangeListener((button, checked) ->
                PrefUtils.putBoolean(this.config.prefs, WeatherSettings.KEY_METRIC, checked));
        ((View) view).findViewById(dralalio.launcher.R.id.weather_location).setOnClickListener(row -> this.config.chooseLocation());
        return Unit.INSTANCE;
    }
}
