/*
 * Static wrappers around single Android framework and java.util calls: HTML parsing, spliterator
 * creation, notification builder settings and LocaleList construction. Each method forwards its
 * arguments to one platform call and adds no logic of its own.
 */
package app.launcher;

import android.app.Notification;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Collection;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat3 {

    /**
     * Takes flags first and html second, the reverse of the order Html.fromHtml expects.
     */
    public static Spanned fromHtml(int flags, String html) {
        return Html.fromHtml(html, flags);
    }

    public static Spliterator spliteratorOf(Collection coll) {
        return Spliterators.spliterator(coll, 1296);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void noOp(){}

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        // Passing null removes any remote input history from the builder.
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static LocaleList localeListOf(Locale[] locales){
        return new LocaleList(locales);
    }
}
