/*
 * Packs several unrelated two-argument callbacks into one Function2. The kind, fixed at
 * construction, picks the behaviour, and target and argument carry the values that behaviour
 * captured. invoke sends kinds 0 and 1 to dispatchClick, kinds 2, 3 and 6 to bindView, kind 4 to
 * an icon dialog and kind 5 to an update-click coroutine. Every other kind opens a wallpaper
 * preview with a Coil image load and a zoom animation. Each cast follows kind, so a kind paired
 * with the wrong captured values throws ClassCastException.
 */
package app.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import coil.ImageLoader;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.transition.CrossfadeTransition;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import launcher.IconLoader;
import launcher.PackageInfoBase;

public final class WallpaperPreviewTask extends Lambda implements Function2 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * The captured receiver, such as the icon pack, font manager, icon loader, update manager or
     * wallpaper adapter, depending on kind.
     */
    public final Object target;
    /**
     * The second captured value, such as an icon drawable, screen host, update info or the tapped
     * tile's view holder.
     */
    public final Object argument;

    public WallpaperPreviewTask(Object obj, int i, Object obj2) {
        super(2);
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Kinds 2 and 3 fill a list row with a label and a drawable. Any other kind, which is 6 when
     * called from invoke, sets up the header text in the font manager's typeface.
     */
    public final void bindView(DialogSheetBase actionContext, View view) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                ((TextView) view.findViewById(R.id.content_text_view)).setText(((IconPackInfo) obj2).getLabel());
                imageView.setImageDrawable((Drawable) obj);
                return;
            case 3:
                AppCompatImageView imageView2 = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                ((TextView) view.findViewById(R.id.content_text_view)).setText(((PackageInfoBase) obj2).getLabel());
                imageView2.setImageDrawable((Drawable) obj);
                return;
            default:
                TextView textView = (TextView) view.findViewById(R.id.header_text_view);
                Interpolator fadeCurve = FadeInterpolators.DEFAULT;
                textView.setTypeface(((FontManager) obj2).getTypeface());
                // The header starts fully transparent, and HeaderFadeInJob is launched in the
                // sheet's scope with the view, the default fade curve and the font settings
                // controller.
                textView.setAlpha(0.0f);
                StringUtils.launch(actionContext.scopeOwner, null, new HeaderFadeInJob(actionContext, textView, fadeCurve, (FontSettingsController) obj, null), 3);
                return;
        }
    }

    /**
     * Runs the behaviour chosen by kind on the two call arguments, whose types also depend on
     * kind, and returns Unit in every case.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.kind;
        ImageView imageView = null;
        Object obj3 = this.argument;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                dispatchClick((View) obj, (ActionRequest) obj2);
                return unitResult;
            case 1:
                dispatchClick((View) obj, (ActionRequest) obj2);
                return unitResult;
            case 2:
                bindView((DialogSheetBase) obj, (View) obj2);
                return unitResult;
            case 3:
                bindView((DialogSheetBase) obj, (View) obj2);
                return unitResult;
            case 4:
                View view = (View) obj;
                ((Boolean) obj2).booleanValue();
                ((IconLoader) obj4).showDialog((ScreenHost) obj3);
                return unitResult;
            case 5:
                CardBuilder.Card item = (CardBuilder.Card) obj;
                View view2 = (View) obj2;
                AppUpdateManager updateManager = (AppUpdateManager) obj4;
                // Starts the update-click work as a coroutine in the manager's scope, passing the
                // update info and the tapped card.
                StringUtils.launch(updateManager.scope, null, new UpdateClickJob(updateManager, (AppUpdateInfo) obj3, item, null), 3);
                return unitResult;
            case 6:
                bindView((DialogSheetBase) obj, (View) obj2);
                return unitResult;
            default:
                // Opens the tapped wallpaper. It records the tile's image view and wallpaper info
                // on the activity, stops the list scroll, enables the back callback, loads the
                // full image and zooms the expanded view out from the thumbnail.
                WallpaperTileItem tileItem = (WallpaperTileItem) obj2;
                WallpaperAdapter tileCallbacks = (WallpaperAdapter) obj4;
                WallpaperCollectionActivity wallpaperCollectionActivity = tileCallbacks.activity;
                ImageView thumbnailView = wallpaperCollectionActivity.thumbnailView = ((WallpaperAdapter.Holder) obj3).imageView;
                WallpaperInfo wallpaperInfo = tileItem.info;
                wallpaperCollectionActivity.wallpaperInfo = wallpaperInfo;
                RecyclerView recyclerView = wallpaperCollectionActivity.recyclerView;
                if (recyclerView == null) {
                    recyclerView = null;
                }
                // Stops any fling before the thumbnail's position is read below for the zoom
                // bounds.
                recyclerView.stopScroll();
                OnBackPressedCallback backHandler = wallpaperCollectionActivity.backPressedCallback;
                (backHandler != null ? backHandler : null).setEnabled(true);
                ImageView imageView2 = wallpaperCollectionActivity.expandedWallpaperView;
                if (imageView2 == null) {
                    imageView2 = null;
                }
                String str = wallpaperInfo.path;
                // The full image URL is the wallpaper path under the collection's server (its setting, as the tiles').
                final String url = ApiRequestKt.wallpaperUrl(WallpaperAdapter.DEFAULT_ROOT, str);
                final ImageLoader imageLoader = NetworkKt.imageLoader(imageView2.getContext());
                final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView2.getContext());
                requestBuilder.data(url);
                // target() also drops the builder's resolved lifecycle, size resolver and scale.
                requestBuilder.target(new ImageViewTarget(imageView2));
                // Crossfades over 100 ms from the placeholder to the loaded image.
                requestBuilder.transitionFactory(new CrossfadeTransition.Factory(100));
                String str2 = wallpaperInfo.previewPath;
                // The placeholder is looked up in the memory cache under the preview path, so a
                // thumbnail already cached there shows until the full image arrives. The full path
                // keys both the memory and disk caches, and a null path gives no key.
                requestBuilder.placeholderMemoryCacheKey(str2 != null ? new MemoryCache.Key(str2, MapsKt.emptyMap()) : null);
                requestBuilder.memoryCacheKey(str != null ? new MemoryCache.Key(str, MapsKt.emptyMap()) : null);
                requestBuilder.diskCacheKey(str);
                imageLoader.enqueue(requestBuilder.build());
                ImageView imageView3 = wallpaperCollectionActivity.expandedWallpaperView;
                if (imageView3 != null) {
                    imageView = imageView3;
                }
                // Grow the expanded view from the tapped thumbnail's bounds to its own.
                WallpaperButtonsUpdater endAction = new WallpaperButtonsUpdater(wallpaperCollectionActivity, 0);
                // Returns the start rectangle, the end rectangle and the starting scale, in that
                // order.
                Triple bounds = WallpaperZoomKt.calculateZoomBounds(thumbnailView, imageView);
                RectF startRect = (RectF) bounds.getFirst();
                RectF endRect = (RectF) bounds.getSecond();
                float startScale = ((Number) bounds.getThird()).floatValue();
                // With a top-left pivot, scaling grows from the same corner that the X and Y
                // animators move from startRect to endRect, so the corner tracks those rectangles
                // exactly.
                imageView.setPivotX(0.0f);
                imageView.setPivotY(0.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(imageView, View.X, startRect.left, endRect.left));
                builder.with(ObjectAnimator.ofFloat(imageView, View.Y, startRect.top, endRect.top));
                builder.with(ObjectAnimator.ofFloat(imageView, View.SCALE_X, startScale, 1.0f));
                builder.with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, startScale, 1.0f));
                // WallpaperButtonsUpdater for this activity is attached through
                // AnimatorEndListener to the 200 ms decelerating zoom.
                animatorSet.addListener(new AnimatorEndListener(4, endAction));
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.setDuration(200L);
                animatorSet.start();
                imageView.setVisibility(View.VISIBLE);
                return unitResult;
        }
    }

    /**
     * Passes the request, the captured entry and the view to the host's handleClick. Kind 0 treats
     * the captured value as an AppEntry, and any other kind, which is 1 from invoke, treats it as
     * a ShortcutEntry.
     */
    public final void dispatchClick(View view, ActionRequest action) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((ViewHostScope) obj2).host.handleClick(action, (AppEntry) obj, view);
                return;
            default:
                ((ViewHostScope) obj2).host.handleClick(action, (ShortcutEntry) obj, view);
                return;
        }
    }
}
