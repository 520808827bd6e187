package app.launcher

import com.android.billingclient.api.ProductDetails

/** The Pro state: the product ids the user's purchases unlock. */
class ProState(@JvmField val unlockedItems: Set<String>)

/** One purchasable service's pro entry: its product details and whether the user has it unlocked. */
class ProEntry(@JvmField val details: ProductDetails, @JvmField val unlocked: Boolean)

/** The services' pro entries by product id, with whether the user holds Pro and whether an offer runs. */
class ProEntries(@JvmField val entries: Map<String, ProEntry>, @JvmField val pro: Boolean, @JvmField val offer: Boolean)

/** [details]' entry: unlocked when a purchase holds its product ([unlockedItems]) or [isUnlocked] says so. */
fun resolveProEntry(details: ProductDetails, unlockedItems: Set<String>, isUnlocked: (String) -> Boolean): ProEntry =
    ProEntry(details, details.productId in unlockedItems || isUnlocked(details.productId))

/** The entries with the Pro and offer states; while Pro is held every entry counts as unlocked. */
fun combineProEntries(entries: Map<String, ProEntry>, pro: Boolean, offer: Boolean): ProEntries =
    ProEntries(if (pro) entries.mapValues { ProEntry(it.value.details, true) } else entries, pro, offer)
