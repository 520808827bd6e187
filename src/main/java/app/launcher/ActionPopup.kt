/*
 * Shows a popup panel of feed entries anchored at the presenter's position, with a quick reply
 * field and an optional widget resize slider. The constructor wires click, layout, drag, dots and
 * LiveData listeners and fills the list from the presenter's adapter. cancel removes those
 * registrations and runs a shrink-and-fade exit before calling the base class. Layout changes go
 * through updatePosition, which keeps the panel between the inset margins and the options sheet
 * and starts the reveal once, on first attach. setReplyTarget drives the reply field: text typed
 * there is parked in state2.popupWidget while no target is set, restored when one returns, and
 * dropped by sendReply.
 */
package app.launcher

import android.app.PendingIntent
import android.app.RemoteInput
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.ui.HomeActivity

import com.google.android.material.color.MaterialColors
import com.google.android.material.slider.Slider

import kotlin.math.max
import kotlin.math.min

/**
 * The instance is itself the drag, layout-change, text and dots listener, so init registers it
 * with several sources and cancel has to remove it from each.
 */
class ActionPopup(
    widgetHost: WidgetHost,
    pagingPresenter: PagingPresenter,
    val state2: PopupWidgetController,
    val items: FeedStore,
    contextParams: ActionContextParams,
    val owner2: DialogManager,
    val analytics: Analytics,
    val dotsBinding: Tagged,
    val replyTextObserver: AppWidgetManager,
    swipeHandler: NotificationDotsController
) : ActionContextBase(widgetHost, pagingPresenter, contextParams), DragStateListener, View.OnLayoutChangeListener, TextWatcher, DotsListener {
    /**
     * Casting the host to HomeActivity throws for any other host type; every view the popup uses
     * comes from that activity's binding.
     */
    val binding = (widgetHost as HomeActivity).binding
    val rootView = binding.popupRoot
    val panel = binding.popupPanel

    val dragLayout = binding.popupDragLayout
    val recyclerView = binding.popupRecyclerView
    /**
     * requireViewById throws if the id is absent under the popup root, so these layout ids are
     * required.
     */
    val headerTextView = rootView.requireViewById<TextView>(R.id.header_text_view)
    val clearAllView = rootView.requireViewById<View>(R.id.clear_all_view)
    val dismissView = rootView.requireViewById<DialogDismissView>(R.id.dismiss_view)
    val replyGroup = rootView.requireViewById<View>(R.id.reply_group)
    val sendButton = rootView.requireViewById<View>(R.id.reply_send_button)
    val sendButtonIcon = rootView.requireViewById<AppCompatImageView>(R.id.reply_send_button_icon)
    val replyEditText = binding.replyEditText

    /**
     * The two observers differ only by their integer tag; init attaches this one to loadingState
     * and the next one to errorState.
     */
    val sendEnabledObserver = PopupObserver(this, 0)
    val replyTextObserverLocal = PopupObserver(this, 1)

    /**
     * Set only when the resize layout is visible and the widget has ids; cancel clears its
     * listeners only if it is non-null.
     */
    var resizeSlider: Slider? = null
    val swipeHelper: SwipeHelper

    init {
        binding.popupOpen = true

        // Applies the current insets before anything is laid out, so the panel's maximum height is
        // bounded from the start.
        onRegister(insets)

        // Position panel on the side of the anchor point
        val rootWidth = rootView.width
        val headerView = headerTextView
        // An anchor at or left of the middle pins the panel to the start edge; for example, with a
        // root 1080 wide, x 540 gives START and x 541 gives END.
        val isLeft = pagingPresenter.position.x <= (rootWidth / 2)
        val params = panel.layoutParams as FrameLayout.LayoutParams
        panel.layoutParams = params.apply {
            gravity = (if (isLeft) Gravity.START else Gravity.END) or Gravity.TOP
        }

        dragLayout.listeners.add(this)
        panel.addOnLayoutChangeListener(this)
        (dotsBinding as NotificationDotsController).dotsListeners.add(this)

        // The clear-all row is handled by the presenter; the reply send button, the dismiss view
        // and the resize done button share PopupClickListener under tags 0, 1 and 2.
        clearAllView.setOnClickListener(PresenterClickListener(3, pagingPresenter))

        sendButton.setOnClickListener(PopupClickListener(this, 0))

        dismissView.setOnClickListener(PopupClickListener(this, 1))

        pagingPresenter.errorState.observeForever(ObserverAdapter(4, replyTextObserverLocal))
        pagingPresenter.loadingState.observeForever(ObserverAdapter(4, sendEnabledObserver))

        // Apply resize panel visibility and setup slider
        val resizeVisible = pagingPresenter.showResize
        // An already inflated resize layout is reused and only toggled; otherwise the stub is
        // inflated only when resize is requested, and the layout stays null when it is not.
        val resizeLayout: ViewGroup? = rootView.findViewById<ViewGroup>(R.id.action_widget_resize_layout)?.apply {
            visibility = if (resizeVisible) View.VISIBLE else View.GONE
        } ?: if (resizeVisible) {
            rootView.requireViewById<ViewStub>(R.id.action_widget_resize_stub).inflate() as ViewGroup
        } else null

        val appWidgetId = pagingPresenter.widgetInfo.appWidgetIds
        // The slider is set up only when the layout is shown and the widget info has at least one
        // id.
        if (resizeLayout != null && resizeLayout.visibility == View.VISIBLE && appWidgetId.isNotEmpty()) {
            val slider = resizeLayout.requireViewById<Slider>(R.id.action_widget_resize_slider)
            resizeSlider = slider
            val doneButton = resizeLayout.requireViewById<View>(R.id.action_widget_resize_done_button)

            // Setup slider
            val widgetDimensions = WidgetResizeState.load(replyTextObserver, appWidgetId) ?: error("Failed to load widget resize dimensions")
            // Missing dimensions throw through error above, so a shown resize layout depends on
            // loadable state; the slider spans the spec's min to max height and starts at the
            // current height.
            val minHeight = widgetDimensions.spec.sizeRange.min
            val maxHeight = widgetDimensions.spec.sizeRange.max
            slider.valueFrom = minHeight.toFloat()
            slider.valueTo = maxHeight.toFloat()
            slider.value = widgetDimensions.current.toFloat()
            slider.addOnChangeListener(ResizeSliderListener(this, appWidgetId))

            doneButton.setOnClickListener(PopupClickListener(this, 2))
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        // Lay out the list while the root is visible, then hide the root until the entrance animation
        rootView.visibility = View.VISIBLE
        recyclerView.requestLayout()
        rootView.visibility = View.INVISIBLE

        val adapter = pagingPresenter.adapter
        recyclerView.adapter = adapter

        // The header is a space carrying the header icon span, a thin space, then the source
        // label.
        headerView.text = SpannableStringBuilder().apply {
            append(" ", binding.headerIconSpan, 0)
            append('\u2009')
            append(pagingPresenter.source.label)
        }
        // Long-press rename is offered only for sources that allow it; cancel later disables it.
        if (pagingPresenter.source.canRename()) {
            headerView.setOnLongClickListener(HeaderLongClickListener(this, 1, pagingPresenter.source))
        }

        swipeHelper = SwipeHelper(SwipeCallback(adapter, swipeHandler)).apply {
            attach(recyclerView)
        }

        replyEditText.setOnEditorActionListener(DoneEditorActionListener(this))

        // View.setOnScrollChangeListener exists only from API 23, hence the guard both here and in
        // cancel.
        if (FeatureFlags.isMarshmallowOrLater) {
            val onInputEvent = BooleanValue().apply { enabled = true }
            recyclerView.setOnScrollChangeListener(ScrollStateListener(onInputEvent, this))
        }

        CoroutineHelper.launch(scope, null, PopupObserveJob(this, null), 3)

        // Move focus to the panel
        panel.requestFocus()
    }

    /**
     * Null or empty text returns at once and leaves the field and the draft untouched. With a
     * target in errorState, the text goes under the target's RemoteInput result key into a fresh
     * intent that is sent through the target's PendingIntent. A canceled PendingIntent only shows
     * a toast, and the analytics event is logged either way. With no target, the field and draft
     * are still cleared.
     */
    fun sendReply(replyText: Editable?) {
        if (replyText.isNullOrEmpty()) return
        val replyTarget = (presenter as PagingPresenter).errorState.value
        if (replyTarget != null) {
            val context = this.context
            val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val results = Bundle()
            results.putString(replyTarget.input.getResultKey(), replyText.toString())
            RemoteInput.addResultsToIntent(replyTarget.platformAction.getRemoteInputs(), intent, results)

            try {
                replyTarget.intent.send(context, 0, intent)
            } catch (e: PendingIntent.CanceledException) {
                Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            }

            AnalyticsEvents.log(analytics, "quick_reply_sent")
        }

        replyEditText.setText("")

        // Drops the parked draft so a later setReplyTarget does not bring back text that was
        // already sent.
        state2.popupWidget = null
    }

    /**
     * Clearing the reply target first parks any typed text as a draft and hides the keyboard
     * before the panel shrinks away.
     */
    override fun cancel() {
        val lo = presenter as PagingPresenter
        if (lo.errorState.value != null) {
            setReplyTarget(null)
        }

        val focus = lo.position
        val location = IntArray(2)
        panel.getLocationOnScreen(location)
        val pos = Point(location[0], location[1])
        // The pivot is the anchor relative to the panel's screen position; for example, an anchor
        // at (500, 900) and a panel at (300, 600) give a pivot of (200, 300), so the panel shrinks
        // toward the anchor.
        panel.pivotX = (focus.x - pos.x).toFloat()
        panel.pivotY = (focus.y - pos.y).toFloat()
        panel.animate()
        .scaleX(0.2f)
        .scaleY(0.2f)
        .alpha(0f)
        .setDuration(250)
        .setInterpolator(Interpolators.close)
        .withEndAction(ReplyPanelTask(this, 1))
        .start()

        // Click handlers are detached at once so taps during the 250 ms exit animation do nothing.
        clearAllView.setOnClickListener(null)
        sendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)

        headerTextView.apply {
            // Only a header that had rename enabled is changed: it gets the shared no-op listener
            // and stops being long-clickable.
            if (isLongClickable) {
                setOnLongClickListener(noOpLongClickListener)
                isLongClickable = false
            }
        }

        panel.removeOnLayoutChangeListener(this)
        dragLayout.listeners.remove(this)
        replyEditText.setOnEditorActionListener(null)
        swipeHelper.attachToRecyclerView(null)
        lo.loadingState.removeObserver(ObserverAdapter(4, sendEnabledObserver))
        lo.errorState.removeObserver(ObserverAdapter(4, replyTextObserverLocal))
        (dotsBinding as NotificationDotsController).dotsListeners.remove(this)
        if (FeatureFlags.isMarshmallowOrLater) {
            recyclerView.setOnScrollChangeListener(null)
        }
        resizeSlider?.apply {
            clearOnChangeListeners()
        }

        // The base cancel runs last, after every listener this class registered has been removed.
        super.cancel()
    }

    /** The popup's views (R.layout.action_popup) stand in the host's view binding; nothing is inflated for it. */
    override fun getLayoutId(): Int = R.layout.action_popup

    var animateMove = false
    var entranceStarted = false

    /**
     * Caps the panel height at the gesture surface height minus the top margin, 64 scaled px and
     * the larger of bottom margin and contact height, and also at the sheet top minus the top
     * margin, then clamps it to 80 to 500 scaled px. For example, with scale 2, surface 2000,
     * margins 100 top and 50 bottom, and contact height 120, the result is 2000 - 348 = 1652,
     * which is clamped to 1000.
     */
    override fun onRegister(state: InsetsState) {
        (state as WindowInsetsInfo).apply {
            val unusedSpace = gestureSurfaceHeight - (max(actionWidgetMargin.bottom, contactHeight) +
                (64 * scale).toInt() + actionWidgetMargin.top)
            panel.setMaxHeight(MathUtils.clamp(min(unusedSpace, sheetTop - actionWidgetMargin.top), (80 * scale).toInt(), (500 * scale).toInt()))
        }
    }

    fun setReplyTarget(q: DialogOwner?) {
        val isVisible = replyGroup.visibility == View.VISIBLE
        // The field's hint follows the target, also one moved while the field shows.
        if (q != null) replyEditText.hint = q.platformAction.title
        // Nothing more to do when visibility already matches whether a target is given. This also keeps
        // the text watcher from being added twice or removed when it was never added.
        if (isVisible == (q != null)) return

        replyGroup.visibility = if (q != null) View.VISIBLE else View.GONE
        // A parked draft is restored only when a target is given; hiding always uses an empty
        // string.
        val queuedReply: CharSequence = q?.let { state2.popupWidget?.text } ?: ""
        val editText = replyEditText
        if (q != null) {
            editText.setText(queuedReply)
            updateSendButton(queuedReply.isNotEmpty())

            val lo = presenter as PagingPresenter
            // The keyboard opens and the cursor moves to the end only while errorState holds a
            // value and the presenter is refreshing.
            if (lo.errorState.value != null && lo.refreshing) {
                editText.visibility = View.VISIBLE
                editText.requestFocus()
                (host as ContextHolder2).getInputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                editText.setSelection(editText.text.length)
            }
            editText.addTextChangedListener(this)
        } else {
            (host as ContextHolder2).getInputMethodManager().hideSoftInputFromWindow(editText.windowToken, 0)

            val lo = presenter as PagingPresenter
            val text = TextUtil.textOf(editText)

            // Non-empty text is parked with the source's user and the current time so a later
            // target can restore it.
            if (!text.isNullOrEmpty()) {
                state2.popupWidget = PopupWidget(lo.source.user, System.currentTimeMillis(), text)
            }

            // The text is cleared while the watcher is still attached, so onTextChanged fires and
            // the send button is disabled before the watcher is removed.
            editText.setText("")
            editText.removeTextChangedListener(this)
        }
    }

    /**
     * Any change to the panel's bounds, including its first layout, reruns positioning.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        updatePosition()
    }

    override fun onDetach() {
        updatePosition()
    }

    /** The top of the options sheet shown with the popup, once laid out in the host: the popup keeps above it. */
    val sheetTop get() = (owner2 as DialogManagerImpl).shownSheet?.rootView?.takeIf { it.isLaidOut }?.top ?: Int.MAX_VALUE

    /**
     * Centers the panel on the anchor y, but keeps its top no higher than the larger of the top
     * margin and min(top margin + contact, anchor y), and its bottom no lower than yMax. For
     * example, with a top margin of 100, contact 50, anchor 400, panel height 600 and yMax 1500:
     * newYTmp = max(100, 150) = 150, and newY = min(150, 900) = 150.
     */
    fun updatePosition() {
        val lo = presenter as PagingPresenter
        val pos = lo.position.y
        val panelHeight = panel.height
        (insets as WindowInsetsInfo).apply {
            val yMin = actionWidgetMargin.top
            val yMax = min(gestureSurfaceHeight - (max(actionWidgetMargin.bottom, contactHeight) + (64 * scale).toInt()), sheetTop)
            val newYTmp = max(pos - (panelHeight / 2), max(yMin, min(actionWidgetMargin.top + contact, pos)))
            val newY = min(newYTmp, max(yMin, yMax - panelHeight)).toFloat()
            // The first call made while the root is attached places the panel directly and starts
            // the reveal from the anchor; later calls move the panel only when its y changes, with
            // animation when animateMove is set.
            if (!entranceStarted && rootView.isAttachedToWindow) {
                entranceStarted = true
                panel.y = newY
                val point = lo.position
                RevealAnimator.create(rootView, point.x, point.y).apply {
                    duration = 300
                    addListener(EntranceAnimatorListener(this@ActionPopup))
                    // The reveal is posted to the root's queue instead of being started inside
                    // this layout callback.
                    rootView.post(RunnableAdapter(13, this))
                }
            } else if (newY != panel.y) {
                if (animateMove) {
                    panel.animate().setInterpolator(Interpolators.DEFAULT).y(newY)
                        .withEndAction(ReplyPanelTask(this@ActionPopup, 0))
                } else {
                    panel.y = newY
                }
            }
        }
    }

    /**
     * When the changed package is the reply target's user key, a job is launched to handle the
     * removed target. When any entry belongs to the package, the items are rebuilt: the popup
     * dismisses when the new list is empty, the adapter has a clear-all row and there is no resize
     * row. Otherwise the new list is applied against the adapter's current items once the recycler
     * is laid out.
     */
    override fun onDotsUpdated(key: PackageKey, change: NotificationBatch, flag: Boolean) {
        val lo = presenter as PagingPresenter
        val hadQueuedReply = key == lo.errorState.value?.context?.userKey
        if (hadQueuedReply) {
            CoroutineHelper.launch(scope, null, ReplyTargetRemovedJob(this, null), 3)
        }

        if (lo.entries.any { it.user == key }) {
            val adapter = lo.adapter
            val hasClearAll = adapter.hasClearAll()
            val list = lo.buildItems()
            val hasResizeView = list.any { it is ResizeItem }
            // If the only remaining item is the clear all view, hide the popup
            if (hasClearAll && !hasResizeView && list.isEmpty()) {
                lo.dismiss()
            } else {
                val currentAdapter = lo.adapter
                val oldItems = currentAdapter.items
                val view: RecyclerView? = recyclerView
                if (view != null) {
                    SchemaDatabase.runWhenLaidOut(view, ListUpdateRunnable(currentAdapter, list, oldItems, 2))
                } else {
                    currentAdapter.update(list, oldItems)
                }
            }
        }
    }

    /**
     * The tint is resolved against the edit text's theme, so it uses the send icon's enabled or
     * secondary color attribute.
     */
    fun updateSendButton(enabled: Boolean) {
        val color = if (enabled) R.attr.primaryColorThin else R.attr.onBackgroundSecondaryColor
        ImageViewCompat.setImageTintList(sendButtonIcon, ColorStateList.valueOf(MaterialColors.getColor(replyEditText, color)))
        sendButton.isEnabled = enabled
    }

    /**
     * The reply is handed to a coroutine job, and the callback always reports the query as
     * handled.
     */
    override fun onSearchQuery(q: DialogOwner, text: CharSequence?): Boolean {
        CoroutineHelper.launch(scope, null, ReplyJob(this, q, text, null), 3)
        return true
    }

    override fun onDotsChanged(data: DotsChangeEvent) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    /**
     * The send button is enabled exactly while the field holds text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSendButton(!s.isNullOrEmpty())
    }
    override fun afterTextChanged(s: Editable?) = Unit

    companion object {
        /**
         * A single shared listener that replaces the header's rename handler when the popup is
         * cancelled.
         */
        val noOpLongClickListener = EmptyLongClickListener()
    }
}
