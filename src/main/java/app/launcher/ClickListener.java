package app.launcher;

/** What a settings row's click goes to (PrefItem.onClickListener). */
public interface ClickListener {
    void onClick(ClickEvent event);
}
