package app.launcher

/**
 * A purchase screen state with its products' prices loaded (first, second, third: the product ids of
 * ProPurchaseManager.getProductIds). No state carries them: PurchaseController keeps its state when
 * products load (no file shows the state loaded products make).
 */
interface ProductsLoaded {
    fun products(): Triple<LoadedProduct?, LoadedProduct?, LoadedProduct?>
}

/** A loaded product: its pricing, when Play gave one. */
class LoadedProduct(val pricing: ProductPricing?)

/** A product's pricing: the currency its price is in. */
class ProductPricing(val currencyCode: String)
