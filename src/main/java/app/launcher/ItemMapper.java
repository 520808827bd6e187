package app.launcher;

/**
 * Maps a notification to its row (IndexedMapper maps each of a list's notifications through it).
 */
public final class ItemMapper {
    public final NotificationRowMapper function;

    public ItemMapper(NotificationRowMapper function) {
        this.function = function;
    }
}
