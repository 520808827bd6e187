package app.launcher;

/**
 * Coroutine body that returns the host's lines sorted and joined as one string.
 */
public final class JoinLinesCoroutine extends SuspendBlock
  implements TwoArgFunction
{
  public final Processor source;

  public JoinLinesCoroutine(Processor sourceLines, ContinuationRef continuation)
  {
    super(2, continuation);
    this.source = sourceLines;
  }
  
  @Override
  public final ContinuationRef create(Object value, ContinuationRef continuation)
  {
    // A fresh instance per call keeps each run's state apart; the value argument is not used.
    return (ContinuationRef)new JoinLinesCoroutine(this.source, continuation);
  }
  
  @Override
  public final Object invoke(Object scope, Object continuation)
  {
    // The result passed in is the suspend marker, which throwOnFailure does not treat as a
    // failure.
    return ((JoinLinesCoroutine)create(scope, (ContinuationRef)continuation)).invokeSuspend(CoroutineSingletons2.COROUTINE_SUSPENDED);
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    ResultHelper.throwOnFailure(result);
    // sorts the host's lines and joins them with an empty line in between
    return CallSupport.joinToString((Iterable)CallSupport.sortedWith(this.source.host.getLines(), new SortKeyFunction(11)), "\n\n", null, null, JoinTransform.transform, 30);
  }
}
