package app.launcher;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * An overlay shown over a host activity's view (the first-start dialog, the action popup): its
 * content, the layout getLayoutId names, is inflated into the host's view by inflateRootView and
 * laid out there; cancel tears it down (ContextHolder2 cancels the one it keeps as destroyable when
 * it is destroyed). Work runs in the host's lifecycle scope.
 */
public abstract class ActionContextBase implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetHost hostActivity;
    public final Object state;
    /** The state the overlay shows (the action popup's PagingPresenter): the same as state. */
    public final Object presenter;
    public final ActionContextParams params;
    public final FragmentActivity context;
    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final CoroutineScope scope;
    public ViewGroup contentView;
    /** The room the overlay has in the host's view (its size, the system bars' insets, the density). */
    public final InsetsState insets;

    public ActionContextBase(WidgetHost hostActivity, Object state, ActionContextParams params) {
        this.hostActivity = hostActivity;
        this.state = state;
        this.presenter = state;
        this.params = params;
        this.context = (FragmentActivity) hostActivity;
        this.inflater = this.context.getLayoutInflater();
        this.container = hostActivity.getHostView();
        this.scope = LifecycleOwnerKt.getLifecycleScope(hostActivity);
        this.insets = new WindowInsetsInfo(this.container);
        this.hostLayoutListener = (v, l, t, r, b, ol, ot, orr, ob) -> {
            ((WindowInsetsInfo) this.insets).measure(this.container);
            onRegister(this.insets);
            onDetach();
        };
        this.container.addOnLayoutChangeListener(this.hostLayoutListener);
    }

    /** The host's view laid out again: the room is measured anew and the overlay told. */
    private final android.view.View.OnLayoutChangeListener hostLayoutListener;


    /** The activity the overlay is shown in. */
    public final WidgetHost getHost() {
        return this.hostActivity;
    }

    /** Fits the overlay to the room [state] gives; the host's view calls it again when its size changes. */
    public void onRegister(InsetsState state) {
    }

    /** Told when the host's view was laid out again (its size or insets changed). */
    public void onDetach() {
    }

    public abstract int getLayoutId();

    /** Inflates the overlay's layout into the host's view and listens for its layouts. */
    public ViewGroup inflateRootView() {
        ViewGroup root = (ViewGroup) this.inflater.inflate(getLayoutId(), this.container, false);
        this.container.addView(root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.contentView = root;
        return root;
    }

    /**
     * The overlay's first layout (the one subclasses start with): it listens no more, and keeps above the host's views
     * (home's round button has its elevation by then), drawn over them and its taps its own.
     */
    @Override
    public void onGlobalLayout() {
        ViewGroup root = this.contentView;
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (int i = 0; i < this.container.getChildCount(); i++) {
            if (this.container.getChildAt(i) != root) {
                root.setZ(Math.max(root.getZ(), this.container.getChildAt(i).getZ() + 1f));
            }
        }
    }

    /** Tears the overlay down. */
    public void cancel() {
        onDestroy();
    }

    /** Ends the overlay's onboarding (AlphabetOnboardingDialog runs it after its fade-out): the overlay is torn down, and the state that showed it dismissed. */
    public void startAlphabetAnimation() {
        cancel();
        // The dialog manager's state that showed the overlay goes with it.
        if (this.state instanceof SearchDialogState && ((SearchDialogState) this.state).dialogManager != null) {
            DialogController.dismissDialog(((SearchDialogState) this.state).dialogManager, (SearchDialogState) this.state, false, null, 4);
        }
    }

    /** Whether onDestroy takes the content out at once (an overlay that plays an exit takes it out at the exit's end). */
    protected boolean removesContentOnDestroy() {
        return true;
    }

    /** Takes the overlay's content out of the host's view. */
    public void onDestroy() {
        this.container.removeOnLayoutChangeListener(this.hostLayoutListener);
        ViewGroup root = this.contentView;
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (removesContentOnDestroy()) {
                this.container.removeView(root);
            }
            this.contentView = null;
        }
    }

    /** Rebuilds the overlay once the current frame is done: its content is taken out and inflated again. */
    public void scheduleRetry() {
        this.container.post(() -> {
            onDestroy();
            inflateRootView();
            this.container.addOnLayoutChangeListener(this.hostLayoutListener);
        });
    }
}
