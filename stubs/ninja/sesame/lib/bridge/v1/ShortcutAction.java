package ninja.sesame.lib.bridge.v1;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Sesame's bridge library class (ninja.sesame.lib.bridge.v1, not available to the
 * build): one action of a Sesame shortcut, the intent that runs it.
 */
public class ShortcutAction implements Parcelable {
    public Intent intent;

    public ShortcutAction(Intent intent) {
        this.intent = intent;
    }

    public ShortcutAction(Parcel source) {
        this(source, ShortcutAction.class.getClassLoader());
    }

    public ShortcutAction(Parcel source, ClassLoader loader) {
        this.intent = source.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
