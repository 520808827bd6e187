package app.launcher;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * The app's copy of Lottie's package-private PathContent: a content that yields a path, which
 * fills and strokes placed after it gather and draw.
 */
public interface PathProvider extends Content {
  Path getPath();
}
