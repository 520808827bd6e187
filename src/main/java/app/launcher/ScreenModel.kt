package app.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The debug "screenshot" command's saver: puts a save button on the home screen; a tap fades the button out, writes the
 * home screen's root view to a PNG (saveWithFadeCoroutine) and fades it back in. Save failures go to [errorHandler].
 */
class ScreenModel(@JvmField val activity: HomeActivity, @JvmField val errorHandler: ErrorHandler) {
    /** The folder snapshots go to unless [AppSettings.saveToPictures] is set. */
    @JvmField
    val saveLocation: SnapshotDataSource = object : SnapshotDataSource {
        override val value: File = File(activity.getExternalFilesDir(null), "screenshots")
    }

    private var saveJob: Job? = null

    init {
        val button = ImageView(activity)
        button.setImageResource(android.R.drawable.ic_menu_camera)
        val buttonRef = Ref.ObjectRef<Any?>()
        buttonRef.element = button
        button.setOnClickListener {
            // An earlier save still running is cancelled so two saves never overlap.
            saveJob?.cancel()
            saveJob = activity.lifecycleScope.launch { saveWithFadeCoroutine(buttonRef, this@ScreenModel, activity) }
        }
        activity.rootView.addView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Draws [view] into a bitmap and saves it as a PNG (to Pictures or to [saveLocation]). */
    fun resolveAction(view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val name = "screenshot_" + System.currentTimeMillis()
        if (AppSettings.saveToPictures) {
            MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, name, null)
        } else {
            val dir = saveLocation.value
            dir.mkdirs()
            FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        bitmap.recycle()
    }
}
