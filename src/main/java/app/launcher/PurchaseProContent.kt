/*
 * Builds a scrolling purchase screen for the paid tier and runs its entry and exit animations. The
 * constructor reads remote-config switches and builds the list in a fixed order: banner, quotes,
 * benefits, reviews, FAQ, then link buttons. It submits the list to the adapter, registers for
 * billing state, and waits for the list's first layout to set padding and clipping.
 * onPurchaseStateChanged can later insert one regional-pricing item once product prices are known,
 * except in preview. doCreate fades the content in and suspends until the list's layout animation
 * ends; runSuspend unregisters and fades out before handing back to the base class.
 */
package app.launcher

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

/**
 * Listens for billing state from construction until runSuspend. isPreview blocks the pricing item,
 * and tracker receives the event logged when that item is inserted.
 */
class PurchaseProContent(
    activity: PurchaseProActivity,
    val isPreview: Boolean,
    dependencies: ContextAnchor,
    val tracker: ProStore,
) : ActivityViewHost(activity, R.layout.purchase_activity_locked), PurchaseStateListener {

    /**
     * Set to transparent at the start of doCreate and faded out in runSuspend; the motion layout
     * child is linked to it at the end of init.
     */
    val rubberBandLayout: RubberBandLayout = contentView.findViewById(R.id.rubber_band_layout)!!

    val recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view)!!

    val itemAnimator = PermissiveItemAnimator(recyclerView.context)

    /**
     * Built from isPreview, the activity and four dependencies. It also supplies avatars, the
     * context and the actions behind the link buttons and the review footer.
     */
    val controller = SignInHandler(
        isPreview,
        activity,
        dependencies.config,
        dependencies.bannerSource,
        dependencies.purchaseService,
        dependencies.navigator,
    )

    /**
     * Holds the list built in init; onPurchaseStateChanged may later insert one more item into
     * adapter.items.
     */
    val adapter = PurchaseAdapter(activity, scope)

    /**
     * Stays 0 until the first doOnLayout pass copies the layout's own bottom padding, so an inset
     * handled before that pass gets no base value added.
     */
    var bottomPadding = 0

    init {
        val config = dependencies.config
        // This screen registers as a state listener here and removes itself in runSuspend. A
        // path that closes without reaching runSuspend would leave it registered.
        activity.getController().stateListeners.add(this)

        // A banner appears only when the controller is not enabled and the session has a
        // promotion; in every other case bannerItem is null and nothing is added.
        val bannerItem = if (!controller.enabled) (controller.session as ProPurchaseManager).promotion?.let { BannerItem(it) } else null

        // The flag is compared with == true, so a null result counts as off, as it does for the
        // other boolean switches tested the same way below.
        val quotesItem = if (config.remoteConfig.getBoolean("purchase_screen_show_quotations") == true) {
            QuotesItem(
                activity,
                listOf(
                    Quote(
                        R.string.quote_author_name_joe_fedewa,
                        R.string.quote_author_job_joe_fedewa,
                        R.string.quote_text_joe_fedewa,
                        R.drawable.quote_author_joe_fedewa,
                    ),
                    Quote(
                        R.string.quote_author_name_joe_maring,
                        R.string.quote_author_job_joe_maring,
                        R.string.quote_text_joe_maring,
                        R.drawable.quote_author_joe_maring,
                    ),
                    Quote(
                        R.string.quote_author_name_jr_raphael,
                        R.string.quote_author_job_jr_raphael,
                        R.string.quote_text_jr_raphael,
                        R.drawable.quote_author_jr_raphael,
                    ),
                    Quote(
                        R.string.quote_author_name_lewis_hilsenteger,
                        R.string.quote_author_job_lewis_hilsenteger,
                        R.string.quote_text_lewis_hilsenteger,
                        R.drawable.quote_author_lewis_hilsenteger,
                    ),
                    Quote(
                        R.string.quote_author_name_marton_barcza,
                        R.string.quote_author_job_marton_barcza,
                        R.string.quote_text_marton_barcza,
                        R.drawable.quote_author_marton_barcza,
                    ),
                    Quote(
                        R.string.quote_author_name_ryne_hager,
                        R.string.quote_author_job_ryne_hager,
                        R.string.quote_text_ryne_hager,
                        R.drawable.quote_author_ryne_hager,
                    ),
                    Quote(
                        R.string.quote_author_name_michael_fisher,
                        R.string.quote_author_job_michael_fisher,
                        R.string.quote_text_michael_fisher,
                        R.drawable.quote_author_michael_fisher,
                    ),
                ),
            )
        } else {
            null
        }

        // The order of these addAll and add calls sets the top-to-bottom order of the finished
        // list.
        val items = ArrayList<BaseItem>()
        if (bannerItem != null) {
            items.add(bannerItem)
        }
        if (quotesItem != null) {
            items.add(quotesItem)
        }

        val remoteConfig = config.remoteConfig
        // A null look counts as 0. Look 0 gives plain bullets, 1 gives icon rows, and 2 gives icon
        // rows with summaries. Any other value throws from init, so the screen cannot be built.
        val bulletPointItems: List<BaseItem> = when (remoteConfig.getInt("purchase_screen_bullet_point_look") ?: 0) {
            0 -> listOf(
                BulletItem(0, activity.getString(R.string.purchase_pro_benefit_calendar_and_weather), 1),
                BulletItem(1, activity.getString(R.string.pop_up_pro_benefit_widgets_title), 1),
                BulletItem(2, activity.getString(R.string.purchase_pro_benefit_support_development), 1),
                HeaderItem(3, 3, activity.getString(R.string.purchase_pro_upcoming_title)),
                BulletItem(4, activity.getString(R.string.purchase_pro_upcoming_less_distractions), 3),
            )
            1 -> {
                // In look 1 the header takes id 3 but no color slot. So the row with id 4 uses
                // slot 3, and the guarantee row has id 5 and uses slot 4.
                val palette = ContextFactory(5)
                // listOfNotNull drops the guarantee entry when its flag is not true, leaving four
                // icon rows and the header.
                listOfNotNull(
                    BenefitItem(
                        activity,
                        0,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_calendar_24dp)!!,
                            palette.createColors(activity, 0),
                        ),
                        R.string.purchase_pro_benefit_calendar_and_weather,
                    ),
                    BenefitItem(
                        activity,
                        1,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_widget_24dp)!!,
                            palette.createColors(activity, 1),
                        ),
                        R.string.pop_up_pro_benefit_widgets_title,
                    ),
                    BenefitItem(
                        activity,
                        2,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_heart)!!,
                            palette.createColors(activity, 2),
                        ),
                        R.string.purchase_pro_benefit_support_development,
                    ),
                    HeaderItem(3, 3, activity.getString(R.string.purchase_pro_upcoming_title)),
                    BenefitItem(
                        activity,
                        4,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_lotus)!!,
                            palette.createColors(activity, 3),
                        ),
                        R.string.purchase_pro_upcoming_less_distractions,
                    ),
                    if (remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                        BenefitItem(
                            activity,
                            5,
                            TintedDrawable2(
                                ContextCompat.getDrawable(activity, R.drawable.ic_sentiment_satisfied_24dp)!!,
                                palette.createColors(activity, 4),
                            ),
                            R.string.purchase_satisfaction_guarantee_title,
                            summaryRes = R.string.purchase_satisfaction_guarantee_summary,
                        )
                    } else {
                        null
                    },
                )
            }
            2 -> {
                // Look 2 has no header, so ids and color slots match: 0 to 3 for the four benefits
                // and 4 for the optional guarantee.
                val palette = ContextFactory(5)
                listOfNotNull(
                    BenefitItem(
                        activity,
                        0,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_calendar_24dp)!!,
                            palette.createColors(activity, 0),
                        ),
                        R.string.purchase_pro_benefit_plan_your_day_title,
                        summaryRes = R.string.purchase_pro_benefit_plan_your_day_summary,
                    ),
                    BenefitItem(
                        activity,
                        1,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_brush)!!,
                            palette.createColors(activity, 1),
                        ),
                        R.string.purchase_pro_benefit_customization_title,
                        summaryRes = R.string.purchase_pro_benefit_customization_summary,
                    ),
                    BenefitItem(
                        activity,
                        2,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_pop_up)!!,
                            palette.createColors(activity, 2),
                        ),
                        R.string.purchase_pro_benefit_organized_title,
                        summaryRes = R.string.purchase_pro_benefit_organized_summary,
                    ),
                    BenefitItem(
                        activity,
                        3,
                        TintedDrawable2(
                            ContextCompat.getDrawable(activity, R.drawable.ic_heart)!!,
                            palette.createColors(activity, 3),
                        ),
                        R.string.purchase_pro_benefit_support_development,
                        summaryRes = R.string.purchase_pro_benefit_support_development_summary,
                    ),
                    if (remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                        BenefitItem(
                            activity,
                            4,
                            TintedDrawable2(
                                ContextCompat.getDrawable(activity, R.drawable.ic_sentiment_satisfied_24dp)!!,
                                palette.createColors(activity, 4),
                            ),
                            R.string.purchase_satisfaction_guarantee_title,
                            summaryRes = R.string.purchase_satisfaction_guarantee_summary,
                        )
                    } else {
                        null
                    },
                )
            }
            else -> throw SwitchCaseException(remoteConfig.getInt("purchase_screen_bullet_point_look") ?: 0)
        }
        items.addAll(bulletPointItems)

        // When the look is 0 or null there is no review section at all: no header, no reviews and
        // no disclaimer.
        val reviewItems: List<BaseItem> = if ((remoteConfig.getInt("purchase_screen_reviews_look") ?: 0) == 0) {
            emptyList()
        } else {
            val palette = ContextFactory(5)
            // Each HeaderItem in the list gets its own first argument: 3 for benefits, 4 for
            // reviews, 5 for the FAQ and 6 for the link buttons.
            val header = HeaderItem(4, 0, activity.getString(R.string.purchase_pro_review_header))
            val reviews = listOf(
                Review(
                    activity.getString(R.string.review_author_0),
                    activity.getString(R.string.review_text_0),
                    activity.resources.getInteger(R.integer.review_rating_0),
                ),
                Review(
                    activity.getString(R.string.review_author_1),
                    activity.getString(R.string.review_text_1),
                    activity.resources.getInteger(R.integer.review_rating_1),
                ),
                Review(
                    activity.getString(R.string.review_author_2),
                    activity.getString(R.string.review_text_2),
                    activity.resources.getInteger(R.integer.review_rating_2),
                ),
                Review(
                    activity.getString(R.string.review_author_3),
                    activity.getString(R.string.review_text_3),
                    activity.resources.getInteger(R.integer.review_rating_3),
                ),
                Review(
                    activity.getString(R.string.review_author_4),
                    activity.getString(R.string.review_text_4),
                    activity.resources.getInteger(R.integer.review_rating_4),
                ),
            )
            buildList<BaseItem> {
                val colors = palette.createColors(activity, 0)
                // The rating header replaces the plain header only when showOverallRating is set
                // and overallRating is non-null. The default-locale number format means 4.5 shows
                // as "4,5" under a German locale.
                val ratingHeader = if (config.showOverallRating) {
                    config.overallRating?.let { rating ->
                        val formattedRating = NumberFormat.getNumberInstance().format(rating)
                        activity.getString(R.string.overall_rating_description)
                        val star = ContextCompat.getDrawable(activity, R.drawable.ic_star_round_fill)!!
                        val tint = colors.backgroundColor
                        DrawableCompat.setTint(star, tint)
                        RatingHeaderItem(formattedRating, tint, star)
                    }
                } else {
                    null
                }
                add(ratingHeader ?: header)

                // Review items are numbered from 1; the disclaimer takes the next free id
                var nextId: Int
                // Worked ids: look 1 or 2 gives the five reviews ids 1 to 5 and leaves nextId at 6
                // for the disclaimer. Any other non-zero look, for example 3, adds no reviews, and
                // the disclaimer gets id 1.
                when (remoteConfig.getInt("purchase_screen_reviews_look") ?: 0) {
                    1 -> {
                        nextId = 1
                        reviews.forEachIndexed { index, review ->
                            val reviewColors = palette.createColors(activity, index)
                            val id = nextId++
                            val author = review.author
                            val text = review.text
                            val avatar = controller.buildAvatar(author, reviewColors)
                            val rating = review.rating
                            val context = controller.context as Context
                            val filledStar = ContextCompat.getDrawable(context, R.drawable.ic_star_round_fill)!!
                            val tint = reviewColors.backgroundColor
                            DrawableCompat.setTint(filledStar, tint)
                            val outlineStar = ContextCompat.getDrawable(context, R.drawable.ic_star_round_outline)!!
                            DrawableCompat.setTint(outlineStar, tint)
                            add(PurchaseReviewTile(id, author, text, avatar, false, rating, filledStar, outlineStar))
                        }
                    }
                    2 -> {
                        nextId = 1
                        reviews.forEachIndexed { index, review ->
                            val author = review.author
                            val text = review.text
                            val avatar = controller.buildAvatar(author, palette.createColors(activity, index))
                            // Look 2 uses the same avatar coloring but shows no stars or rating.
                            add(ReviewItem(nextId, author, text, avatar, false))
                            nextId++
                        }
                    }
                    else -> nextId = 1
                }

                // The whole disclaimer string carries one style span. It sits after the last
                // review and closes the section.
                val disclaimer = SpannableStringBuilder()
                disclaimer.append(activity.getString(R.string.purchase_pro_review_disclaimer), StyleSpan(2), 0)
                add(PurchaseFooterItem(nextId, disclaimer, ControllerAction(controller, 3)))
            }
        }
        items.addAll(reviewItems)

        // The FAQ appears only when its flag is true. Its three questions are numbered 1 to 3 on
        // their own, apart from the other sections.
        val faqItems: List<BaseItem> = if (remoteConfig.getBoolean("purchase_screen_show_faq") == true) {
            listOf(
                HeaderItem(5, 0, activity.getString(R.string.pro_faq_header)),
                FaqItem(
                    1,
                    activity.getString(R.string.pro_faq_purchase_failed_question),
                    activity.getString(R.string.pro_faq_purchase_failed_answer),
                    "https://support.google.com/googleplay/answer/1267137",
                    activity.getString(R.string.pro_faq_purchase_failed_action),
                ),
                FaqItem(
                    2,
                    activity.getString(R.string.pro_faq_pro_expensive_question),
                    activity.getString(R.string.pro_faq_pro_expensive_answer),
                    "https://help.homescreen.example/article/104-price-of-pro",
                ),
                FaqItem(
                    3,
                    activity.getString(R.string.pro_faq_more_questions_question),
                    activity.getString(R.string.pro_faq_more_questions_answer),
                    "https://help.homescreen.example",
                    activity.getString(R.string.pro_faq_more_questions_action),
                ),
            )
        } else {
            emptyList()
        }
        items.addAll(faqItems)

        items.addAll(
            listOfNotNull(
                HeaderItem(6, 0, activity.getString(R.string.button_learn_more)),
                PurchaseButtonItem(1, activity.getString(R.string.purchase_pro_button_all_features), ControllerAction(controller, 0)),
                PurchaseButtonItem(2, activity.getString(R.string.purchase_pro_button_announcement), ControllerAction(controller, 1)),
                if (remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") == false) {
                    PurchaseButtonItem(3, activity.getString(R.string.button_common_questions), ControllerAction(controller, 2))
                } else {
                    null
                },
            ),
        )

        // The list is submitted first, and the current state is handled right after, so prices
        // that loaded before this screen registered still get their pricing item inserted.
        adapter.items.submit(items)
        onPurchaseStateChanged(activity.getController().state)

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = itemAnimator

        recyclerView.doOnLayout {
            // The bottom padding from the layout is saved before any insets are applied.
            // onContentLaidOut adds the inset to this base value, so repeated inset changes do not
            // stack on each other.
            bottomPadding = recyclerView.paddingBottom
            // The toolbar covers the top of the list. Top padding grows by its height so the first
            // row starts below it, and clipping starts halfway down it. Example: padding 16 and
            // toolbar 112 give a top padding of 128 and a clip edge at 56.
            val toolbarHeight = contentView.findViewById<View>(R.id.toolbar_background)!!.height
            recyclerView.clipBounds = Rect(0, toolbarHeight / 2, recyclerView.width, Int.MAX_VALUE)
            val top = recyclerView.paddingTop + toolbarHeight
            recyclerView.setPadding(recyclerView.paddingLeft, top, recyclerView.paddingRight, recyclerView.paddingBottom)
            // Scrolling to position 0 after the padding change makes the list open at its first
            // row.
            recyclerView.scrollToPosition(0)
        }

        val rubberBandChild = contentView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)!!
        WindowInsetsHelper.apply(rubberBandChild, InsetsMode.STANDARD)
        rubberBandChild.setRubberBandLayout(rubberBandLayout)
    }

    override suspend fun doCreate() {
        val rubberBandLayout: View = rubberBandLayout
        // Both views start transparent, so nothing shows when the layout becomes visible. After
        // 400 ms both turn opaque and the fall-down layout animation plays.
        rubberBandLayout.alpha = 0.0f
        recyclerView.alpha = 0.0f
        ViewVisibility.show(rubberBandLayout)
        delay(400L)
        rubberBandLayout.alpha = 1.0f
        recyclerView.alpha = 1.0f
        // The continuation goes to AnimationEndListener, and doCreate returns only when that
        // listener resumes it.
        suspendCoroutine<Unit> { continuation ->
            val view = recyclerView
            view.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                view.context,
                R.anim.layout_animation_fall_down_long,
            )
            view.layoutAnimationListener = AnimationEndListener(view, 2, continuation)
            // scheduleLayoutAnimation plays the animation after the next layout pass; invalidate
            // requests the redraw that starts it.
            view.scheduleLayoutAnimation()
            view.invalidate()
        }
    }

    override fun onContentLaidOut(bottomInset: Int) {
        // Worked: bottomPadding 24 with an inset of 48 gives 72, and a later inset of 0 gives 24
        // again, because the base value is never overwritten here.
        val bottom = bottomInset + bottomPadding
        val view: View = recyclerView
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    override fun onPurchaseStateChanged(state: BillingState) {
        // A preview never shows the pricing item.
        if (isPreview) return

        // Runs once from init and again on each state change. Any state other than ProductsLoaded
        // is ignored.
        val products = (state as? ProductsLoaded)?.products() ?: return

        // The first product's currency is used if present. Otherwise the second's pricing is used,
        // or the third's if the second has none. If the second has pricing but a null currency,
        // the third is not consulted and the method returns.
        val currencyCode = products.first?.pricing?.currencyCode
            ?: (products.second?.pricing ?: products.third?.pricing)?.currencyCode
            ?: return

        // A currency with no entry in FairPrices adds no item.
        val fairPrice = FairPrices.byCurrency[currencyCode]
        val item = if (fairPrice != null) {
            val percentFormat = NumberFormat.getPercentInstance()
            // FLOOR rounding with the default percent format, which shows no decimals, turns 0.456
            // into 45% rather than 46%.
            percentFormat.roundingMode = RoundingMode.FLOOR
            val discount = percentFormat.format(fairPrice.discount)
            val text = SpannableStringBuilder()
            val context = controller.context as Context
            text.append(context.getString(R.string.purchase_pro_fair_prices_text, discount))
            text.appendLine()
            appendHelpLink(context, text, "https://help.homescreen.example/article/139-price-localization")
            // Uppercasing with Locale.ENGLISH gives the same letters in every locale; under a
            // Turkish locale "i" would otherwise become a dotted capital. Example: "de" becomes
            // "DE", which maps to code points 127465 and 127466.
            val countryCode = fairPrice.countryCode.uppercase(Locale.ENGLISH)
            val flag = StringBuilder()
            for (i in 0 until countryCode.length) {
                // Shift each letter to its regional indicator symbol to form the flag emoji
                flag.appendCodePoint(countryCode[i].code + 127397)
            }
            // The id Int.MAX_VALUE keeps this row apart from the benefit ids 0 to 5 used in init.
            BenefitItem(
                context,
                Int.MAX_VALUE,
                LetterBadge(flag.toString(), FgBgColors(-16777216, 0), false, 60),
                R.string.purchase_pro_fair_prices_title,
                text = text,
            )
        } else {
            null
        }
        if (item == null) return

        // The event is logged on each call that reaches the insert, just before the item is added.
        tracker.logEvent("fair_prices_item_shown")
        adapter.items.insert(item)
    }

    /**
     * Removing the listener first means no state change during the fade can insert into the
     * adapter while the screen is closing.
     */
    override suspend fun runSuspend() {
        (activity as PurchaseProActivity).getController().stateListeners.remove(this)

        // awaitEnd suspends until the 250 ms fade finishes, so super.runSuspend runs only
        // after the view is invisible.
        rubberBandLayout.animate()
            .alpha(0.0f)
            .setInterpolator(FadeInterpolators.FADE_OUT)
            .setDuration(250L)
            .awaitEnd()

        super.runSuspend()
    }

    /**
     * Accepts any event and returns Unit without acting on it.
     */
    fun handleEvent(event: Any): Any = Unit
}
