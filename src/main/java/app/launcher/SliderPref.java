package app.launcher;

/**
 * A settings row with a slider (LookScreen's icon size): range, step, default, the units label and its listener; the value
 * is stored under its key, the icon size percentage that HostImpl sizes the icons by.
 */
public class SliderPref extends PrefItem {
    public int minValue;
    public int maxValue;
    public int stepValue;
    public int defaultValue;
    public int units;
    public SliderListener sliderListener;

    public SliderPref() {
        super("dralalio.launcher.key.ICON_SIZE_PERCENTAGE");
    }
}
