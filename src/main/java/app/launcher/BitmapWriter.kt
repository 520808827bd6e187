/*
 * Invoking this builds a BitmapWriterJob from the stored request and pipelines, then returns what
 * that job's writeBitmap yields.
 */
package app.launcher

import android.graphics.Bitmap

class BitmapWriter internal constructor(
    private val imageRequest: ImageRequest,
    private val target: RequestRestarter,
    private val imageTransformationPipeline: SizePair,
    private val imageCombinationPipeline: ImageCombinationPipeline,
    private val replacement: Bitmap?,
) {
    suspend operator fun invoke(): Any? {
        val requestConfig = target.requestConfig
        // Only whether a replacement bitmap exists reaches the job, not the bitmap itself.
        return BitmapWriterJob(
            imageRequest,
            requestConfig,
            0,
            imageRequest,
            imageTransformationPipeline,
            imageCombinationPipeline,
            replacement != null,
        ).writeBitmap(
            imageRequest,
        )
    }
}
