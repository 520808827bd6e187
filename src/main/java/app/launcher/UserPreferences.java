package app.launcher;

public final class UserPreferences extends GeneratedMessage {
    private static final UserPreferences DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private String title_ = "";
    private SyntaxType mode_;

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UserPreferences.class, defaultInstance);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTitle() {
        return title_;
    }

    public UserPreferences() {
        this.mode_ = ProtoLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TextMessage.class, ""});
            case 3:
                return new UserPreferences();
            case 4:
                return new TypedCurveSpec(2, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
