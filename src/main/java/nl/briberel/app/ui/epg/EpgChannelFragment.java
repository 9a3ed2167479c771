/*
 * Shows one channel's programs below a horizontal, snapping channel strip, and keeps the header
 * title, info bar, favourite button and program list in step with the centred channel. onStart
 * works out a day window from the EPG config and asks the presenter to load it. The presenter
 * answers through showChannels, which resolves the channel (falling back to the default), then
 * builds the channel strip and the program list. selectedTime is shared state: it starts from the
 * arguments or the current time, follows the first visible program when scrolling stops, carries
 * over when switching channels, and is handed to the time listener when the view is destroyed.
 * newInstance reuses one static instance, which onDestroy clears.
 */
package nl.briberel.app.ui.epg;

import android.animation.Animator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.briberel.epg.R;
import com.varunest.sparkbutton.SparkButton;

import analytics.Analytics;
import analytics.AnalyticsScreen;

import channelpicker.ChannelPickerFragment;

import adapters.ChannelGuideAdapter;
import adapters.ProgramGuideAdapter;

import filters.ContentType;

import gm.MessageEvent;

import presenters.EpgChannelPresenter;

import contracts.EpgChannelView;

import cast.CastBinder;

import cf.ChannelOverlay;

import java.util.Calendar;
import java.util.List;

import nl.briberel.app.chromecast.binder.ChromecastBinder;
import nl.briberel.app.ui.details.ContentDetailsActivity;
import screens.ScreenActivity;
import nl.briberel.app.ui.epg.view.EpgHeaderView;
import nl.briberel.app.views.contentrights.InformationBarView;
import nl.briberel.app.views.filterbar.FilterBar;
import nl.briberel.core.database.favourites.FavouriteActions;
import nl.briberel.data.resources.ThemeResources;
import nl.briberel.data.resources.data.core.ErrorResourcesException;
import nl.briberel.network.dtos.channels.ChannelMetadata;
import nl.briberel.network.dtos.items.ContentModelExtended;

import helpers.InfoBarHelper;
import helpers.TimeUtils;

import epg.ChannelEntry;
import uiutils.DimensionUtils;
import display.DisplayUtils;
import rp.BaseContentModel;
import base.BaseActivity;
import base.BaseFragment;
import uk.DialogCallback;
import channels.ChannelDataStore;
import kotlin.Unit;
import so.ErrorModel;

import decorations.ProgramGuideDecoration;

/**
 * Fragment showing the programs of a single channel in the EPG.
 */
public class EpgChannelFragment extends BaseFragment<EpgChannelPresenter, EpgChannelView> implements EpgChannelView {

    /**
     * Natural height of the epg_program_row_header layout, passed to ProgramGuideAdapter.
     */
    public int headerHeight;
    /**
     * Channel the user is currently on; strip scrolling and showChannel change it, while
     * currentChannelId is the channel that showChannels resolved and used to build the strip and
     * the list.
     */
    public int channelId;
    public int currentChannelId;
    public LinearLayoutManager channelLayoutManager;
    public ProgramGuideAdapter programAdapter;
    public ChannelGuideAdapter channelAdapter;
    public LinearLayoutManager programLayoutManager;
    public LinearSnapHelper snapHelper;
    public RecyclerView programsRecycler;
    public RecyclerView channelsRecycler;
    public InformationBarView infoBar;
    public EpgHeaderView headerView;
    public FilterBar filterBar;
    public ChannelOverlay channelOverlay;
    /**
     * From the TIME_LINE_TIME argument; 0 makes showChannels use the current time instead.
     */
    public long requestedTime;
    /**
     * Airing start of the first visible program, updated when either list stops scrolling;
     * reported through timeListener in onDestroyView.
     */
    public long selectedTime;
    public TimeSelectionListener timeListener;
    public ChannelPickerFragment channelPicker;
    /**
     * Set together with rangeEndMillis in onStart and reused by ChannelPickerCallback to reload
     * the same window.
     */
    public long rangeStartMillis;
    public long rangeEndMillis;
    public CastBinder castBinder = new ChromecastBinder();
    public static EpgChannelFragment instance;
    /**
     * Created once and kept, so setupChannelPager can remove the exact object it added earlier
     * before adding it again.
     */
    public RecyclerView.OnScrollListener scrollListener;
    private RecyclerView.OnScrollListener programScrollListener;

