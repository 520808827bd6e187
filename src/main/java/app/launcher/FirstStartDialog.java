/*
 * Shows the first-start terms screen over a tinted background and keeps the navigation bar hidden
 * from construction until onDestroy. The constructor inflates the views and puts the background
 * beneath the root, with both hidden at first. onGlobalLayout launches the Lottie animator, builds
 * the terms text with two link spans and wires the accept and decline buttons. acceptTerms needs
 * DialogState to already show acceptance, then applies a SetupTask through the ScreenHost. On
 * destroy with a live host, it stacks two more tinted layers and slides every layer down with
 * staggered delays.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import kotlin.text.StringsKt;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

public final class FirstStartDialog extends ActionContextBase implements View.OnSystemUiVisibilityChangeListener {

	public static final Companion Companion = new Companion();

	public final SetupParams setupParams;
	public final ScreenHost screenHost;
	public final DialogController controller;
	public final int layoutId;
	public final ViewGroup rootView;
	public final LottieAnimationView logoView;
	public final ProgressBar progressBar;
	public final View termsContainer;
	public final View backgroundView;
	public final TextView positiveButton;
	public final TextView negativeButton;
	public final TextView uspText;
	public final TextView legalText;
	public final HomeActivity activity;

	public FirstStartDialog(
		WidgetHost activity,
		DialogState state,
		ActionContextParams options,
		SetupParams setupParams,
		ScreenHost screenHost,
		DialogController controller
	) {
		super(activity, state, options);
		this.setupParams = setupParams;
		this.screenHost = screenHost;
		this.controller = controller;
		this.layoutId = R.layout.first_start_dialog;

		this.rootView = inflateRootView();
		this.logoView = rootView.findViewById(R.id.logo);
		this.progressBar = rootView.findViewById(R.id.progress_bar);
		this.termsContainer = rootView.findViewById(R.id.terms_container);
		// Inflated against the container for its layout params but not attached, so it can be
		// inserted at index 0 below, under every existing child.
		this.backgroundView = inflater.inflate(R.layout.first_start_background, container, false);
		this.positiveButton = rootView.findViewById(R.id.button_positive);
		this.negativeButton = rootView.findViewById(R.id.button_negative);
		this.uspText = rootView.findViewById(R.id.usp_text);
		this.legalText = rootView.findViewById(R.id.legal_text);
		// The WidgetHost passed in must be a HomeActivity; any other host makes construction fail
		// with ClassCastException.
		this.activity = (HomeActivity) activity;

		ViewCompat.setBackgroundTintList(backgroundView, ColorStateList.valueOf(ColorResolver.resolve(context, R.color.niagara_ocean)));
		// Fully transparent background and an INVISIBLE root, which still takes part in layout and
		// can be measured.
		backgroundView.setAlpha(0.0f);
		rootView.setVisibility(View.INVISIBLE);
		container.addView(backgroundView, 0);

		state.backgroundLiveData.observe(activity, new ObserverAdapter(3, new UrlOpenAction(this, 0)));

		// Hide the navigation bar while the dialog is shown
		HomeActivity homeActivity = this.activity;
		// Registered here and removed in onDestroy, so visibility changes drive the decline
		// button's fade for as long as the dialog lives.
		homeActivity.systemUiVisibilityListeners.add(this);
		homeActivity.navigationHidden = true;
		View decorView = homeActivity.getWindow().getDecorView();
		// OR-ing keeps the decor view's other flags; onDestroy masks out only this bit.
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		homeActivity.applySystemUiVisibility();
	}

	@Override
	public final int getLayoutId() {
		return layoutId;
	}

	/** While the host lives, the root slides away first: SlideOutListener kind 0 takes it out at the slide's end. */
	@Override
	protected final boolean removesContentOnDestroy() {
		return ((FragmentActivity) hostActivity).isDestroyed();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		HomeActivity activity = this.activity;
		activity.systemUiVisibilityListeners.remove(this);
		activity.navigationHidden = false;
		View decorView = activity.getWindow().getDecorView();
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		activity.applySystemUiVisibility();
		FragmentActivity context = (FragmentActivity) hostActivity;
		// When the host activity itself is being destroyed, only the navigation state is restored
		// and nothing is animated.
		if (!context.isDestroyed()) {
			// Leaving a live host without accepted terms is treated as a hard error.
			if (!((DialogState) state).termsAccepted) {
				throw new IllegalStateException("Tried to destroy first start dialog before accepting terms".toString());
			}

			LayoutInflater inflater = context.getLayoutInflater();
			ViewGroup container = this.container;
			View goodbyeView = inflater.inflate(R.layout.first_start_background, container, false);
			View legalBackgroundView = inflater.inflate(R.layout.first_start_background, container, false);
			FragmentActivity context2 = this.context;
			ViewCompat.setBackgroundTintList(goodbyeView, ColorStateList.valueOf(ColorResolver.resolve(context2, R.color.niagara_spring)));
			ViewCompat.setBackgroundTintList(legalBackgroundView, ColorStateList.valueOf(ColorResolver.resolve(context2, R.color.niagara_river)));

			// Both layers are inserted at index 0, so goodbyeView ends up at the bottom,
			// legalBackgroundView above it, then the original background.
			container.addView(legalBackgroundView, 0);
			container.addView(goodbyeView, 0);

			// Root and background start at once, legalBackgroundView after 100 ms and goodbyeView
			// after 200 ms, so the last slide ends at 1700 ms and each lower layer shows briefly
			// as the one above moves off.
			Animation rootAnimation = createSlideAnimation(0);
			Animation backgroundAnimation = createSlideAnimation(0);
			Animation goodbyeBackgroundAnimation = createSlideAnimation(100);
			Animation logoAnimation = createSlideAnimation(200);

			rootView.startAnimation(rootAnimation);
			this.backgroundView.startAnimation(backgroundAnimation);
			legalBackgroundView.startAnimation(goodbyeBackgroundAnimation);
			goodbyeView.startAnimation(logoAnimation);

			rootAnimation.setAnimationListener(new SlideOutListener(0, this));
			backgroundAnimation.setAnimationListener(new SlideOutListener(1, this));
			goodbyeBackgroundAnimation.setAnimationListener(new ViewSlideOutListener(this, 0, legalBackgroundView));
			logoAnimation.setAnimationListener(new ViewSlideOutListener(this, 1, goodbyeView));
		}
	}

	public final void acceptTerms() {
		DialogState state = (DialogState) this.state;
		// Proceeds only when DialogState already records acceptance; otherwise it throws
		// IllegalStateException.
		if (!state.termsAccepted) {
			throw new IllegalStateException("Check failed.".toString());
		} else {
			SessionConfig config = setupParams.config;
			WallpaperStore store = setupParams.store;
			SuspendingAction suspendingAction = setupParams.action;
			SetupTask task = new SetupTask(state, suspendingAction, config, store);
			screenHost.applyScreen(task);
			// Posted to the container's handler, so DeferredAction runs on a later looper pass,
			// after applyScreen has returned.
			container.getHandler().post(new DeferredAction(12, this));
		}
	}

	@Override
	public final void onGlobalLayout() {
		super.onGlobalLayout();
		ViewGroup rootViewCtx = rootView;
		Context context = this.context;

		LottieSequenceAnimator animKt = new LottieSequenceAnimator(this, null);
		CoroutineUtils.launch(scope, null, animKt, 3);

		// This is the same view as the legalText field, looked up again from the root.
		TextView termsTextView = rootViewCtx.findViewById(R.id.legal_text);

		BooleanValue onTermsClicked = new BooleanValue();
		LinkSpan privacySpan = new LinkSpan(
			new UrlOpenAction(this, 1)
		);
		LinkSpan tosSpan = new LinkSpan(
			new UrlOpenAction(this, 2)
		);

		String privacyPolicyLink = context.getString(R.string.terms_privacy_policy);
		String tosLink = context.getString(R.string.terms_terms_of_service);
		// The formatted terms_text must contain both link strings, because indexOf returns -1 for
		// a missing one and setSpan rejects that. Example: in "By tapping Accept you agree to the
		// Privacy Policy and Terms", the privacy link starts at 35, so its span covers 35 to 49.
		String privacyPolicyTextStr = context.getString(R.string.terms_text, context.getString(R.string.terms_positive), privacyPolicyLink, tosLink);
		int tosSpanIdx = StringsKt.indexOf(privacyPolicyTextStr, tosLink, 0, false);
		int privacySpanIdx = StringsKt.indexOf(privacyPolicyTextStr, privacyPolicyLink, 0, false);
		SpannableStringBuilder spannedStr = new SpannableStringBuilder(privacyPolicyTextStr);
		// Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins the
		// span, and text inserted at its end does not.
		spannedStr.setSpan(privacySpan, privacySpanIdx, privacyPolicyLink.length() + privacySpanIdx, 17);
		spannedStr.setSpan(tosSpan, tosSpanIdx, tosLink.length() + tosSpanIdx, 17);
		// Without a LinkMovementMethod the TextView does not route taps to clickable spans.
		termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
		termsTextView.setText(spannedStr, TextView.BufferType.SPANNABLE);

		ClickHandler positiveClickHandler = new ClickHandler(onTermsClicked, 4, this);
		positiveButton.setOnClickListener(positiveClickHandler);

		DeclineClickHandler negativeClickHandler = new DeclineClickHandler(2, this);
		negativeButton.setOnClickListener(negativeClickHandler);
	}

	@Override
	public final void onSystemUiVisibilityChange(int visibility) {
		// True only when the fullscreen bit is set. Example: visibility 0x4 fades the decline
		// button out over 250 ms, and 0 fades it back in over 300 ms.
		boolean isFullscreenMode = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;

		if (!isFullscreenMode) {
			negativeButton.animate().alpha(1.0f)
				.setInterpolator(FadeInterpolators.fadeIn)
				.setDuration(300);
		} else {
			negativeButton.animate().alpha(0.0f)
				.setInterpolator(FadeInterpolators.fadeOut)
				.setDuration(250);
		}
	}

	/**
	 * Slides a view straight down by the container's height, read at call time, over 1500 ms after
	 * a delay of offset milliseconds; a container with height 0 gives no movement.
	 */
	public final TranslateAnimation createSlideAnimation(int offset) {
		float height = (float) container.getHeight();
		TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);
		anim.setInterpolator(FadeInterpolators.fadeOut);
		anim.setDuration(1500L);
		anim.setStartOffset(offset);
		return anim;
	}
}
