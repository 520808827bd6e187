package app.launcher;

public final class SuspendingContinuation extends ContinuationImpl3 {
    public String tag;
    public SearchPresenter owner;
    public String name;
    public Object result;
    public int label;
    public final SearchPresenter outer;

     public SuspendingContinuation(SearchPresenter in, Continuation continuation) {
            super(continuation);
            outer = in;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         result = obj;
         // Setting the sign bit marks this call as a resume, not a fresh start.
         label |= Integer.MIN_VALUE;
         // Re-enters the suspend function with this continuation so it can continue from the saved
         // label.
         return SearchPresenter.debounceQuery(outer, null, null, this);
     }
}
