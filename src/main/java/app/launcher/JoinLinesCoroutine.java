/*
 * A Kotlin suspend lambda that builds one string from the lines held by the captured processor's
 * host. create makes a fresh copy bound to a new continuation, invoke runs that copy, and
 * invokeSuspend does the actual sort-and-join.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class JoinLinesCoroutine extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final Processor source;

  public JoinLinesCoroutine(Processor sourceLines, Continuation continuation)
  {
    super(2, continuation);
    this.source = sourceLines;
  }
  
  @Override
  public final Continuation create(Object value, Continuation continuation)
  {
    return (Continuation)new JoinLinesCoroutine(this.source, continuation);
  }
  
  @Override
  public final Object invoke(Object scope, Object continuation)
  {
    // Builds a new instance through create and runs it, so this instance's own state is never
    // reused.
    return ((JoinLinesCoroutine)create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    // The call-site arguments 30 and null use the defaults for the unnamed parameters, and
    // StringTransform.INSTANCE maps each line before joining.
    ResultHelper.throwOnFailure(result);
    // sorts the host's lines and joins them with an empty line in between
    return CallSupport.joinToString((Iterable)CallSupport.sortedWith(this.source.host.getLines(), new SortKeyFunction(11)), "\n\n", null, null, StringTransform.INSTANCE, 30);
  }
}
