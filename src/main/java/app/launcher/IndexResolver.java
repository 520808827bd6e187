package app.launcher;

public interface IndexResolver {

    /**
     * Maps an index from the given source into another index using the scroll state.
     */
    int resolveIndex(int index, androidx.recyclerview.widget.WLSCUkqlijRpkhL0bsB9QkNwM source, ScrollState scrollState);
}
