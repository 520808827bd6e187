/*
 * Sets a font preview's title and icon, then loops forever. Each round fades out one of two
 * preview texts and calls prepareTransition on the other. The hybrid-mode preference only decides
 * which text fades first. The flag flips after every round, so the two texts take turns. The loop
 * never returns on its own, so it runs until its coroutine is cancelled or a call throws.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import kotlinx.coroutines.delay

/**
 * A preview animation for a font.
 */
suspend fun fontPreviewAnimator(
    fontOptionsManager: FontManager,
    titleView: TextView,
    primarySettingsPage: SimpleDialogSheet,
    previewIcon: ImageView,
    fontPreviewRow: ViewGroup,
    primaryPreviewTextView: AppCompatTextView,
    secondaryPreviewTextView: AppCompatTextView,
) {
    var useHybridFont = fontOptionsManager.sharedPreferences.getBoolean(
        "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
        true,
    )
    // Falls back to the store's own load when fontRepository returns null. checkNotNull throws
    // IllegalStateException if that result is null too.
    val font = fontRepository.loadPackage(fontOptionsManager.fontStore)
        ?: checkNotNull(fontOptionsManager.fontStore.loadItemsAsync())
    // Joins the font label and text built from the current time through the concatenation_dot
    // string resource.
    titleView.text = primarySettingsPage.contextHolder.string(
        R.string.concatenation_dot,
        font.label,
        ContentText(primarySettingsPage.contextHolder, System.currentTimeMillis()).text(),
    )
    previewIcon.setImageDrawable(font.loadIcon(previewIcon.context))

    delay(400)

    fontPreviewRow.prepareTransition()
    // The primary text starts hidden before the first 4.8-second wait.
    primaryPreviewTextView.alpha = 0f

    // Alternates between the two preview texts every 4.8 seconds
    while (true) {
        delay(4800)
        if (useHybridFont) {
            // Fades out over 250 ms and suspends until the animation ends, so the other text is
            // prepared only after this one is gone.
            secondaryPreviewTextView.animate()
                .alpha(0f)
                .setInterpolator(FadeInterpolators.fadeOut)
                .setDuration(250)
                .awaitEnd()
            primaryPreviewTextView.prepareTransition()
        } else {
            primaryPreviewTextView.animate()
                .alpha(0f)
                .setInterpolator(FadeInterpolators.fadeOut)
                .setDuration(250)
                .awaitEnd()
            secondaryPreviewTextView.prepareTransition()
        }
        useHybridFont = !useHybridFont
    }
}