    /**
     * Keeps one shared instance. A later call only rewrites CHANNEL_ID and TIME_LINE_TIME in the
     * existing arguments bundle, and only when it is not null. Otherwise the earlier values stay.
     */
    public static EpgChannelFragment newInstance(int channelId, long timelineTime) {
        if (instance == null) {
            instance = new EpgChannelFragment();
            Bundle args = new Bundle();
            args.putInt("CHANNEL_ID", channelId);
            args.putLong("TIME_LINE_TIME", timelineTime);
            instance.setArguments(args);
        } else {
            if (instance.getArguments() != null) {
                instance.getArguments().putInt("CHANNEL_ID", channelId);
                instance.getArguments().putLong("TIME_LINE_TIME", timelineTime);
            }
        }
        return instance;
    }

    public class ChannelPickerCallback extends DialogCallback {
        @Override
        public void onDismiss() {
            // Hides the header and reloads the same time window that onStart() computed, so the list is
            // rebuilt after the picker closes.
            headerView.setVisibility(View.GONE);
            presenter.loadPrograms(rangeStartMillis, rangeEndMillis);
        }
    }

    @Override
    public Class<EpgChannelPresenter> getPresenterClass() {
        return EpgChannelPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.epg_channel_fragment;
    }

    public void setTimeListener(TimeSelectionListener listener) {
        this.timeListener = listener;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the listener receives the last time the user scrolled to.
        if (timeListener != null) {
            timeListener.onTimeSelected(selectedTime);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this object, so destroying an older
        // fragment does not drop a newer shared instance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initViews() {
        // Without arguments, currentChannelId, channelId and requestedTime keep their default of
        // 0.
        if (getArguments() != null) {
            currentChannelId = getArguments().getInt("CHANNEL_ID", 0);
            requestedTime = getArguments().getLong("TIME_LINE_TIME");
            channelId = currentChannelId;
        }
        setPickerContainer(requireView().findViewById(R.id.frag_container));
        headerHeight = measureHeaderHeight();
        infoBar.setTextColor(getResources().getColor(R.color.grey));
        headerView.getChevronIcon().setVisibility(View.VISIBLE);
        headerView.getFavoriteButton().setVisibility(View.VISIBLE);
        filterBar.collapseDateButton();
        bindFavoriteButton(currentChannelId);

        castBinder.bind(headerView.getCastButton(), getLifecycle());
        // showLoading and showError both go through channelOverlay, so they depend on initViews
        // having run first.
        channelOverlay = new ChannelOverlay(requireContext(), (ViewGroup) requireView(), new ChannelPickerCallback());
        headerView.setOnClickListener(this::showChannelPicker);
        headerView.getBackButton().setOnClickListener(this::onBackClicked);
    }

    public final int measureHeaderHeight() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.epg_program_row_header, null);
        // A measure spec of 0 is UNSPECIFIED with size 0 for both dimensions, so the height is the
        // row header's own wanted height without any parent constraint.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    @Override
    public void bindViews(View root) {
        infoBar = root.findViewById(R.id.content_rights_info_bar_view);
        headerView = root.findViewById(R.id.headerView);
        filterBar = root.findViewById(R.id.filter_bar);
        programsRecycler = root.findViewById(R.id.programs_recycler);
        channelsRecycler = root.findViewById(R.id.channels_viewpager);
    }

    @Override
    public void showLoading(boolean show) {
        channelOverlay.showLoading(show, false);
    }

