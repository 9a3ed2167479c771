/*
 * A horizontally scrolling time ruler that maps scroll distance to clock time and moves a "now"
 * button and a prime-time band to match. setProgramRange stores the time range and prime hours,
 * then createAdapter installs the adapter and syncScrollPosition attaches a fresh scroll listener.
 * The listener turns each scroll delta into currentMillis, bounces back when that time leaves the
 * range, and reports the time to the OnTimeSelectedListener. scrollOffset and currentMillis are
 * shared state that the listener updates and that scrollToTime reads, so they must stay in step.
 * Pixels and milliseconds convert at one cell per 30 minutes.
 */
package nl.briberel.app.views.timelineview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberel.epg.R;

import decorations.SpacingItemDecoration;
import analytics.Analytics;
import analytics.AnalyticsScreen;

import nl.briberel.data.resources.ThemeResources;

import java.util.Calendar;
import java.util.Date;

import on.DrawableUtils;

import uiutils.DimensionUtils;
import display.DisplayUtils;

import lists.ListUtils;

/**
 * Receives cell-size changes from TimelineAdapter through ScaleChangeListener and re-centres the
 * view on the current time.
 */
public class EpgTimelineView extends RelativeLayout implements TimelineAdapter.ScaleChangeListener {

    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TimelineAdapter timelineAdapter;
    /**
     * Pixel width of one 30-minute cell, set only in onScaleChanged and used by scrollToTime.
     */
    public float cellSize;
    public long startMillis;
    public long endMillis;
    public ImageView nowButtonImage;
    public RelativeLayout nowButton;
    public TextView nowButtonText;
    public int primeStartHour;
    public int primeStartMinute;
    public int primeEndHour;
    public int primeEndMinute;
    public View primeTimeView;

    /**
     * Pixels scrolled from the start of the content, kept as a long and summed from onScrolled
     * deltas; the screen centre sits at this content position.
     */
    public long scrollOffset = 0;
    public RecyclerView.OnScrollListener scrollListener;
    public OnTimeSelectedListener timeSelectedListener;
    /**
     * Clock time at the current scroll position, derived from scrollOffset in onScrolled.
     */
    public long currentMillis;
    /**
     * Defaults to a no-op so onNowButtonClick can run it before any setNowAction call.
     */
    public Runnable nowAction = () -> doNothing();


    public interface OnTimeSelectedListener {
        /**
         * isIdle is true when reported after scrolling stops and false during scrolling.
         */
        void onTimeSelected(long time, boolean isPrime, boolean isIdle);

    }


