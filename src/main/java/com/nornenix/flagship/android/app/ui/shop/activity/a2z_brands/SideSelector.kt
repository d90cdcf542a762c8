/*
 * Custom view that draws the section letters in a column and turns touches on it into list scroll
 * positions. setListView takes the letters from the RecyclerView adapter's SectionIndexer, and
 * touches are mapped to one of 27 fixed letters in LETTERS. A touch scrolls the list, shows the
 * activity's sticky letter bubble and vibrates once per letter change. setListView must run after
 * the adapter is attached, and paint must be assigned before drawing; the activity does both in
 * onCreate.
 */
package com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.VibrationEffect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.SectionIndexer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse

class SideSelector(
    context: Context,
) :
    View(context) {
    var sectionIndexer: SectionIndexer? = null
    /**
     * Filled only by setListView; onDraw throws if the view is drawn before that.
     */
    lateinit var sections: Array<String>
    private var listView: RecyclerView? = null
    private var listItems: ArrayList<BrandListResponse.ListView>? = null
    lateinit var paint: Paint
    var activity: AtoZBrandActivity? = null

    /**
     * Fixed 351 dp converted to pixels, used both to space letters in onDraw and to map touch y;
     * at density 3 this is 1053 px.
     */
    private fun getPaddedHeight(): Int {
        val scale: Float = context.resources.displayMetrics.density
        val controlHeightInDp = 351
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, controlHeightInDp.toFloat(),
            context.resources.displayMetrics
        )
        return pixels.toInt()
    }

    public override fun onDraw(canvas: Canvas) {
        val content = getPaddedHeight().toFloat()
        val sections = sections.count()
        // Example: 27 sections over 1053 px give 39 px each; letter i's baseline sits at (i + 1) ×
        // 39, so the first letter sits fully below the top.
        val verticalSpace = content / sections
        val x = (measuredWidth / 2).toFloat()
        for (i in this.sections.indices) {
            val y = (i * verticalSpace) + verticalSpace
            canvas.drawText(this.sections[i], x, y, paint)
        }
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        val sectionCount =
            27 //A to Z (26 letters) + '#' (for numeric/symbols)
        // The touch mapping always assumes 27 slots over the padded height. Example: y = 60 with
        // height 1053 gives 60 / 1053 × 27 ≈ 1.54, which truncates to index 1, "B". y = 0 and y at
        // or beyond the height fall outside the check below and do nothing.
        val position = (event.y.toInt().toFloat() / getPaddedHeight()) * sectionCount
        val action = event.action
        val currentActivity = activity

        if (action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            if (sectionIndexer == null) {
                // The indexer is fetched from the adapter again only if it was cleared.
                sectionIndexer = listView!!.adapter as SectionIndexer?
            }

            if (position > 0 && position < sectionCount) {
                var sectionIndex = position.toInt()
                // The '#' slot (index 26) is located by searching listItems with ShopItemFilter,
                // giving -1 if nothing matches or listItems is null. Every other slot asks the
                // indexer for its position.
                val positionForSection: Int = if (LETTERS[sectionIndex].toString().equals("#", ignoreCase = true)) {
                    // Find the position of the '#' section in list
                    listItems?.stream()?.filter(ShopItemFilter(19))?.findFirst()?.orElse(null)
                        ?.let { listItems!!.indexOf(it) } ?: -1
                } else {
                    // Use the SectionIndexer to get the position for normal sections
                    sectionIndexer!!.getPositionForSection(sectionIndex)
                }
                // With offset 0 the section's first row is placed at the top of the list.
                if (positionForSection >= 0) {
                    (listView!!.layoutManager as LinearLayoutManager?)!!
                        .scrollToPositionWithOffset(positionForSection, 0)
                }

                // Sticky alphabet guider logic
                if (currentActivity != null) {
                    val sectionName = LETTERS[sectionIndex].toString()
                    val touchX = event.x
                    val touchY = event.y

                    // Only a change of letter shows the bubble, sets its text, vibrates for 50 ms
                    // and moves it just left of the scrubber container, vertically centred on the
                    // finger.
                    if (currentActivity.currentSection != sectionName) {
                        val stickyView = currentActivity.stickyHighlightView
                        if (stickyView != null) {
                            stickyView.visibility = View.VISIBLE
                            currentActivity.stickyText?.text = sectionName

                            // Trigger 50ms vibration using Vibrator
                            val vibrator = currentActivity.vibrator
                            if (vibrator != null) {
                                if (vibrator.hasVibrator()) {
                                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                                }
                            }

                            // Position the sticky view to the left of scrubberContainer
                            val containerLeft = currentActivity.scrubberContainer?.x ?: 0f
                            stickyView.x = containerLeft - stickyView.width
                            stickyView.y = (currentActivity.scrubberContainer?.y ?: 0f) + touchY - stickyView.height / 2
                            val downwardOffsetDp = 0f
                            val downwardOffsetPx = downwardOffsetDp
                            stickyView.y += downwardOffsetPx

                            currentActivity.currentSection = sectionName
                        }
                    }
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Hiding the bubble and clearing currentSection lets the next touch show and vibrate
            // again even on the same letter.
            currentActivity?.stickyHighlightView?.visibility = View.GONE
            currentActivity?.currentSection = ""
        }
        // Always consumes the event, so the view keeps receiving MOVE and UP for the same gesture.
        return true
    }

    fun setListItems(listItems: ArrayList<BrandListResponse.ListView>) {
        this.listItems = listItems
    }

    fun setListView(listView: RecyclerView) {
        this.listView = listView
        // The adapter must implement SectionIndexer; its section objects are stored as strings for
        // drawing.
        this.sectionIndexer = listView.adapter as SectionIndexer?
        val sections = sectionIndexer!!.sections
        this.sections = Array(sections.size) { i -> sections[i].toString() }
    }

    companion object {
        /**
         * Touch slots in order: index 0 is "A" and index 26 is "#".
         */
        @JvmField val LETTERS = charArrayOf(
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z', '#'
        )
    }
}
