package app.launcher

/**
 * What the purchase screen's content is built with (PurchaseProContent): its remote settings, the Pro purchase manager
 * whose promotion is its banner, the font manager its letter avatars are drawn with, and the switch-launcher action.
 * Registry-bound (RegistryModule).
 */
class ContextAnchor(
    val config: PurchaseKey,
    val bannerSource: PreviewFeature,
    val purchaseService: FontHolder,
    val navigator: FallbackAction,
)
