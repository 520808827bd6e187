/*
 * Declares a single hook returning the component list for a registrar.
 */
package app.launcher;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider
{
  List getComponents(ComponentRegistrar componentRegistrar);
}
