package app.launcher;

import kotlin.jvm.functions.Function2;

public final class ResponseSelector extends NumberedBase implements Function2 {
  public static final ResponseSelector instance = new ResponseSelector();

  public ResponseSelector() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope3 scope = (Scope3) scopeArg;

    // Resolves Holder with no qualifier and no parameters. parametersArg is ignored.
    return ((Holder) scope.resolve(null, ClassKey.of(Holder.class), null)).value;
  }
}
