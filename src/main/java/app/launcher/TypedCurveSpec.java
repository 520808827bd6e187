package app.launcher;

/**
 * Builder whose base value is chosen by the type number passed to the constructor.
 */
public final class TypedCurveSpec extends MessageBuilder {
    /**
     * Only type 1 picks its own builder; every other value falls back to the default.
     */
    public TypedCurveSpec(int i) {
        super(i != 1
                ? DefaultMessage.newBuilderRaw()
                : TypeOneMessage.newBuilderRaw());
    }
    /**
     * Types 8, 9 and 10 have their own builders; the tag argument is ignored.
     */
    public TypedCurveSpec(int i, BuilderTag c) {
        super(i == 8
                ? TypeEightMessage.newBuilderRaw()
                : i == 9
                ? TypeNineMessage.newBuilderRaw()
                : i == 10
                        ? TypeTenMessage.newBuilderRaw()
                        : DefaultTaggedMessage.newBuilderRaw());
    }
    /**
     * Only i chooses, with 3 and 4 special; j is ignored.
     */
    public TypedCurveSpec(int i, int j) {
        super(i != 3
                ? (i == 4
                ? TypeFourMessage.newBuilderRaw()
                : DefaultPairMessage.newBuilderRaw())
                : TypeThreeMessage.newBuilderRaw());
    }
    public TypedCurveSpec(int i, Object o) {
        super(i != 6
                ? DefaultObjectMessage.newBuilderRaw()
                : TypeSixMessage.newBuilderRaw());
    }
}