    @Override
    public void showError(ErrorResourcesException errorResourcesException) {
        channelOverlay.showLoading(false, false);
        channelOverlay.showError(new ErrorModel(errorResourcesException.getCode(), errorResourcesException.getTitle(), errorResourcesException.getErrorMessage()), true);

        // alphaBy(1f) raises alpha by 1 over 1000 ms, and the header becomes VISIBLE only once the
        // animation ends.
        headerView.animate().alphaBy(1f).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                headerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {

            }
        });
    }

    @Override
    public void refreshData() {
        // programAdapter is null until the first showChannels call has built the list.
        if (programAdapter != null) {
            programAdapter.notifyDataSetChanged();
        }
        filterBar.loadSavedFilter();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window runs from the calendar daysBack days before to daysAhead days ahead; onStart
        // runs on every start, so programs reload each time the fragment becomes visible.
        rangeStartMillis = TimeUtils.getCalendar(-ThemeResources.epgConfig().getDaysBack()).getTimeInMillis();
        rangeEndMillis = TimeUtils.getCalendar(ThemeResources.epgConfig().getDaysAhead()).getTimeInMillis();

        presenter.loadPrograms(rangeStartMillis, rangeEndMillis);
    }

    @Override
    public void showChannels(List<ChannelEntry> entries) {
        // The header stays hidden while the overlay is showing.
        headerView.setVisibility(channelOverlay.isShowing() ? View.GONE : View.VISIBLE);
        selectedTime = requestedTime == 0 ? Calendar.getInstance().getTimeInMillis() : requestedTime;

        // If channelId is unknown to the store, the store's default channel is used for the strip
        // and the list.
        currentChannelId = ChannelDataStore.getInstance().getChannelById(channelId, true) != null ?
                channelId :
                ChannelDataStore.getInstance().getDefaultChannelId(true);

        // A channel missing from the position lookup resets the filter bar to its default and
        // posts a message naming ContentType.ALL.
        boolean found = ChannelDataStore.getInstance().getChannelPosition(channelId, true) != -1;

        if (!found) {
            filterBar.selectDefaultFilter();

            MessageEvent.MessageType messageType = MessageEvent.MessageType.MESSAGE;
            // MESSAGE is a single enum constant, so setText changes the text on that shared
            // constant for every holder of it.
            messageType.setText(String.format(ThemeResources.filter().getFilterAppliedMessage(), ContentType.ALL.getLabel()));

            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageTarget.MESSAGE, messageType));
        }

        updateInfoBar(currentChannelId);

        // The strip's scroll listener reads programLayoutManager and programAdapter, which
        // setupProgramList creates right after; the listener only runs once scrolling stops.
        setupChannelPager();
        setupProgramList();
        bindFavoriteButton(currentChannelId);
    }

    public void dismissPicker() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void trackScreen() {
        AnalyticsScreen.TvGuideChannelDetails.track();
    }

    public final void scrollProgramsToTime(int channelId) {
        List<ContentModelExtended> programs = ChannelDataStore.getInstance().getChannelPrograms(channelId);
        // A negative position from getProgramPosition is clamped to 0, and
        // programAdapter.getProgramWidth() is used as the pixel offset from the top.
        int desiredPosition = Math.max(0, ChannelDataStore.getProgramPosition(selectedTime, programs));
        programLayoutManager.scrollToPositionWithOffset(desiredPosition, programAdapter.getProgramWidth());
    }

    public final void setupChannelPager() {
        this.channelLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        channelsRecycler.setLayoutManager(channelLayoutManager);
        channelsRecycler.setHasFixedSize(true);

        // A second helper on the same RecyclerView would throw IllegalStateException because an
        // OnFlingListener is already set, so only one is ever attached.
        if (snapHelper == null) {
            snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(channelsRecycler);
        }

        channelAdapter = new ChannelGuideAdapter(getContext(), channelsRecycler);
        channelsRecycler.setAdapter(channelAdapter);

        int position = ChannelDataStore.getInstance().getChannelPosition(currentChannelId, true);
        // Starts near the middle of a huge range at a multiple of the channel count plus position,
        // so a modulo by the count gives the position back and the strip can scroll far in both
        // directions. Example: 10 channels, position 3: 2147483647 / 10 = 214748364, / 2 =
        // 107374182, * 10 = 1073741820, + 3 = 1073741823. A channel count of 0 would throw
        // ArithmeticException.
        final int snapPosition = Integer.MAX_VALUE / ChannelDataStore.getInstance().getChannelCount(true) / 2 * ChannelDataStore.getInstance().getChannelCount(true) + position;

        // The offset of a quarter of the screen width leaves room for the neighbouring channels on
        // the left.
        channelLayoutManager.scrollToPositionWithOffset(snapPosition, DisplayUtils.getScreenWidth(getContext()) / 4);
        channelAdapter.setSelectedChannel(position);
        headerView.setTitle(ChannelDataStore.getInstance().getChannelByPosition(position, true).getChannelName());

        // Removing before adding keeps repeated calls from registering the same listener twice.
        if (scrollListener != null) {
            channelsRecycler.removeOnScrollListener(scrollListener);
        }

        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Adapter position of the view that the snap helper centres, which can be
                        // far beyond the channel count (see snapPosition).
                        int centerViewPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(channelLayoutManager));

                        // a small hack to make the recycler view scrolling infinite
                        centerViewPosition = centerViewPosition % ChannelDataStore.getInstance().getChannelCount(true);

                        channelAdapter.setSelectedChannel(centerViewPosition);
                        ChannelMetadata metadata = ChannelDataStore.getInstance().getChannelByPosition(centerViewPosition, true);
                        if (metadata != null) {
                            headerView.setTitle(metadata.getChannelName());
                            channelId = metadata.getChannelId();

                            // The first visible row is mapped to a program index and clamped at 0
                            // before the program is looked up.
                            int firstVisibleItem = programLayoutManager.findFirstVisibleItemPosition();
                            firstVisibleItem = Math.max(0, programAdapter.getProgramIndex(firstVisibleItem));

                            BaseContentModel program = programAdapter.getProgramAt(firstVisibleItem);

                            if (program != null) {
                                long programStartTime = program.getAiringStartTime();
                                // selectedTime is replaced only when it is still 0, so a time the
                                // user already chose carries over to the new channel.
                                if (selectedTime == 0) {
                                    selectedTime = programStartTime;
                                }

                                updateInfoBar(metadata.getChannelId());
                                loadPrograms(metadata.getChannelId(), selectedTime);
                                bindFavoriteButton(channelId);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
        }

        channelsRecycler.addOnScrollListener(scrollListener);
    }

    public final void updateInfoBar(int channelId) {
        ChannelMetadata metadata = ChannelDataStore.getInstance().getChannelById(channelId, true);
        boolean hasRestriction = InfoBarHelper.isRestricted(metadata);
        boolean isUnavailable = InfoBarHelper.isUnavailable(metadata);
        boolean shouldShow = hasRestriction || isUnavailable;

        new StringBuilder().append("should show bar = ").append(shouldShow);

        // The bar shows when either flag is set; when both are set, the restricted text wins.
        infoBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);

        if (hasRestriction) {
            infoBar.setText(ThemeResources.getInfoBarTexts().getRestrictedText());
        } else if (isUnavailable) {
            infoBar.setText(ThemeResources.getInfoBarTexts().getUnavailableText());
        }
    }

    public final void loadPrograms(int channelId, long timelineTime) {
        List<ContentModelExtended> programs = ChannelDataStore.getInstance().getChannelPrograms(channelId);
        int desiredPosition = ChannelDataStore.getProgramPosition(timelineTime, ChannelDataStore.getInstance().getChannelPrograms(channelId));

        // A null or empty program list hides the recycler instead of showing an empty list.
        if (programs != null && programs.size() > 0) {
            programsRecycler.setVisibility(View.VISIBLE);
            programAdapter.setPrograms(programs);
            // The scroll is posted to the current thread's looper, so it runs after the current
            // work and follows the new data given to the adapter.
            new Handler().post(() -> scrollProgramsToPosition(desiredPosition));
        } else {
            programsRecycler.setVisibility(View.GONE);
        }
    }

    private void showChannelPicker(View view) {
        Analytics.UserOpenedChannelPicker.send(AnalyticsScreen.TvGuideChannelPicker);
        // The picker opens on channelId, the channel the strip is on, not on currentChannelId.
        channelPicker = ChannelPickerFragment.newInstance(channelId);

        getPickerContainer().setVisibility(View.VISIBLE);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_fade_in_top,
                        R.anim.slide_fade_in_top,
                        R.anim.slide_fade_out_bottom,
                        R.anim.slide_fade_out_bottom
                )
                .replace(
                        R.id.frag_container,
                        channelPicker,
                        "epg_channel_picker_frag"
                )
                .addToBackStack("epg_channel_picker_frag")
                .commit();
        if (getActivePicker() != null) {
            getActivePicker().reset();
            getActivePicker().setEnabled(false);
        }
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    public final void bindFavoriteButton(int channelId) {
        // The favourite state arrives through a callback; the click listener captures channelId at
        // bind time, so every channel change calls this again.
        FavouriteActions.INSTANCE.isFavourite(
                channelId,
                isFavourite -> { setFavoriteFromCallback(isFavourite); return Unit.INSTANCE; }
        );

        headerView.getFavoriteButton().setOnClickListener(
                view -> onFavoriteButtonClicked(channelId, view)
        );
    }

    private void setFavoriteFromDatabase(boolean isFavourite) {
        setSparkButtonChecked(isFavourite, headerView.getFavoriteButton());
    }

    private void setFavoriteFromCallback(boolean isFavourite) {
        setSparkButtonChecked(isFavourite, headerView.getFavoriteButton());
    }

    private void onFavoriteButtonClicked(int channelId, View view) {
        // The button flips at once, and the database result from toggleFavourite then sets the
        // final state.
        setSparkButtonChecked(!headerView.getFavoriteButton().isChecked(), headerView.getFavoriteButton());
        FavouriteActions.INSTANCE.toggleFavourite(
                AnalyticsScreen.TvGuideChannelPicker,
                requireView(),
                channelId,
                (isFavourite -> { setFavoriteFromDatabase(isFavourite); return Unit.INSTANCE; })
        );
    }

    public static void setSparkButtonChecked(final boolean isFavourite, final SparkButton sparkButton) {
        // The animation plays only when the button becomes checked; unchecking just clears it.
        if (isFavourite) {
            sparkButton.playAnimation();
        }
        sparkButton.setChecked(isFavourite);
    }

    public final void setupProgramList() {
        List<ContentModelExtended> programs = ChannelDataStore.getInstance().getChannelPrograms(currentChannelId);
        programAdapter = new ProgramGuideAdapter(getActivity(), programs, headerHeight);
        programAdapter.setOnProgramClickListener(this::openProgramDetails);

        if (programScrollListener != null) {
            programsRecycler.removeOnScrollListener(programScrollListener);
        }
        // A new listener replaces the old one on each setup, which keeps one program listener
        // active.
        programScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = programLayoutManager.findFirstVisibleItemPosition();
                    firstVisibleItem = Math.max(0, programAdapter.getProgramIndex(firstVisibleItem));

                    BaseContentModel program = programAdapter.getProgramAt(firstVisibleItem);
                    // Records the start time of the program now at the top, which later channel
                    // switches and onDestroyView use.
                    selectedTime = program.getAiringStartTime();
                }
            }
        };
        programsRecycler.addOnScrollListener(programScrollListener);
        programsRecycler.setHasFixedSize(true);

        // Clears every decoration from earlier setups so dividers and offsets do not stack.
        while (programsRecycler.getItemDecorationCount() > 0) {
            programsRecycler.removeItemDecorationAt(0);
        }

        programLayoutManager = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL, which matches the divider orientation passed below.
        programLayoutManager.setOrientation(1);

        programsRecycler.setLayoutManager(programLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(programsRecycler.getContext(), programLayoutManager.getOrientation());
        divider.setDrawable(getResources().getDrawable(R.drawable.epg_program_divider));
        programsRecycler.addItemDecoration(divider);

        programsRecycler.setAdapter(programAdapter);

        programsRecycler.addItemDecoration(new ProgramGuideDecoration(programAdapter));
        programsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last adapter item gets 72 dp of extra space below it.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    int pixel = DimensionUtils.dpToPx(72);
                    outRect.bottom += pixel;
                }
            }
        });

        // Scrolls to the program at selectedTime, which showChannels set before calling here.
        scrollProgramsToTime(currentChannelId);
    }

    private void openProgramDetails(long programId) {
        ContentDetailsActivity.start((ScreenActivity) requireActivity(), programId, nl.briberel.network.dtos.items.ContentType.PROGRAM.toString());
    }

    public void showChannel(ChannelMetadata metadata) {
        int realChannelId = metadata.getChannelId();
        boolean found = (ChannelDataStore.getInstance().getChannelPosition(realChannelId, true) != -1);
        if (!found) {
            filterBar.selectDefaultFilter();
        }

        // found is passed as the flag to both lookups, so a channel missing from the default
        // lookup is looked up again with false after the filter reset. Example with 10 channels at
        // position 3 gives the same snapPosition of 1073741823.
        int position = ChannelDataStore.getInstance().getChannelPosition(realChannelId, found);
        final int snapPosition = Integer.MAX_VALUE / ChannelDataStore.getInstance().getChannelCount(found) / 2 * ChannelDataStore.getInstance().getChannelCount(found) + position;

        channelLayoutManager.scrollToPositionWithOffset(snapPosition, DisplayUtils.getScreenWidth(requireContext()) / 4);
        channelAdapter.setSelectedChannel(position);

        channelId = realChannelId;
        headerView.setTitle(metadata.getChannelName());

        updateInfoBar(realChannelId);
        // Reuses selectedTime, so the new channel opens at the time the user was viewing.
        loadPrograms(realChannelId, selectedTime);

        bindFavoriteButton(realChannelId);
    }

    private void scrollProgramsToPosition(int desiredPosition) {
        // A negative position is clamped to 0, and the scroll is skipped when that row is already
        // the first one fully visible.
        desiredPosition = Math.max(0, desiredPosition);
        if (programLayoutManager.findFirstCompletelyVisibleItemPosition() != desiredPosition) {
            programLayoutManager.scrollToPositionWithOffset(
                    desiredPosition,
                    programAdapter.getProgramWidth()
            );
        }
    }

    /**
     * Receives selectedTime when the fragment's view is destroyed.
     */
    public interface TimeSelectionListener {
        void onTimeSelected(long timelineTime);
    }
}
