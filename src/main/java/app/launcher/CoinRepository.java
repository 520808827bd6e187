package app.launcher;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The coin the fab's coin-flip action tosses (null while none is set; HomeScreen flips only when
 * one is).
 */
public final class CoinRepository {
    public final MutableStateFlow<Object> currentCoin = StateFlowKt.MutableStateFlow(null);
}
