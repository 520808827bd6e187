package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The coin the fab's coin-flip action tosses (null while none is set; HomeScreen flips only when
 * one is).
 */
class CoinRepository {
    @JvmField
    val currentCoin: MutableStateFlow<Any?> = MutableStateFlow(null)
}
