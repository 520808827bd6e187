package app.launcher;

import java.util.Collections;
import kotlinx.coroutines.flow.StateFlowKt;
import launcher.PackageInfoBase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The activity-facing app repository: the home screen's items and widgets as flows, whether the
 * icon-pack grid is on, the toolbar requests, and the listeners told when home items change.
 */
public class AppRepositoryImpl implements AppRepository {
    public final ArrayList<HsiListListener> listeners = new ArrayList<>();
    public final MutableStateFlow<List<IconPackInfo>> homeItems;
    public final MutableStateFlow<List<WidgetRow>> widgets;
    public final MutableStateFlow<Boolean> iconPackGridEnabled;
    public final MutableSharedFlow<Object> requestFlow;
    // The items assigned to the fab's tap and swipe (first one runs; empty until assigned).
    public final MutableStateFlow<List<PackageInfoBase>> fabTapItems = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public final MutableStateFlow<List<PackageInfoBase>> fabSwipeItems = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public AppRepositoryImpl(MutableStateFlow<List<IconPackInfo>> homeItems, MutableStateFlow<List<WidgetRow>> widgets,
            MutableStateFlow<Boolean> iconPackGridEnabled, MutableSharedFlow<Object> requestFlow) {
        this.homeItems = homeItems;
        this.widgets = widgets;
        this.iconPackGridEnabled = iconPackGridEnabled;
        this.requestFlow = requestFlow;
    }
}
