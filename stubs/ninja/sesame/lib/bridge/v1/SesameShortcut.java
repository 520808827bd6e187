package ninja.sesame.lib.bridge.v1;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Sesame's bridge library class (ninja.sesame.lib.bridge.v1, not available to the
 * build): a shortcut Sesame offers (id, type such as "suggestion"/"quickSearch"/"appComponent",
 * target package/component, label, icon URI, and its actions), parcelled field by field.
 */
public class SesameShortcut implements Parcelable {
    public String id;
    public String type;
    public String packageName;
    public String componentName;
    public String plainLabel;
    public Uri iconUri;
    public List<ShortcutAction> actions = new ArrayList<>();

    public SesameShortcut() {
    }

    public SesameShortcut(Parcel source) {
        this(source, SesameShortcut.class.getClassLoader());
    }

    public SesameShortcut(Parcel source, ClassLoader loader) {
        this.id = source.readString();
        this.type = source.readString();
        this.packageName = source.readString();
        this.componentName = source.readString();
        this.plainLabel = source.readString();
        this.iconUri = source.readParcelable(loader);
        source.readList(this.actions, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.packageName);
        dest.writeString(this.componentName);
        dest.writeString(this.plainLabel);
        dest.writeParcelable(this.iconUri, flags);
        dest.writeList(this.actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
