package app.launcher

import dralalio.launcher.R

/**
 * A benefit of the purchase screen's plain look (look 0) in the benefits section: its text after a bullet; style 1 is a
 * benefit Pro gives now, 3 one that is upcoming.
 */
class BulletItem(id: Int, val text: CharSequence, val style: Int) : BaseItem(id.toLong(), 3) {
    override fun getLayoutId(): Int = R.layout.purchase_tile_bullet_point

    override fun isSameContent(other: Any?): Boolean = other is BulletItem && other.text == text && other.style == style
}
