package app.launcher;

/**
 * Takes a click on one of a text row's texts, with the code telling the views apart (TextItemViewHolder: 0, 5, 6).
 */
public interface TextCallbacks {
    void onTextClicked(TextItem item, int code);
}
