package app.launcher;

/** A settings row with a slider (LookScreen's icon size): range, step, default, the units label and its listener. */
public class SliderPref extends PrefItem {
    public int minValue;
    public int maxValue;
    public int stepValue;
    public int defaultValue;
    public int units;
    public SliderListener sliderListener;

    public SliderPref() {
        super(null);
    }
}
