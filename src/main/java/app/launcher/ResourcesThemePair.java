/*
 * Value pair of Resources and a Theme; equality requires the exact class, equal resources and
 * theme values judged equal by ObjectUtils.valuesEqual.
 */
package app.launcher;

import android.content.res.Resources;

public final class ResourcesThemePair {
    public final Resources resources;
    public final Resources.Theme theme;


    public ResourcesThemePair(Resources resources, Resources.Theme theme) {
        super();
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null) {
            // A subclass instance or a resources mismatch takes an empty branch and falls through
            // to return false.
            if(ResourcesThemePair.class != other.getClass()) {
            }
            else if(!this.resources.equals(((ResourcesThemePair)other).resources)) {
            }
            else {
                return ObjectUtils.valuesEqual(this.theme, ((ResourcesThemePair)other).theme);
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes both fields together through ObjectUtils.hashOf, keeping equal pairs on equal
        // hashes.
        return ObjectUtils.hashOf(this.resources, this.theme);
    }
}
