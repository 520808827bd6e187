package app.launcher;

/** Told of a choice made on an icon pack (ServiceHelper kind 2 keeps it beside the pack). */
public interface SelectionListener {
}
