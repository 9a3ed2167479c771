/*
 * Shows a tablet TV guide as a horizontal RecyclerView of channel rows, fed by a presenter that
 * supplies program lists and handles time and filter choices. setupViews wires the layout manager,
 * filter bar listeners, cast button and focus frame, then setupContent either reuses the adapter,
 * builds one through showPrograms, or shows a one-row placeholder while data loads. showPrograms
 * and scrollToChannel treat the list as virtually endless, starting at a multiple of the channel
 * count near the middle of the int range. Refreshes clear the shared ChannelDataStore and drop the
 * adapter; filter events refresh at once, or mark a refresh pending for onResume when the fragment
 * is not visible.
 */
package nl.briberel.app.ui.epg;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briberel.epg.R;

import fg.EpgAdapter;

import presenters.EpgPresenter;

import views.EpgView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.briberel.app.chromecast.binder.ChromecastBinder;
import nl.briberel.app.ui.details.ContentDetailsActivity;
import screens.ScreenActivity;
import nl.briberel.app.ui.epg.view.EpgHeaderView;
import nl.briberel.app.views.filterbar.FilterBar;
import nl.briberel.data.resources.ThemeResources;
import nl.briberel.data.resources.data.core.ErrorFactory;
import nl.briberel.data.resources.data.core.ErrorResourcesException;
import nl.briberel.network.dtos.channels.ChannelMetadata;
import nl.briberel.network.dtos.items.ContentModelExtended;
import nl.briberel.network.dtos.items.ContentType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cast.CastBinder;
import cf.ChannelOverlay;
import analytics.AnalyticsScreen;
import gm.MessageEvent;
import jk.ItemSpaceDecoration;
import util.DateUtils;
import dates.DateEvent;
import epg.ChannelEntry;
import uiutils.DimensionUtils;
import so.ErrorModel;
import te.BaseActivity;
import te.BaseFragment;
import uk.DialogCallback;
import channels.ChannelDataStore;

public class EpgTabletFragment extends BaseFragment<EpgPresenter, EpgView> implements EpgView {

    /**
     * Returned by getFragmentName.
     */
    public String fragmentName = "EpgTabletFragment";

    public RecyclerView channelsRecycler;
    public RelativeLayout parentPanel;
    public EpgHeaderView headerView;
    public View focusView;
    public FilterBar filterBar;

    public EpgAdapter adapter;
    public EpgAdapter placeholderAdapter;
    public LinearLayoutManager layoutManager;
    public ChannelOverlay guideController;

    public boolean noAnimation;
    /**
     * -1 means no channel was requested; setupViews reads it from the arguments and showPrograms
     * uses it to offset the first scroll.
     */
    public int channelId = -1;

    public CastBinder castBinder = new ChromecastBinder();

