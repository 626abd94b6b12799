/*
 * Shows a two-stage rating dialog. The user first picks 0 to 5 stars; the confirm button then
 * either sends them to the app store (5 stars) or swaps the content for a feedback form, whose
 * second confirm opens an email chooser. Clicks on the close button, the stars and the confirm
 * button all go to the single onClick, which keeps the rating in starRating and uses the
 * visibility of rateFiveStarArrow to tell which stage is showing. Views are looked up lazily from
 * the fragment's root view, so none may be read before onCreateView has returned it. Both outcomes
 * store a finished flag in SpUtils, and submitting a rating also records the time of the attempt.
 */
package ratedialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.util.SpUtils

class RateUsDialog : DialogFragment(), View.OnClickListener {

    /**
     * Each lazy lookup runs once on first access and then keeps the view it found. Reading one
     * while view is still null throws through the !! assertion, which is why listeners are only
     * wired in onViewCreated.
     */
    private val closeButton by lazy { view?.findViewById<ImageView>(R.id.iv_close)!! }

    private val starResult by lazy { view?.findViewById<ImageView>(R.id.iv_star_result)!! }

    // 点击5个小星星
    private val star1 by lazy { view?.findViewById<ImageView>(R.id.iv_star_1)!! }
    private val star2 by lazy { view?.findViewById<ImageView>(R.id.iv_star_2)!! }
    private val star3 by lazy { view?.findViewById<ImageView>(R.id.iv_star_3)!! }
    private val star4 by lazy { view?.findViewById<ImageView>(R.id.iv_star_4)!! }
    private val star5 by lazy { view?.findViewById<ImageView>(R.id.iv_star_5)!! }

    private val descText1 by lazy { view?.findViewById<TextView>(R.id.tv_desc_1)!! }
    private val descText2 by lazy { view?.findViewById<TextView>(R.id.tv_desc_2)!! }
    private val descText3 by lazy { view?.findViewById<TextView>(R.id.tv_desc_3)!! }
    private val rateApplyText by lazy { view?.findViewById<TextView>(R.id.tv_rate_apply)!! }
    private val rateApplyLayout by lazy { view?.findViewById<FrameLayout>(R.id.fl_rate_apply)!! }
    private val contentLayout by lazy { view?.findViewById<LinearLayout>(R.id.ll_content)!! }
    private val shiningRight by lazy { view?.findViewById<ImageView>(R.id.iv_shining_right)!! }

    private val rateFiveStarArrow by lazy { view?.findViewById<ImageView>(R.id.iv_rate_five_star_arrow)!! }
    private val bestDesc by lazy { view?.findViewById<TextView>(R.id.tv_best_desc)!! }
    private val feedbackLayout by lazy { view?.findViewById<LinearLayout>(R.id.ll_feedback)!! }

    /**
     * True makes the close button finish the hosting activity instead of only dismissing the
     * dialog; it is filled from the arguments in onViewCreated.
     */
    private var closeFinishesActivity = false

