/*
 * Stand-in for Firebase's ComponentRegistrar (com.google.firebase.components), which isn't in the
 * build: a library's registrar that lists the components it contributes.
 */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
