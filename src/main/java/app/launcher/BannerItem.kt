package app.launcher

import dralalio.launcher.R

/** The purchase screen's first row: the loaded promotion's text (ProPurchaseManager.promotion). */
class BannerItem(val promotion: ReminderSchedule) : BaseItem(0L, 0) {
    override fun getLayoutId(): Int = R.layout.purchase_tile_banner

    override fun isSameContent(other: Any?): Boolean = other is BannerItem && other.promotion.text == promotion.text
}