    /**
     * The id is stored under "CHANNEL_ID", which setupViews reads back with -1 as the default.
     */
    public static EpgTabletFragment newInstance(int channelId) {
        Bundle args = new Bundle();
        args.putInt("CHANNEL_ID", channelId);

        EpgTabletFragment fragment = new EpgTabletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public long getCurrentTime() {
        // Gives 0 until an adapter has been built.
        return (adapter != null) ? adapter.getCurrentTime() : 0;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // While noAnimation is false, an empty Animation with zero duration is returned; when it
        // is true the superclass decides.
        if (!noAnimation) {
            animation = new Animation() {
            };
            animation.setDuration(0);
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }

    public final void showProgramAt(long time) {
        // The time becomes a date key; if the store marks that date blocked, an error is shown
        // through guideController instead of scrolling.
        if (ChannelDataStore.getInstance().isBlocked(DateUtils.toKey(DateUtils.Factory.fromMillis(time)))) {
            showError(ErrorFactory.create(new String[]{"0"}, ThemeResources.common().getErrorText()));
        } else {
            adapter.scrollToTime(time);
        }

    }

    /**
     * Builds a fresh adapter for the entries, then scrolls to the requested channel and to the
     * current time.
     */
    public void showPrograms(List<ChannelEntry> tvGuideEntries) {
        int headerHeight = measureHeaderHeight();

        adapter = new EpgAdapter(this, tvGuideEntries, headerHeight);
        adapter.setOnProgramClickListener(new EpgAdapter.OnProgramClickListener() {
            @Override
            public void onProgramClick(long dateTime) {
                ContentDetailsActivity.start((ScreenActivity) requireActivity(), dateTime, ContentType.PROGRAM.toString());
            }
        });
        adapter.setPlaceholder(true);
        channelsRecycler.setAdapter(adapter);

        adjustRowHeights();

        EpgTabletFragment _this = this;

        // start in the middle of the virtually endless list so it can be scrolled both ways
        int scrollPos = (tvGuideEntries.size() > 0) ? (Integer.MAX_VALUE / tvGuideEntries.size()) / 2 * tvGuideEntries.size() : 0;

        // With 7 channels the start is (2147483647 / 7) / 2 * 7 = 1073741823, a multiple of 7, so
        // it maps to the first channel; Math.max keeps the position at least 1 when the list is
        // empty.
        if (channelId == -1) {
            layoutManager.scrollToPosition(Math.max(scrollPos, 1));
        } else {
            // Math.abs keeps the offset non-negative, so a -1 from indexOf shifts the start by one
            // row.
            int shows = Math.abs(ChannelDataStore.getInstance().indexOf(channelId, true));
            layoutManager.scrollToPosition(Math.max(scrollPos + shows, 1));
        }
        // Time picks in the adapter are forwarded to the presenter through onTimeSelected.
        adapter.setOnTimeSelectedListener((index, time) -> _this.onTimeSelected(index, time));

        adjustRowHeights();
        // Scrolls to now, or shows the blocked-date error if today is blocked.
        showProgramAt(Calendar.getInstance().getTimeInMillis());
    }


    /**
     * Gives the on-screen pixel distance from the bottom of the focus frame to the bottom of the
     * recycler; e.g. recycler at y=100 with height 800 and focus at y=300 with height 200 gives
     * 900 - 500 = 400.
     */
    public int getHeaderOffset() {
        int[] focusLoc = new int[2];
        focusView.getLocationOnScreen(focusLoc);

        int[] recyclViewLoc = new int[2];
        channelsRecycler.getLocationOnScreen(recyclViewLoc);
        int offset = recyclViewLoc[1] + channelsRecycler.getHeight() - (focusLoc[1] + focusView.getHeight());
        return offset;
    }

    /**
     * Builds one row of ten empty items with start times 0 to 9 ms, used only by the placeholder
     * adapter.
     */
    public final List<ChannelEntry> createPlaceholderPrograms() {
        List<ChannelEntry> rows = new ArrayList<>();

        ChannelEntry row = new ChannelEntry();

        List<ContentModelExtended> placeholders = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ContentModelExtended model = new ContentModelExtended();
            model.setAiringStartTime(i);
            placeholders.add(model);
        }
        row.setContainers(placeholders);

        rows.add(row);
        return rows;
    }

    //measure the height of a program row header
    public final int measureHeaderHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the result is the layout's natural height
        // with no parent limits.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.epg_program_row_header, null);
        view.measure(0, 0);

        return view.getMeasuredHeight();
    }


    /**
     * Ignored until an adapter exists.
     */
    @Override
    public void updateSelectedTime(long time) {
        //set the time to the adapter
        if (adapter != null) {
            adapter.setSelectedTime(time);
        }
    }

    /**
     * The row index is not used; only the time goes to the presenter.
     */
    private void onTimeSelected(int index, long time) {
        presenter.showProgramAt(time);
    }

    private void onBackClicked(View v) {
        requireActivity().onBackPressed();
    }


    /**
     * Used by onResume when the presenter has a filter pending.
     */
    private void onFilterSelected(DateEvent event) {
        presenter.showPrograms(event);
    }

    public final void onChannelPressed(ChannelMetadata channel) {
        // The lookup follows whether the presenter's guide filter is applied.
        int pos = ChannelDataStore.getInstance().indexOf(channel.getChannelId(), presenter.isGuideFilterApplied());
        // fall back to the unfiltered list when the channel is filtered out
        if (pos == -1) {
            filterBar.selectDefaultFilter();
            pos = ChannelDataStore.getInstance().indexOf(channel.getChannelId(), false);
        }

        // Offset 0 puts the channel at the start edge of the list.
        scrollToChannel(pos, 0);

    }

    public final void onNowPressed() {
        Date now = new Date();
        // The filter bar date and picker are reset before the presenter is told, so the bar
        // matches the new time.
        filterBar.setSelectedDateAndPrefs(now);
        filterBar.resetDatePicker();
        presenter.onNowSelected(now.getTime());
    }

    public void refresh() {
        String.format("[%s] refresh", getClass().getSimpleName());
        //clear data store
        ChannelDataStore.getInstance().clear();

        // With the adapter null, the next showChannels or setupContent takes the branch that
        // builds a fresh adapter through showPrograms.
        adapter = null;
        channelsRecycler.setAdapter(null);

        presenter.onRefreshStarted();
        presenter.onRefreshFinished();
    }

    private void onGuideFilterSelected(DateEvent date) {
        // The popup is closed before the presenter reloads for the chosen date.
        filterBar.dismissPopup();
        presenter.showPrograms(date);
    }

