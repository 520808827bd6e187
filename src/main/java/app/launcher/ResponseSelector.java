package app.launcher;

public final class ResponseSelector extends NumberedBase implements BinaryFunction {
  public static final ResponseSelector instance = new ResponseSelector();

  public ResponseSelector() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope3 scope = (Scope3) scopeArg;

    // Resolves ComponentHolder with no qualifier and no parameters. parametersArg is ignored.
    return ((ComponentHolder) scope.resolve(null, ClassKey.of(ComponentHolder.class), null)).value;
  }
}
