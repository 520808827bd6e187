package app.launcher;

public interface Visitor extends ViewTargetHost {
    void visit(WidgetBase widget, ViewCollector viewCollector);
}