    /**
     * Uses the same middle-of-range formula as showPrograms, with pos as the row offset and index
     * as the pixel offset; callers need an adapter with at least one row, since the count is a
     * divisor, and onMessageEvent checks this before calling.
     */
    public final void scrollToChannel(Integer pos, Integer index) {
        layoutManager.scrollToPositionWithOffset((Integer.MAX_VALUE / adapter.getPrograms().size()) / 2 * adapter.getPrograms().size() + pos, index);
    }


    public void setupContent() {
        //if content is set show it if not show a placeholder

        boolean showContent = adapter != null && ((EpgPresenter) presenter).getPrograms() != null;
        // Covers the case where the presenter already has data but no adapter has been built yet.
        boolean updatePrograms = adapter == null && ((EpgPresenter) presenter).getPrograms() != null;

        if (showContent) {
            showGuide(true);

            adapter.setPrograms(((EpgPresenter) presenter).getPrograms());
            adapter.setSelectedTime(presenter.getStartTime());
            channelsRecycler.setAdapter(adapter);
            setLoading(false);
            onDataReady();
        } else if (updatePrograms) {
            showGuide(true);

            showPrograms(((EpgPresenter) presenter).getPrograms());
            channelsRecycler.setAdapter(adapter);
        } else {
            // Until real data arrives the placeholder shows a loading state, the focus frame is
            // hidden and the filter buttons are disabled.
            placeholderAdapter = new EpgAdapter(this, createPlaceholderPrograms(), measureHeaderHeight());
            placeholderAdapter.setLoading(true);
            focusView.setVisibility(View.INVISIBLE);

            channelsRecycler.setAdapter(placeholderAdapter);
            filterBar.setButtonsClickable(false);
        }
    }

    public final void adjustRowHeights() {
        // Returns early when detached, as inflating and reading resources need a context.
        if (getActivity() == null || getContext() == null) return;
        //calculate the heights so each row is the same size take top margin into account
        View body = LayoutInflater.from(getContext()).inflate(R.layout.epg_program_row_constraint, null);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.epg_program_row_header, null);

