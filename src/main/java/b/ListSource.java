package b;

import java.util.List;

/**
 * Values to show in a list: CallbackFunction kind 28 hands them to a ListHolder as its entries.
 */
public final class ListSource {
    public final List values;

    public ListSource(List values) {
        this.values = values;
    }
}
