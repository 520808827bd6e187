/*
 * A coroutine body that collects the events between startTime and endTime into a new list and
 * returns that list. invoke makes a fresh copy through create, bound to the given continuation,
 * and runs invokeSuspend on it. The query is handed an EventsCollector that holds the default time
 * zone, the list and the database.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GetEventsInRangeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AppServices database;
   public final long startTime;
   public final long endTime;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((GetEventsInRangeContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultHelper.throwOnFailure(result);
      long start = this.startTime;
      long end = this.endTime;
      AppServices database = this.database;
      // Throws NullPointerException here if database is null, before the list is built or the
      // query runs.
      database.getClass();
      ArrayList events = new ArrayList();
      TimeZone timeZone = TimeZone.getDefault();
      // Rows are ordered by begin and then by event_id, both ascending, so events with the same
      // begin have a fixed order when the collector receives them.
      database.queryEventsInRange(start, end, AppServices.EVENT_COLUMNS, "begin ASC, event_id ASC", new EventsCollector(timeZone, events, database, 0));
      return events;
   }

   public GetEventsInRangeContinuation(AppServices database, long startTime, long endTime, Continuation continuation) {
      super(2, continuation);
      this.database = database;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new GetEventsInRangeContinuation(this.database, this.startTime, this.endTime, continuation);
   }
}
