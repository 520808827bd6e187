/*
 * Iterates a map's cursor. The first constructor sets kind 0, so next yields each current cursor
 * object. The second sets kind 1 whatever its int argument, so next yields that object's entry
 * field.
 */
package app.launcher;

public final class CalendarCursorIterator extends CursorIteratorBase {
    public final int kind;

    public CalendarCursorIterator(MapView mapView) {
        super((MapCursor) mapView.map);
        kind = 0;
    }


    public CalendarCursorIterator(MapView mapView, int i) {
        super((MapCursor) mapView.map);
        kind = 1;
    }


    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return getCurrent();
            default:
                return getCurrent().entry;
        }
    }
}
