package app.launcher;

public final class FeedIdMigration extends AbstractFunction implements Function1 {

    public static final FeedIdMigration INSTANCE = new FeedIdMigration();

    @Override
    public final Object migrate(final Object o) {
        ((SqlDatabase) o).execute("\n                        UPDATE Feed\n                        SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                        WHERE type = 1 OR type = 3\n                        ");
        return UnitResult.INSTANCE;
    }

    public FeedIdMigration() {
        super(1);
    }

}
