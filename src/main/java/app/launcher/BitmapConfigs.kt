package app.launcher

import android.graphics.Bitmap.Config
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap

import coil.size.Dimension
import okhttp3.Headers

import dralalio.launcher.R

import java.io.Closeable

class BitmapConfigs {
    companion object {

        // The configs a transformation may output: ARGB_8888, and RGBA_F16 from API 26.
        @JvmField
        val ALL: Array<Config> = if (Build.VERSION.SDK_INT >= 26) arrayOf(Config.ARGB_8888, Config.RGBA_F16) else arrayOf(Config.ARGB_8888)

        // Resolves a size dimension to a pixel value.

        fun resolveDimension(dimension: Dimension, mode: Int) = when (dimension) {
            is Dimension.Pixels -> dimension.px
            else -> {
                // Mode 0 throws, mode 1 gives Int.MIN_VALUE, mode 2 gives Int.MAX_VALUE, and any
                // other mode throws.
                if (mode == 0) throw NullPointerException()
                when (mode - 1) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        fun getRequestManager(view: View): RequestAttachListener {
            // Check the tag.
            val tag = view.getTag(R.id.coil_request_manager)
            var requestManager = if (tag is RequestAttachListener) tag else null
            if (requestManager != null) return requestManager

            // Else, create a new request manager.
            synchronized(view) {
                // Check the tag again to ensure another thread didn't create a request manager while this thread was waiting on the lock.
                val tag2 = view.getTag(R.id.coil_request_manager)
                requestManager = if (tag2 is RequestAttachListener) tag2 else null
                if (requestManager != null) return requestManager!!

                // Create the new request manager.
                val manager = RequestAttachListener(view)
                // The listener is added before the tag is set, so a manager found through the tag
                // is already attached.
                view.addOnAttachStateChangeListener(manager)
                view.setTag(R.id.coil_request_manager, manager)
                return manager
            }
        }

        /**
         * HARDWARE and RGBA_F16 need API 26, so older versions use only ARGB_8888.
         */
        val defaultConfig = if (Build.VERSION.SDK_INT >= 26) Config.HARDWARE else Config.ARGB_8888

        val allowedConfigs = if (Build.VERSION.SDK_INT >= 26) arrayOf(Config.ARGB_8888, Config.RGBA_F16) else arrayOf(Config.ARGB_8888)

        fun getMimeType(map: MimeTypeMap, url: String?): String? {
            if (url == null || url.isBlank()) return null

            // Ignore the hash.
            var cleanedUrl = url.substringBefore('#')

            // Ignore the query parameters.
            cleanedUrl = cleanedUrl.substringBefore('?')

            // Get the file extension.
            val extension = cleanedUrl.substringAfterLast('/').substringAfterLast('.', "")

            // Return the MIME type.
            return map.getMimeTypeFromExtension(extension)
        }

        /**
         * The list is empty, so this wraps a zero-length array; 20 is only a capacity.
         */
        val emptyNames = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

        fun closeQuietly(closeable: Closeable) {
            // Runtime exceptions from close still propagate, and only other exceptions are
            // swallowed.
            try {
                closeable.close()
            } catch (rethrown: RuntimeException) {
                throw rethrown
            } catch (ignored: Exception) {
            }
        }

    }
}
