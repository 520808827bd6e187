package app.launcher

/** A currency whose prices are lowered for its country: the country and the discount (0.38 = 38%). */
class FairPrice(val countryCode: String, val discount: Double)

/**
 * The localized ("fair") prices the purchase screen tells of, by currency code. No file gives the table, so it holds
 * none, and the screen adds no fair-price row.
 */
object FairPrices {
    val byCurrency: Map<String, FairPrice> = emptyMap()
}
