/*
 * Coroutine body that plays one sound through the holder's sound pool. create copies the captured
 * holder, type, volume and rate into a fresh instance bound to a new continuation, and invoke runs
 * that copy straight through with Unit. The stream type is mapped to one of five loaded sound ids,
 * and nothing plays while no ids are loaded.
 */
package app.launcher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaySoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SectionHolder soundHolder;
  public final int soundType;
  public final float volume;
  public final float rate;

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    var coroutine = (PlaySoundCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
    var result = Unit.INSTANCE;
    coroutine.invokeSuspend(result);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed result passed in is rethrown before any sound work starts.
    ResultHelper.throwOnFailure(result);
    var soundIds = this.soundHolder.soundIds;
    if (soundIds != null) {
      // volume works as a pan: 0.3 plays left at 0.7 and right at 0.3.
      var panning = volume;
      var streamId = soundType;
      var soundId = switch (AudioStreamMapper.mapStreamType(streamId)) {
        case 0 -> soundIds.soundId0;
        case 1 -> soundIds.soundId1;
        case 2 -> soundIds.soundId2;
        case 3 -> soundIds.soundId3;
        case 4 -> soundIds.soundId4;
        // A mapped value outside 0 to 4 throws instead of playing.
        default -> throw new NoWhenBranchMatchedException();
      };
      // Priority 0 and loop 0 play the sound once; rate is passed as the playback speed.
      soundIds.soundPool.play(soundId, 1.0f - panning, panning, 0, 0, rate);
    }
    return Unit.INSTANCE;
  }

  public PlaySoundCoroutine(SectionHolder holder, int streamId, float volume, float rate, Continuation continuation) {
    super(2, continuation);
    this.soundHolder = holder;
    this.soundType = streamId;
    this.volume = volume;
    this.rate = rate;
  }

  @Override
  public final Continuation create(Object coroutineScope, Continuation continuation) {
    return new PlaySoundCoroutine(this.soundHolder, this.soundType, this.volume, this.rate, continuation);
  }
}
