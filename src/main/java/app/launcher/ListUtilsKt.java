/*
 * Static helpers for arrays: lookup by equality, first element, null filtering, int membership,
 * list conversion and joining into a string. They also build a file path for an image cache
 * directory. contains builds on indexOf, and joinToString takes a bitmask that selects defaults
 * for its optional arguments.
 */
package app.launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import app.EmptyLists;

import kotlin.jvm.functions.Function1;

public abstract class ListUtilsKt extends SchemaDatabase {
    public static final int indexOf(Object[] objArr, Object obj) {
        // A null target matches null elements by reference; any other target is compared with
        // StringUtils.areEqual. The first matching index is returned, or -1 when nothing matches
        // or the array is empty.
        if (obj == null) {
            int index = 0;
            while (index < objArr.length) {
                if (objArr[index] == null) {
                    return index;
                }
                index++;
            }
        } else {
            int index = 0;
            while (index < objArr.length) {
                if (StringUtils.areEqual(obj, objArr[index])) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    public static final Object first(Object[] objArr) {
        // An empty array throws NoSuchElementException instead of returning null.
        if (objArr.length != 0) {
            return objArr[0];
        }
        throw new NoSuchElementException("Array is empty.");
    }

    public static final ArrayList nonNullList(Object... objArr) {
        // Order and duplicates are kept and only nulls are dropped; with no arguments the result
        // is a new empty list.
        ArrayList arrayList = new ArrayList();
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final boolean containsInt(int[] iArr, int i) {
        boolean found;
        int length = iArr.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                // Exhausting the loop sets index to -1, so found is false. For example, [4, 7]
                // searched for 7 stops at index 1 and gives true.
                index = -1;
                break;
            } else if (i == iArr[index]) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            found = true;
        } else {
            found = false;
        }
        return found;
    }

    public static final File imageCacheFile(File file) {
        // The name has no separator and no trailing ':', so the root checks below end with
        // rootLength 0 and the result is always this name joined onto file.
        File cacheDir = new File("image_cache");
        String path = cacheDir.getPath();
        // Length of the root part of the path; zero when the path is relative
        int separatorIndex = StringIndexUtils.indexOfChar(path, File.separatorChar, 0, false, 4);
        int rootLength;
        // A leading double separator is a UNC-style root such as "//server/share/" and counts
        // through the separator after the share name; a single leading separator gives a root
        // length of 1.
        if (separatorIndex == 0) {
            if (path.length() > 1 && path.charAt(1) == File.separatorChar) {
                int nameIndex = StringIndexUtils.indexOfChar(path, File.separatorChar, 2, false, 4);
                if (nameIndex >= 0) {
                    separatorIndex = StringIndexUtils.indexOfChar(path, File.separatorChar, nameIndex + 1, false, 4);
                    if (separatorIndex >= 0) {
                        rootLength = separatorIndex + 1;
                    } else {
                        rootLength = path.length();
                    }
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else if (separatorIndex > 0 && path.charAt(separatorIndex - 1) == ':') {
            rootLength = separatorIndex + 1;
        } else if (separatorIndex == -1 && path.length() > 0
                && SchemaDatabase.charEquals(path.charAt(StringIndexUtils.lastIndex(path)), ':', false)) {
            rootLength = path.length();
        } else {
            rootLength = 0;
        }
        // A rooted path is returned as it is, ignoring file.
        if (rootLength > 0) {
            return cacheDir;
        }
        String base = file.toString();
        // The separator is added only when base does not already end with one. For example,
        // "/data/app" gives "/data/app/image_cache", while "/data/" falls through to plain
        // concatenation and gives "/data/image_cache".
        if (base.length() != 0
                && !SchemaDatabase.charEquals(base.charAt(StringIndexUtils.lastIndex(base)), File.separatorChar, false)) {
            StringBuilder builder = AudioStreamMapper.newBuilder(base);
            builder.append(File.separatorChar);
            builder.append(cacheDir);
            return new File(builder.toString());
        }
        // An empty base also lands here, giving the bare relative "image_cache".
        return new File(base + cacheDir);
    }

    /**
     * An empty array gives EmptyLists.empty and one element gives an immutable singleton list.
     * Larger arrays are copied into a new ArrayList.
     */
    public static final List asList(Object[] objArr) {
        boolean single;
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                single = false;
            } else {
                single = true;
            }
            if (single) {
                return Collections.singletonList(objArr[0]);
            }
            ArrayList arrayList = new ArrayList(new ArrayCollection(objArr, false));
            return arrayList;
        }
        return EmptyLists.empty;
    }

    // Each set bit of i selects the default value of one optional argument
    public static String joinToString(Object[] objArr, String str, Function1 transform, int i) {
        CharSequence separator;
        CharSequence prefix;
        CharSequence postfix;
        CharSequence truncated;
        int limit;
        // Bit 1 makes the separator ", ", bits 2 and 4 make prefix and postfix "", bit 8 makes
        // limit -1 (no limit), bit 16 makes the truncation text "..." and bit 32 drops the
        // transform. For example, with i = 63 the array ["a", "b"] gives "a, b".
        if ((i & 1) != 0) {
            separator = ", ";
        } else {
            separator = str;
        }
        if ((i & 2) != 0) {
            prefix = "";
        } else {
            prefix = null;
        }
        if ((i & 4) != 0) {
            postfix = "";
        } else {
            postfix = null;
        }
        if ((i & 8) != 0) {
            limit = -1;
        } else {
            limit = 0;
        }
        if ((i & 16) != 0) {
            truncated = "...";
        } else {
            truncated = null;
        }
        if ((i & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int count = 0;
        for (Object obj : objArr) {
            count++;
            // The separator is written before the limit check, so truncated output has the
            // separator directly before the truncation text.
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            if (limit >= 0 && count > limit) {
                break;
            }
            StringUtils.appendElement(sb, obj, transform);
        }
        // count can exceed limit only when the loop broke early, so the truncation text is added
        // only for cut-off output.
        if (limit >= 0 && count > limit) {
            sb.append((CharSequence) truncated);
        }
        sb.append((CharSequence) postfix);
        return sb.toString();
    }

    public static final boolean contains(Object[] objArr, Object obj) {
        // Uses the same equality rules as indexOf, including matching a null target against null
        // elements.
        if (indexOf(objArr, obj) >= 0) {
            return true;
        }
        return false;
    }
}