    public EpgTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);

    }

    /**
     * Smooth-scrolls to the present moment, then runs the caller-supplied action.
     */
    private void onNowButtonClick(View view) {
        Analytics.NowButtonPressed.send(AnalyticsScreen.TvGuide);
        scrollToTime(Calendar.getInstance().getTimeInMillis());
        nowAction.run();
    }

    @Override
    public void onScaleChanged(float newCellSize) {
        cellSize = newCellSize;
        scrollToTime(Calendar.getInstance().getTimeInMillis());
        // The click handler is attached only here, so the now button does nothing until the
        // adapter has reported a cell size.
        nowButton.setOnClickListener(this::onNowButtonClick);
    }

    public static void doNothing() {
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Keeps the clock time of the current position and moves it to the day, month and year of
     * date; for example, a position at 20:15 and a date three days later scroll to 20:15 on that
     * later day.
     */
    public void scrollToDate(Date date) {


        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());

        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentMillis);


        Calendar primeCal = Calendar.getInstance();
        primeCal.set(Calendar.HOUR_OF_DAY, currentCal.get(Calendar.HOUR_OF_DAY));
        primeCal.set(Calendar.MINUTE, currentCal.get(Calendar.MINUTE));
        primeCal.set(Calendar.SECOND, currentCal.get(Calendar.SECOND));
        primeCal.set(Calendar.MILLISECOND, currentCal.get(Calendar.MILLISECOND));
        // Setting day, month and year after the time fields leaves the time of day from
        // currentMillis in place.
        primeCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        primeCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        primeCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));

        scrollToTime(primeCal.getTimeInMillis());

    }

    public void setNowAction(Runnable nowAction) {
        this.nowAction = nowAction;
    }

    // One cell covers 30 minutes
    public final double millisToPixels(long ms, double cellSize) {
        // For example, with cellSize 200 a span of 900000 ms (15 minutes) gives 200 / 1800000 *
        // 900000 = 100 px.
        return ((cellSize / (2 * 900000.0)) * ms);
    }

    /**
     * Inverse of millisToPixels: 900000 / (pps / 2) equals 1800000 / pps, so 100 px at pps 200
     * gives 900000 ms.
     */
    public final double pixelsToMillis(double px, float pps) {
        return 900000 / (pps / 2) * px;
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode()) {
            return;
        }

        rootView = RelativeLayout.inflate(getContext(), R.layout.timeline_view, this);
        rootView.findViewById(R.id.selector).setBackgroundColor(ThemeResources.getInstance().getSelectorColor());

        nowButton = rootView.findViewById(R.id.now_button);
        nowButtonImage = rootView.findViewById(R.id.now_button_image);
        nowButtonText = rootView.findViewById(R.id.now_button_text);

        nowButtonText.setText(ThemeResources.getInstance().getNowButtonText());

        DrawableUtils.setTintedDrawable(nowButtonImage, getContext(), R.drawable.btn_now_phone, ThemeResources.getInstance().getNowButtonColor());
        nowButtonText.setTextColor(ThemeResources.getInstance().getNowButtonTextColor());

        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new SpacingItemDecoration());

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        primeTimeView = rootView.findViewById(R.id.prime_time);
        View primeTimeViewTop = rootView.findViewById(R.id.prime_time_top_color);
        View primeTimeViewBottom = rootView.findViewById(R.id.prime_time_bottom_color);
        primeTimeViewBottom.setBackgroundColor(ThemeResources.getInstance().getPrimeTimeColor());
        // Top band uses the prime-time RGB at alpha 76 of 255, roughly 30 percent opacity, over
        // the fully opaque bottom band.
        primeTimeViewTop.setBackgroundColor(Color.argb(76, Color.red(ThemeResources.getInstance().getPrimeTimeColor()), Color.green(ThemeResources.getInstance().getPrimeTimeColor()), Color.blue(ThemeResources.getInstance().getPrimeTimeColor())));


    }

    public final void createAdapter() {
        // The adapter range is shifted 15 minutes (900000 ms) later than the program range; the
        // bounds checks in the scroll listener use the same shift.
        timelineAdapter = new TimelineAdapter(getContext(), startMillis + 900000L, endMillis + 900000L, this);
        recyclerView.setAdapter(timelineAdapter);
        ListUtils.configure(recyclerView, 1);
        syncScrollPosition();
    }

    public final void syncScrollPosition() {
        // layoutManager takes an int offset, so values past Integer.MAX_VALUE are split into the
        // largest int offset plus a scrollBy for the remainder.
        if (scrollOffset > Integer.MAX_VALUE) {
            layoutManager.scrollToPositionWithOffset(0, Integer.MAX_VALUE);
            recyclerView.scrollBy((int) (scrollOffset - Integer.MAX_VALUE), 0);
        } else {
            layoutManager.scrollToPositionWithOffset(0, (int) (scrollOffset));
        }


        // Removing the previous listener keeps repeated setProgramRange calls from stacking
        // listeners that would each add dx to scrollOffset.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }

        scrollListener = new RecyclerView.OnScrollListener() {

            // Lives in this listener only, so each sync starts it at false; onScrolled sets it and
            // the idle callback reports it.
            boolean inPrimeTime = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (timeSelectedListener != null) {
                            // The idle report is sent only when the settled time falls inside the
                            // shifted range.
                            if ((startMillis + 900000L) <= currentMillis && (endMillis + 900000L) >= currentMillis) {
                                timeSelectedListener.onTimeSelected(currentMillis, inPrimeTime, true);
                            }
                        }
                        System.out.println("The RecyclerView is not scrolling");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        System.out.println("Scrolling now");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        System.out.println("Scroll Settling");
                        break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Time before applying dx, kept so an out-of-range scroll can be sent back there.
                long oldTimeInMils = startMillis + Math.round(pixelsToMillis(scrollOffset, timelineAdapter.getCellSize()));
                scrollOffset = scrollOffset + dx;
                currentMillis = startMillis + Math.round(pixelsToMillis(scrollOffset, timelineAdapter.getCellSize()));


                //timeline range bounds
                if ((startMillis + 900000L) <= currentMillis && (endMillis + 900000L) >= currentMillis) {

                    updateNowButtonPosition(startMillis, timelineAdapter, scrollOffset);
                    inPrimeTime = updatePrimeTime(timelineAdapter, currentMillis, scrollOffset);

                    if (timeSelectedListener != null) {
                        if ((startMillis + 900000L) <= currentMillis && (endMillis + 900000L) >= currentMillis) {
                            timeSelectedListener.onTimeSelected(currentMillis, inPrimeTime, false);
                        }
                    }
                } else {
                    // When the new time is outside the shifted range, a smooth scroll back to the
                    // previous time starts; scrollOffset keeps the out-of-range delta until that
                    // scroll's own deltas cancel it.
                    scrollToTime(oldTimeInMils);
                }

            }

        };

        recyclerView.addOnScrollListener(scrollListener);
    }

    public void forwardTouchEvent(MotionEvent event) {

        recyclerView.dispatchTouchEvent(event);

    }

    public void setOnTimeSelectedChanged(OnTimeSelectedListener onTimeSelectedChanged) {
        this.timeSelectedListener = onTimeSelectedChanged;
    }

    /**
     * Converts the target time to a content pixel position and scrolls by its difference from
     * scrollOffset; onScrolled then updates scrollOffset and currentMillis as the scroll runs.
     */
    public void scrollToTime(long timeInMills) {
        // Add a 1dp offset
        double position = millisToPixels(timeInMills - startMillis, cellSize) + DimensionUtils.dpToPx(1);
        recyclerView.smoothScrollBy((int) Math.round(position - scrollOffset), 0);
    }


    /**
     * Resets scrollOffset to 0 before rebuilding the adapter, so syncScrollPosition starts at the
     * first position.
     */
    public void setProgramRange(long startMillis, long endMillis, int primeStartHour, int primeStartMinute, int primeEndHour, int primeEndMinute) {
        this.scrollOffset = 0;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.primeStartHour = primeStartHour;
        this.primeStartMinute = primeStartMinute;
        this.primeEndHour = primeEndHour;
        this.primeEndMinute = primeEndMinute;


        createAdapter();
    }

    /**
     * Offset is the scroll position of the screen centre, so offset minus half the screen width is
     * the content x at the left screen edge.
     */
    public final void updateNowButtonPosition(long startTimeInMillis, final TimelineAdapter adapter, float offset) {
        float spacing = DimensionUtils.dpToPx(2);
        float screenWidth = DisplayUtils.getScreenWidth(getContext());

        // Absolute position of the button, large virtual screen
        double nowButtonX = millisToPixels(Calendar.getInstance().getTimeInMillis() - startTimeInMillis, adapter.getCellSize()) - (nowButton.getWidth() / 2);

        // Relative position on the current screen
        float nowbuttonXOnCurrentScreen = (int) (nowButtonX - (offset - (screenWidth / 2)));


        // When the button would be off screen, it is pinned to the nearest edge and turned
        // sideways, with the text counter-rotated.
        if (offset - (screenWidth / 2) > nowButtonX || nowbuttonXOnCurrentScreen > screenWidth - nowButton.getWidth() - spacing) {
            boolean leftSidtOfScreen = nowButtonX < offset - (screenWidth / 2);
            // The right-edge check also subtracts the button height because the rotated button
            // occupies its height along the x axis.
            boolean rightSideOfScreen = nowButtonX > offset - (screenWidth / 2) + screenWidth - nowButton.getHeight() - nowButton.getWidth() - spacing;

            if (leftSidtOfScreen) {
                nowButton.setRotation(90);

                nowbuttonXOnCurrentScreen = spacing * 2;
                nowButton.setX(nowbuttonXOnCurrentScreen);
                nowButtonText.setRotation(-90);
            } else if (rightSideOfScreen) {

                nowbuttonXOnCurrentScreen = screenWidth - nowButton.getHeight() - spacing;
                nowButton.setX(nowbuttonXOnCurrentScreen);
                nowButton.setRotation(-90);
                nowButtonText.setRotation(90);
            }
        } else {
            nowButton.setX(nowbuttonXOnCurrentScreen);
            // Near the left edge the tilt eases from 90 degrees at x = 0 to 0 degrees at x =
            // height; with height 40, x = 20 gives a rotation of 45.
            if (isInRange(0, nowbuttonXOnCurrentScreen, nowButton.getHeight())) {
                nowButton.setRotation(-Math.min(-90 + (nowbuttonXOnCurrentScreen) * (90f / nowButton.getHeight()), 90));
                nowButtonText.setRotation(-nowButton.getRotation());
            } else if (isInRange(screenWidth - nowButton.getHeight() - nowButton.getWidth(), nowbuttonXOnCurrentScreen, screenWidth - spacing)) {
                nowButton.setRotation(-Math.min(90, ((nowbuttonXOnCurrentScreen - (screenWidth - nowButton.getHeight() - nowButton.getWidth() - spacing)) * 90f) / (nowButton.getHeight())));
                nowButtonText.setRotation(-nowButton.getRotation());
            } else {
                nowButton.setRotation(0);
                nowButtonText.setRotation(0);
            }
        }
    }

    /**
     * Both ends are inclusive.
     */
    public final boolean isInRange(double start, double position, double end) {
        return start <= position && position <= end;
    }

    /**
     * Builds the prime window on the calendar day of groupStartTime in the default time zone,
     * sizes and places primeTimeView, and returns whether groupStartTime lies inside that window.
     */
    public final boolean updatePrimeTime(final TimelineAdapter adapter, long groupStartTime, float offset) {
        Calendar primeStartCalendar = Calendar.getInstance();
        primeStartCalendar.setTimeInMillis(groupStartTime);
        primeStartCalendar.set(Calendar.HOUR_OF_DAY, primeStartHour);
        primeStartCalendar.set(Calendar.MINUTE, primeStartMinute);
        primeStartCalendar.set(Calendar.SECOND, 0);
        primeStartCalendar.set(Calendar.MILLISECOND, 0);

        Calendar primeEndCalendar = Calendar.getInstance();
        primeEndCalendar.setTimeInMillis(groupStartTime);
        primeEndCalendar.set(Calendar.HOUR_OF_DAY, primeEndHour);
        primeEndCalendar.set(Calendar.MINUTE, primeEndMinute);
        primeEndCalendar.set(Calendar.SECOND, 0);
        primeEndCalendar.set(Calendar.MILLISECOND, 0);

        long primeStartTimeInMillis = primeStartCalendar.getTimeInMillis();
        long primeEndTimeInMillis = primeEndCalendar.getTimeInMillis();

        // The band is shown only when both prime start and prime end fall within the unshifted
        // program range; otherwise it is hidden and false is returned.
        if (!(primeStartTimeInMillis < startMillis || primeEndTimeInMillis < startMillis || primeStartTimeInMillis > endMillis || primeEndTimeInMillis > endMillis)) {

            double primestartPosi = millisToPixels(primeStartTimeInMillis - startMillis, adapter.getCellSize());
            double primenedPosi = millisToPixels(primeEndTimeInMillis - startMillis, adapter.getCellSize());


            // Width is the prime duration in pixels; for example, two hours at cellSize 100 is
            // four cells, so 400 px.
            double primeW = millisToPixels(primeEndTimeInMillis - primeStartTimeInMillis, adapter.getCellSize());
            double primeW1 = Math.round(primeW);

            RelativeLayout.LayoutParams params = (LayoutParams) primeTimeView.getLayoutParams();
            params.width = (int) primeW1;
            primeTimeView.setLayoutParams(params);

            int screenWidth = DisplayUtils.getScreenWidth(getContext());
            // Hidden when the band ends at or before the left screen edge or starts at or after
            // the right edge; screenWidth / 2 here is integer division.
            if (offset - screenWidth / 2 >= primenedPosi || offset - screenWidth / 2 + DisplayUtils.getScreenWidth(getContext()) <= primestartPosi) {
                primeTimeView.setVisibility(INVISIBLE);
            } else {
                primeTimeView.setVisibility(VISIBLE);
                primeTimeView.setX((int) (primestartPosi - (offset - screenWidth / 2)));
            }
        } else {
            primeTimeView.setVisibility(INVISIBLE);
            return false;
        }


        // Both prime bounds are inclusive.
        return groupStartTime >= primeStartTimeInMillis && groupStartTime <= primeEndTimeInMillis;
    }
}
