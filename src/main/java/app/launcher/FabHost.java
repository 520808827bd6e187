package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * What shows the floating action button whose icon FabIconBinder keeps (HomeScreenViewModel.fabIcon names it).
 */
public interface FabHost {
    FloatingActionButton getFab();
}
