package app.launcher;

public final class TargetHolder {
    public final TargetType target;

    public TargetHolder(TargetType target) {
        this.target = target;
    }
}