        body.measure(0, 0);
        header.measure(0, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) focusView.getLayoutParams();
        // The frame height is the row body height minus logo height, top margin and 2dp; e.g. body
        // 300px, logo 80px, margin 16px and 2dp at density 2 (4px) give 200px.
        int h = body.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.epg_row_logo_height) - getResources().getDimensionPixelSize(R.dimen.epg_row_top_margin) - DimensionUtils.dpToPx(2);
        focusView.getLayoutParams().height = h;
        // The top margin is the body height plus channel header height plus top margin, minus the
        // row header height.
        params.topMargin = body.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.epg_row_channel_header_height) + getResources().getDimensionPixelSize(R.dimen.epg_row_top_margin) - header.getMeasuredHeight();

        focusView.setVisibility(View.VISIBLE);

        // Applies the changed height and margin.
        focusView.requestLayout();
    }

    public void showGuide(boolean show) {
        // All three views become visible whatever the argument; show only controls whether the
        // filter buttons react.
        headerView.setVisibility(View.VISIBLE);
        parentPanel.setVisibility(View.VISIBLE);
        filterBar.setVisibility(View.VISIBLE);
        //enable the filter
        filterBar.setButtonsClickable(show);
    }

    public final void onDataReady() {
        if (adapter != null) {
            EpgTabletFragment _this = EpgTabletFragment.this;
            (new Handler()).postDelayed(() -> _this.adjustRowHeights(), 0);
        }
        filterBar.loadSavedFilter();
        // Clears the guide overlay and hides its loading state once data is shown.
        guideController.reset(); guideController.showLoading(false, false);
    }


    @Override
    public void setLoading(boolean loading) {
        // Does nothing before an adapter exists; loading disables the filter buttons and redraws
        // the rows.
        if (adapter != null) {
            adapter.setLoading(loading);
            if (loading) {
                filterBar.setButtonsClickable(false);
                adapter.refreshRows();
            } else {
                filterBar.setButtonsClickable(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        filterBar.loadSavedFilter();

        EpgTabletFragment _this = this;
        // A pending filter is applied as a period starting now, with picks routed to
        // onFilterSelected.
        if (presenter.isFilterPending()) {
            filterBar.setPeriodFromNow(d -> _this.onFilterSelected(d));
        }

        if (presenter.isRefreshPending()) {
            // The flag is cleared before refresh so the pending refresh runs once.
            presenter.setRefreshPending(false);
            refresh();
        }
    }


    @Override
    public void showError(ErrorResourcesException error) {
        guideController.showLoading(false, false);
        // The overlay's loading state is hidden first, then an ErrorModel built from the
        // exception's code, title and message is shown.
        guideController.showError(new ErrorModel(error.getCode(), error.getTitle(), error.getErrorMessage()), true);
    }


    @Override
    public void onStart() {
        super.onStart();
        new StringBuilder().append("onStart-").append(getFragmentName());
        new StringBuilder().append("onStart- is_presenter_null:").append(String.valueOf(presenter == null));
        // Tells the presenter a refresh has finished on every start.
        presenter.onRefreshFinished();
    }

    /**
     * Passed to the guide overlay so its retry action reloads the guide.
     */
    public class RefreshCallback extends DialogCallback {

        @Override
        public void onRetry() {
            EpgTabletFragment.this.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void bindViews(View view) {
        // setupViews and the other methods use these fields, so the lookups need to have run
        // first.
        channelsRecycler = (RecyclerView) view.findViewById(R.id.channels_recycler);
        parentPanel = (RelativeLayout) view.findViewById(R.id.parent_panel);
        headerView = (EpgHeaderView) view.findViewById(R.id.headerView);
        filterBar = view.findViewById(R.id.filter_bar);
        focusView = view.findViewById(R.id.focus_view);

    }

    @Override
    public void showPeriod(long start, long end) {
        // The filter bar date comes from the presenter's start time, not from the start argument;
        // date picks go to onGuideFilterSelected.
        Date d = new Date(presenter.getStartTime());
        filterBar.setSelectedDateAndPrefs(d);
        filterBar.showChannelPickerButton();
        EpgTabletFragment _this = this;
        filterBar.setPeriod(start, end, date -> _this.onGuideFilterSelected(date));

    }

    @Override
    public void setupViews() {
        if (getArguments() != null) {
            // Without arguments channelId keeps -1 and the guide starts at the first channel.
            channelId = getArguments().getInt("CHANNEL_ID", -1);
        }

        //                setup the guide controller, this controlls showing the guide, loading etc.
        guideController = new ChannelOverlay(requireContext(), (ViewGroup) requireView().findViewById(R.id.tv_guide), new RefreshCallback());
//        setup the buttons
        filterBar.findViewById(R.id.nowButton).setVisibility(View.VISIBLE);

        EpgTabletFragment _this = this;
        filterBar.setNowListener(() -> _this.onNowPressed());

        filterBar.setChannelPressedListener(channel -> _this.onChannelPressed(channel));

        // Binds the header's cast button to the activity's Chromecast owner.
        castBinder.bind(headerView.getCastButton(), getChromecastOwner());
        headerView.setTitle(ThemeResources.getTvGuide().getTitle());
        headerView.getBackButton().setOnClickListener(v -> _this.onBackClicked(v));

        // Channel rows run horizontally and are not reversed.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ItemSpaceDecoration itemDecorator = new ItemSpaceDecoration((int) getResources().getDimension(R.dimen.carousel_item_space), 0, 0);
        channelsRecycler.addItemDecoration(itemDecorator);
        channelsRecycler.setLayoutManager(layoutManager);
        channelsRecycler.setHasFixedSize(true);

        // A transparent rectangle with a 1dp stroke in the theme highlight color forms the focus
        // frame.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(DimensionUtils.dpToPx(1), ThemeResources.common().getHighlightColor());
        focusView.setBackground(shape);
        focusView.setVisibility(View.VISIBLE);

        // Called last, as it needs the layout manager, focus view and filter bar set up above.
        setupContent();
    }

    @Override
    public void trackScreen() {
        AnalyticsScreen.TvGuide.track();
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only REFRESH messages of type FILTER_APPLIED are handled here; super receives every
        // event.
        if (event.getTarget() == MessageEvent.MessageTarget.REFRESH) {
            if (event.getType() == MessageEvent.MessageType.FILTER_APPLIED) {

                //if we are talking about guide filter and guide is not visible enqueue reload
                boolean refreshPending = (event.getType() == MessageEvent.MessageType.FILTER_APPLIED) && !isVisible();
                presenter.onFilterApplied();
                // When hidden, the reload waits for onResume; otherwise it starts now and the list
                // jumps back to the first channel if rows exist.
                if (refreshPending) {
                    presenter.setRefreshPending(true);
                } else {
                    presenter.onRefreshRequested();
                    if (adapter != null && adapter.getPrograms() != null && adapter.getPrograms().size() > 0) {
                        scrollToChannel(0, 0);
                    }
                }
            }
        }
        super.onMessageEvent(event);
    }

    @Override
    public void showChannels(List<ChannelEntry> channels, Long selected_item) {
        filterBar.loadSavedFilter();

        // An existing adapter is updated in place; otherwise showPrograms builds one and scrolls.
        if (adapter != null) {
            showGuide(true);
            //just update the adapter
            adapter.setPrograms(channels);
            adapter.setSelectedTime(selected_item);
            setLoading(false);
        } else {
            showGuide(true);
            showPrograms(channels);
        }
    }

    @Override
    public Class<EpgPresenter> getPresenterClass() {
        return EpgPresenter.class;
    }

    @Override
    public String getFragmentName() {
        return fragmentName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.epg_fragment_tablet;
    }
}