    private val feedbackEdit by lazy { view?.findViewById<AppCompatEditText>(R.id.et_feedback)!! }
    private val checkbox1 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.checkbox_1)!! }
    private val checkbox2 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.checkbox_2)!! }
    private val checkbox3 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.checkbox_3)!! }
    private val checkbox4 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.checkbox_4)!! }
    private val checkbox5 by lazy { view?.findViewById<AppCompatCheckBox>(R.id.checkbox_5)!! }

    /**
     * Current star count, kept between 0 and 5 by the star handlers; 0 means nothing is picked yet
     * and keeps the confirm button disabled.
     */
    private var starRating: Int = 0

    companion object {

        /**
         * closeFinishesActivity 点击关闭按钮是杀死当前页面
         */
        fun show(fm: FragmentManager, closeFinishesActivity: Boolean = false) {
            val d = RateUsDialog()
            val b = Bundle()
            // The key "exitAppRateUS" must match the one read in onViewCreated (MainActivity passes
            // it too). Arguments are kept when the fragment is recreated, so the flag survives.
            b.putBoolean("exitAppRateUS", closeFinishesActivity)
            d.arguments = b
            // The tag names this dialog inside the fragment manager it is shown in.
            d.show(fm, "RateUsDialog")
        }
    }

    /**
     * Opens the store listing for this app's own package through the market scheme. If no
     * installed app handles that scheme, the exception is only printed and the caller still
     * dismisses the dialog.
     */
    private fun openMarket(activity: Activity) {
        val uri = Uri.parse("market://details?id=${activity.packageName}")
        val goMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(goMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the first starNum stars and empties the rest, then sets the face image, texts and
     * button label for that count. For example, starNum 3 turns indices 0 to 2 on and 3 to 4 off
     * and shows the no-bad face.
     */
    private fun updateStars(starNum: Int) {
        listOf(star1, star2, star3, star4, star5).forEachIndexed { index, imageView ->
            if (index + 1 <= starNum) imageView.setImageResource(R.drawable.drawable_level_star_on)
            else imageView.setImageResource(R.drawable.drawable_level_rate_star)
        }
        // The confirm button responds only once a star is picked, so the rating branch of onClick
        // is not reached with a rating of 0.
        rateApplyText.isEnabled = starNum > 0

        when (starNum) {
            // Zero restores the intro text alone and leaves rateApplyLayout's visibility as it
            // was.
            0 -> {
                descText1.visibility = View.VISIBLE
                descText2.visibility = View.GONE
                descText3.visibility = View.GONE

                starResult.setImageResource(R.drawable.drawable_level_good)
                rateApplyText.setText(R.string.str_dialog_btn_rate)
            }
            // One to three stars share the "no" and leave-feedback texts; only one star shows the
            // bad face, while two and three show the no-bad face.
            1 -> {
                descText2.setText(R.string.str_dialog_no)
                descText3.setText(R.string.str_dialog_leave_feedback)

                descText1.visibility = View.GONE
                descText2.visibility = View.VISIBLE
                descText3.visibility = View.VISIBLE

                starResult.setImageResource(R.drawable.drawable_level_bad)
                rateApplyText.setText(R.string.str_dialog_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }
            2 -> {
                descText2.setText(R.string.str_dialog_no)
                descText3.setText(R.string.str_dialog_leave_feedback)

                descText1.visibility = View.GONE
                descText2.visibility = View.VISIBLE
                descText3.visibility = View.VISIBLE

                starResult.setImageResource(R.drawable.drawable_level_no_bad)
                rateApplyText.setText(R.string.str_dialog_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }
            3 -> {
                descText2.setText(R.string.str_dialog_no)
                descText3.setText(R.string.str_dialog_leave_feedback)

                descText1.visibility = View.GONE
                descText2.visibility = View.VISIBLE
                descText3.visibility = View.VISIBLE

                starResult.setImageResource(R.drawable.drawable_level_no_bad)
                rateApplyText.setText(R.string.str_dialog_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }
            // Four and five stars share the positive texts and the good face. Only five switches
            // the button label to the store wording, matching the onClick branch that opens the
            // store for exactly 5.
            4 -> {
                descText2.setText(R.string.str_dialog_like_you)
                descText3.setText(R.string.str_dialog_thanks_feedback)

                descText1.visibility = View.GONE
                descText2.visibility = View.VISIBLE
                descText3.visibility = View.VISIBLE

                starResult.setImageResource(R.drawable.drawable_level_good)
                rateApplyText.setText(R.string.str_dialog_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }
            5 -> {
                descText2.setText(R.string.str_dialog_like_you)
                descText3.setText(R.string.str_dialog_thanks_feedback)

                descText1.visibility = View.GONE
                descText2.visibility = View.VISIBLE
                descText3.visibility = View.VISIBLE

                starResult.setImageResource(R.drawable.drawable_level_good)
                rateApplyText.setText(R.string.str_dialog_btn_go_market)
                rateApplyLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a mailto intent whose body starts with the OS release, brand and model, then
     * "checkbox:" plus the checked box numbers, then the typed text. Checking boxes 1 and 3 gives
     * "1,3," with a trailing comma, and an empty edit field yields an empty last part. If context
     * is null, nothing is started.
     */
    private fun sendFeedback(context: Context?) {
        val content = feedbackEdit.text?.toString() ?: ""

        val checkboxBuilder = StringBuilder()
        if (checkbox1.isChecked) checkboxBuilder.append("1" + ",")
        if (checkbox2.isChecked) checkboxBuilder.append("2" + ",")
        if (checkbox3.isChecked) checkboxBuilder.append("3" + ",")
        if (checkbox4.isChecked) checkboxBuilder.append("4" + ",")
        if (checkbox5.isChecked) checkboxBuilder.append("5" + ",")

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:support@mail.example")
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.str_dialog_feedback))
        val info = Build.VERSION.RELEASE + ", " + Build.BRAND + ", " + Build.MODEL
        intent.putExtra(Intent.EXTRA_TEXT, info + " \n" + "checkbox:" +  checkboxBuilder + "\n" + " \n" + content)
        // The chooser lets the user pick any app that handles the mailto intent, titled with the
        // feedback string.
        context?.startActivity(Intent.createChooser(intent, context.getString(R.string.str_dialog_feedback)))
    }

    /**
     * The clicked view is compared by equality with the cached lazy views, so each branch matches
     * only the view it was registered on in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v) {
            closeButton -> {
                if (closeFinishesActivity) activity?.finish() else dismissAllowingStateLoss()
            }
            star1 -> {
                // Stars react only in the rating stage; once the feedback form is shown,
                // rateFiveStarArrow is gone and taps are ignored.
                if (rateFiveStarArrow.visibility != View.VISIBLE) return
                // Tapping the star equal to the current rating lowers it by one, and any other
                // star sets the rating to its own number. For example: at 1, tapping star1 gives
                // 0; at 3, tapping star3 gives 2; at 3, tapping star5 gives 5.
                starRating = if (starRating == 1) starRating - 1 else 1
                updateStars(starRating)
                FeedbackTracker.track()
            }
            star2 -> {
                if (rateFiveStarArrow.visibility != View.VISIBLE) return
                starRating = if (starRating == 2) starRating - 1 else 2
                updateStars(starRating)
                FeedbackTracker.track()
            }
            star3 -> {
                if (rateFiveStarArrow.visibility != View.VISIBLE) return
                starRating = if (starRating == 3) starRating - 1 else 3
                updateStars(starRating)
                FeedbackTracker.track()
            }
            star4 -> {
                if (rateFiveStarArrow.visibility != View.VISIBLE) return
                starRating = if (starRating == 4) starRating - 1 else 4
                updateStars(starRating)
                FeedbackTracker.track()
            }
            star5 -> {
                if (rateFiveStarArrow.visibility != View.VISIBLE) return
                starRating = if (starRating == 5) starRating - 1 else 5
                updateStars(starRating)
                FeedbackTracker.track()
            }
            rateApplyText -> {
                // A visible arrow means the rating stage, so this first press acts on the rating;
                // in the feedback stage the else branch sends the form instead.
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    // The attempt time is written for every rating submit, before the rating
                    // decides which path follows.
                    SpUtils.factory.default.putLongValue("sp_rate_us_last_rate_time", System.currentTimeMillis(), false)
                    when (starRating){
                        5 -> {
                            SpUtils.factory.default.putBooleanValue("sp_rate_us_finish", true, false)
                            openMarket(requireActivity())
                            dismissAllowingStateLoss()
                        }
                        else -> {
                            // Below five stars the dialog stays open and turns into the feedback
                            // form. The intro block hides, the result image shrinks to 48dp and
                            // the stars to 24dp, converted to pixels with the display density
                            // (e.g. 48 × 2.75 = 132 px).
                            contentLayout.visibility = View.GONE
                            shiningRight.visibility = View.GONE
                            starResult.layoutParams = (starResult.layoutParams as ConstraintLayout.LayoutParams).also {
                                it.height = (48 * resources.displayMetrics.density).toInt()
                                it.topMargin = 0
                            }
                            star1.layoutParams = star1.layoutParams.also { it.height = (24 * resources.displayMetrics.density).toInt() }
                            star2.layoutParams = star2.layoutParams.also { it.height = (24 * resources.displayMetrics.density).toInt() }
                            star3.layoutParams = star3.layoutParams.also { it.height = (24 * resources.displayMetrics.density).toInt() }
                            star4.layoutParams = star4.layoutParams.also { it.height = (24 * resources.displayMetrics.density).toInt() }
                            star5.layoutParams = star5.layoutParams.also { it.height = (24 * resources.displayMetrics.density).toInt() }
                            // Hiding the arrow switches the stage flag, so later star taps are
                            // ignored and the next confirm press takes the else branch.
                            rateFiveStarArrow.visibility = View.GONE
                            bestDesc.visibility = View.GONE
                            feedbackLayout.visibility = View.VISIBLE

                            // The same button now reads as the feedback action and triggers
                            // sendFeedback on its next press.
                            rateApplyText.setText(R.string.str_dialog_feedback)
                        }
                    }
                } else {
                    // Sending feedback marks the prompt finished, the same as a 5-star rating
                    // does.
                    SpUtils.factory.default.putBooleanValue("sp_rate_us_finish", true, false)
                    sendFeedback(context)
                    dismissAllowingStateLoss()
                    ToastUtils.show(context, R.string.str_dialog_thanks_feedback)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Right-to-left locales get a separate layout file; both files must define the same view
        // ids, since the lazy lookups use one set.
        return if (LayoutUtils.isRtl(resources)) {
            inflater.inflate(R.layout.dialog_layout_rate_left, container, false)
        } else {
            inflater.inflate(R.layout.dialog_layout_rate, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here, after the view exists, is the earliest point at which the lazy lookups
        // can succeed.
        closeButton.setOnClickListener(this)
        star1.setOnClickListener(this)
        star2.setOnClickListener(this)
        star3.setOnClickListener(this)
        star4.setOnClickListener(this)
        star5.setOnClickListener(this)
        rateApplyText.setOnClickListener(this)

        // Missing arguments or a missing key both yield false, so a dialog created without show
        // only dismisses itself on close.
        closeFinishesActivity = arguments?.getBoolean("exitAppRateUS", false) ?: false

    }
}
