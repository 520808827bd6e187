/*
 * Static one-line helpers, each forwarding a single call to an Android or Java API: the first
 * locale of a LocaleList, a drag-and-drop permission request, a system pointer icon, a LocaleList
 * equality test, a wallpaper id, repeatable MarkerAnnotation lookup and a zero-based int range.
 */
package app.launcher;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;

import java.lang.annotation.Annotation;
import java.util.Locale;
import java.util.stream.IntStream;

public abstract class AndroidUtils {
   public static Locale getFirstLocale(LocaleList list) {
      return list.get(0);
   }

   public static void requestDragAndDropPermissions(Activity activity, DragEvent event) {
      activity.requestDragAndDropPermissions(event);
   }

   public static PointerIcon getHandPointerIcon(Context context) {
      return PointerIcon.getSystemIcon(context, 1002);
   }

   public static boolean localesEqual(Object other, LocaleList list) {
      // Equality is decided by LocaleList.equals, so other may be any object; a non-LocaleList
      // gives false.
      return list.equals(other);
   }

   public static int getWallpaperId(WallpaperManager manager) {
      return manager.getWallpaperId(1);
   }

   public static Annotation[] getMarkerAnnotations(Class type) {
      // Also finds MarkerAnnotation values held inside a repeatable container, and returns an
      // empty array when there are none.
      return type.getAnnotationsByType(MarkerAnnotation.class);
   }

   public static IntStream range(int count) {
      // Half-open range: count 3 yields 0, 1, 2, and a zero or negative count yields an empty
      // stream.
      return IntStream.range(0, count);
   }
}
