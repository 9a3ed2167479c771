/*
 * Phone TV-guide screen: a vertical list of channel rows backed by an EpgAdapter, a horizontal
 * timeline that picks the time shown, and a date bar that picks the day. On start it builds one
 * ChannelEntry per channel from ChannelDataStore, creates or updates the adapter, and asks the
 * presenter to load data, which reports back through the EpgView methods such as showChannels,
 * setDateRange and showError. Row taps are classified in an item touch listener and sent to a
 * favourite toggle, an action menu, a channel sub-fragment or the program details screen. List
 * touches are also forwarded to the timeline according to the atTop and isIdle flags kept by the
 * scroll listeners. A time change from the timeline reloads listings and shows a time overlay that
 * fades out after two seconds.
 */
package nl.briberel.app.ui.epg;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ContentActionHelper;

import analytics.Analytics;
import analytics.AnalyticsScreen;

import base.BaseActivity;
import base.BaseFragment;

import cast.CastBinder;

import epg.ChannelEntry;

import com.briberel.epg.R;

import databinding.EpgBinding;

import channels.ChannelDataStore;

import dates.DateEvent;

import decoration.SpacingDecoration;

import uk.DialogCallback;

import uiutils.DimensionUtils;

import epglist.EpgAdapter;
import epglist.EpgItemHolder;

import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lists.ListUtils;

import loading.LoadingView;

import gm.MessageEvent;

import nl.briberel.app.chromecast.binder.ChromecastBinder;
import nl.briberel.app.ui.details.ContentDetailsActivity;
import screens.ScreenActivity;
import nl.briberel.app.ui.pclogin.ParentalControlGate;
import nl.briberel.core.database.favourites.FavouriteActions;
import nl.briberel.data.resources.ThemeResources;
import nl.briberel.data.resources.data.core.ErrorResourcesException;
import nl.briberel.network.dtos.items.ContentModelExtended;
import nl.briberel.network.dtos.items.ContentType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenters.EpgPresenter;

import util.DateUtils;
import on.DrawableUtils;
import util.ProgramUtils;

import views.EpgView;

public class EpgPhoneFragment extends BaseFragment<EpgPresenter, EpgView> implements EpgView {
    /**
     * Returned as the screen tag by getScreenTag.
     */
    public String TAG = "EpgPhoneFragment";
    /**
     * Bound to the toolbar cast button in initViews, tied to the fragment lifecycle.
     */
    public CastBinder castBinder = new ChromecastBinder();
    public EpgChannelFragment channelFragment;
    /**
     * Null until the first showChannels call; updateList and onTimeSelectedChanged check for null,
     * the other users expect it to be set.
     */
    public EpgAdapter adapter;
    /**
     * Inflated once and kept, so a later createView returns the same view tree and initViews must
     * avoid registering decorations and listeners twice.
     */
    public EpgBinding binding;
    public LoadingView messageDialog;
    /**
     * Set by the channel list scroll listener and starts true; read together with isIdle in
     * onListTouch.
     */
    public boolean atTop = true;
    /**
     * True while the timeline's inner RecyclerView is not scrolling.
     */
    public boolean isIdle = true;

    /**
     * Raw Y of the last header ACTION_DOWN; -1 before any header touch.
     */
    public float touchStartY = -1;
    public float touchY = 0;
    /**
     * When true, onHeaderTouch returns false at once and tracks nothing.
     */
    public boolean touchLocked = false;
    /**
     * Handler and runnable of the pending overlay auto-hide, kept so setOverlayVisibility can
     * cancel the previous timer before starting a new one.
     */
    public Handler handler;
    public Runnable hideRunnable;
    /**
     * Set by onPause and by a result for request code 1; onResume reads it to skip restoring the
     * date bar selection and then clears it, so the restore only runs on a resume not preceded by
     * a pause of this instance.
     */
    public boolean skipResumeRefresh = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to open program details, so returning from details keeps
        // the current timeline position.
        if (requestCode == 1) {
            skipResumeRefresh = true;
        }
    }

    @NonNull
    @Override
    public Class<EpgPresenter> getPresenterClass() {
        return EpgPresenter.class;
    }

    @NonNull
    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Reuse the existing binding so the same root view is returned on later calls.
        if (binding == null) {
            binding = EpgBinding.inflate(inflater, container, false);
        }

        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // The dialog is built once; its retry hides it and calls refresh, while later initViews
        // calls only reset it.
        if (messageDialog == null) {
            messageDialog = new LoadingView(requireContext(), (ViewGroup) requireView(), new DialogCallback() {
                @Override
                public void onRetry() {
                    messageDialog.hide();
                    refresh();
                }
            });

            // Back from the dialog goes to the activity's back handling, the same as the toolbar
            // back button.
            messageDialog.setBackEnabled(true).setOnBackListener(this::handleBack);

            messageDialog.setHeaderTitle(ThemeResources.getTvGuide().getTitle());
            messageDialog.setup();
        } else {
            messageDialog.reset();
        }

        // frag_container hosts the EpgChannelFragment opened by onChannelClicked.
        setContainerView(requireView().findViewById(R.id.frag_container));
        binding.toolbar.setTitle(ThemeResources.getTvGuide().getTitle());
        binding.toolbar.getBackButton().setOnClickListener(this::onBackClicked);

        castBinder.bind(binding.toolbar.getCastButton(), lifecycle());

        setSubHeaderVisible(false);

        // The timeline's "now" control resets the date bar and presenter through scrollToNow.
        binding.timeline.setNowAction(this::scrollToNow);

        // Both header views feed onHeaderTouch, which consumes the events unless touchLocked is
        // set.
        binding.toolbar.setOnTouchListener(this::onHeaderTouch);
        binding.subHeader.setOnTouchListener(this::onHeaderTouch);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.channelList.setLayoutManager(layoutManager);
        binding.channelList.setHasFixedSize(true);
        // Because the binding is reused, zero decorations marks the first pass; this flag keeps
        // the decoration and both scroll listeners from being added again.
        final boolean firstInit = binding.channelList.getItemDecorationCount() == 0;
        if (firstInit) {
            binding.channelList.addItemDecoration(new SpacingDecoration());
        }
        ListUtils.configure(binding.channelList, 0);

        binding.timeline.setBackgroundColor(ThemeResources.getGeneral().getBackgroundColor());

        DrawableUtils.setTintedDrawable(binding.triangle, requireContext(), R.drawable.triangle, ThemeResources.getGeneral().getPrimaryColor());

        binding.primetimeButton.setBackground(DrawableUtils.getTintedDrawable(requireContext(), R.drawable.primetime_indicator_button, ThemeResources.getGeneral().getPrimaryColor()));
        binding.primetimeButton.setText(ThemeResources.getGeneral().getPrimetimeLabel());
        binding.primetimeButton.setTextColor(ThemeResources.getGeneral().getButtonTextColor());

        if (firstInit)
        binding.channelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // atTop follows the scroll state, not the position: it is true whenever the list
                // is idle.
                atTop = newState == RecyclerView.SCROLL_STATE_IDLE;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        if (firstInit)
        binding.timeline.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // isIdle and atTop together decide in onListTouch whether list touches also drive
                // the timeline.
                isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // do nothing
            }
        });

        // This is necessary to allow both the recycler view and the timeline view to respond to touches at the same time.
        // With the standard approach, only the topmost view would receive touch events.
        binding.channelList.removeOnItemTouchListener(touchListener);
        // Removing first keeps exactly one registration of the same listener across repeated
        // initViews calls.
        binding.channelList.addOnItemTouchListener(touchListener);

        binding.channelList.setOnTouchListener(this::onListTouch);
    }

    /**
     * Raw screen X and Y of the last ACTION_DOWN on the list, compared at ACTION_UP to tell a tap
     * from a drag.
     */
    public final float[] touchDownPosition = new float[2];
    /**
     * Observes list gestures without ever intercepting them, so the list keeps scrolling normally;
     * on ACTION_UP it decides whether the gesture was a tap and which part of the row was hit.
     */
    public RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchDownPosition[0] = e.getRawX();
                touchDownPosition[1] = e.getRawY();
            }
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());

                final float deltaX = Math.abs(touchDownPosition[0] - e.getRawX());
                final float deltaY = Math.abs(touchDownPosition[1] - e.getRawY());

                // A tap means movement of at most 35 pixels in each axis: down at (100, 200) and
                // up at (120, 230) gives deltas 20 and 30 and counts, while up at (100, 240) gives
                // deltaY 40 and is ignored as a scroll.
                if (child != null && deltaX <= 35 && deltaY <= 35) {
                    // Hit tests use raw screen coordinates and are tried in order: favourite,
                    // action button, channel, and otherwise the program itself.
                    EpgItemHolder holder = (EpgItemHolder) binding.channelList.getChildViewHolder(child);
                    int position = binding.channelList.getChildAdapterPosition(child);

                    // A null program means the row has no listing loaded yet, so the tap does
                    // nothing.
                    final ContentModelExtended programModel = adapter.getProgram(position);
                    if (programModel == null) {
                        // not allowed when no content is available yet
                        return false;
                    }
                    // Only the final program branch uses this flag, passing it to the
                    // parental-control gate.
                    final boolean parentalControl = ProgramUtils.isParentalControlEnabled() && ProgramUtils.isRestricted(programModel);

                    if (holder.isFavouriteHit((int) e.getRawX(), (int) e.getRawY())) {
                        // Favourite action
                        FavouriteActions.INSTANCE.toggleFavourite(AnalyticsScreen.TvGuide, requireView(), adapter.getChannelId(position), changed -> { refreshAdapter(changed); return Unit.INSTANCE; });
                    } else if (holder.isActionHit((int) e.getRawX(), (int) e.getRawY())) {
                        ContentModelExtended item = adapter.getProgram(position);
                        int[] coords = new int[2];
                        // The action button's screen position is passed so the action menu opens
                        // at that button.
                        holder.getActionButton().getLocationOnScreen(coords);
                        ContentActionHelper.openActions(item, true, AnalyticsScreen.TvGuide, coords[0], coords[1]);
                    } else if (holder.isChannelHit((int) e.getRawX(), (int) e.getRawY())) {
                        // Passes the row's channel id to onChannelClicked, which builds the
                        // EpgChannelFragment from it.
                        adapter.getListener().onChannelClicked(adapter.getChannelId(position));
                    } else {
                        // Base action (and for all other cases)
                        long programId = adapter.getProgramId(position);
                        // checkAccess gets whether the program is restricted plus a callback that
                        // opens the program details.
                        ParentalControlGate.Companion.getInstance().checkAccess(parentalControl, () -> selectProgram(programId));
                    }
                }
            }

            // Never intercepting leaves scrolling and child touch handling to the RecyclerView
            // itself.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            //  do nothing
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // do nothing
        }

        private void selectProgram(long programId) {
            adapter.getListener().onProgramClicked(programId);
        }

        private void refreshAdapter(boolean changed) {
            // The changed flag is ignored; every row is redrawn to show the new favourite state.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void trackScreen() {
        AnalyticsScreen.TvGuide.track();
    }

    @Override
    public void refreshContent() {
        // Unlike updateList, this does not check for a missing adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRootViewCreated(View view) {
        // do nothing
    }

    @Override
    public void updateList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        new StringBuilder().append("onStart-").append(getScreenTag());

        // Channels are built first so the adapter and timeline exist before the presenter starts
        // loading data.
        loadChannels();

        ((EpgPresenter) presenter).loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.dateBar.update();

        // Reload only when the presenter reports its data is stale.
        if (((EpgPresenter) presenter).needsReload()) {
            ((EpgPresenter) presenter).reload();
        }
        if (((EpgPresenter) presenter).shouldRestoreDate()) {
            if (!skipResumeRefresh) {
                // Restoring the date bar selection also scrolls the timeline to that date.
                binding.dateBar.restoreSelection(dateEvent -> scrollToDate(dateEvent));
            }
        }

        // Cleared so the skip applies to one resume only.
        skipResumeRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the screen was left, so the next resume keeps the current position.
        skipResumeRefresh = true;
    }

    @Override
    public long getSelectedTime() {
        return binding.dateBar.getSelectedTime();
    }

    @Override
    public void setDateRange(long firstTime, final long lastTime) {
        // Dates chosen in the date bar go through onDateSelected, which tracks analytics before
        // scrolling.
        binding.dateBar.setRange(firstTime, lastTime, dateEvent -> onDateSelected(dateEvent));
    }

    @Override
    public void showError(ErrorResourcesException e) {
        // A null error leaves the dialog hidden.
        if (e != null) {
            messageDialog.setError(e, true);
            messageDialog.show();
        }
    }

    @Override
    public void showChannels(List<ChannelEntry> channels) {
        // Later calls only swap the channel list; the first call also builds the adapter, its
        // listener and the timeline.
        if (null != adapter) {

            adapter.setChannels(channels);

            updateList();
        } else {

            adapter = new EpgAdapter(requireView(), getContext(), channels);
            // Stable ids let the list keep row identity across notifyDataSetChanged.
            adapter.setHasStableIds(true);
            adapter.setListener(new EpgAdapter.EpgAdapterListener() {
                @Override
                public void onProgramClicked(long programId) {
                    // Request code 1 matches the check in onActivityResult.
                    ContentDetailsActivity.startForResult((ScreenActivity) requireActivity(), programId, ContentType.PROGRAM.toString(), 1);
                }

                @Override
                public void onChannelClicked(int position) {
                    // The channel fragment starts at the presenter's current time, and times
                    // picked in it scroll this screen's timeline.
                    channelFragment = EpgChannelFragment.newInstance(position, ((EpgPresenter) presenter).getCurrentTime());
                    channelFragment.setTimeListener(time -> scrollToTime(time));

                    View container = getContainerView();
                    // The container is made visible before the transaction so the slide-in
                    // animation can be seen.
                    container.setVisibility(View.VISIBLE);

                    // Added to the back stack, so back removes the channel fragment and returns to
                    // the guide.
                    getParentFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_enter, R.anim.fragment_slide_right_exit, R.anim.fragment_slide_right_exit)
                            .replace(R.id.frag_container, channelFragment, "epg_channel_frag")
                            .addToBackStack("epg_channel_frag")
                            .commit();
                }
            });

            // Rows start out showing listings for the current moment.
            long curReqTime = Calendar.getInstance().getTimeInMillis();
            adapter.setRequestTime(curReqTime);

            binding.channelList.setAdapter(adapter);
            binding.timeline.setVisibility(View.VISIBLE);
            // Timeline bounds and the primetime window come from the presenter and must be set
            // before time selection callbacks are hooked up.
            binding.timeline.setProgramRange(
                    ((EpgPresenter) presenter).getTimelineStart(),
                    ((EpgPresenter) presenter).getTimelineEnd(),
                    ((EpgPresenter) presenter).getPrimetimeStartHour(),
                    ((EpgPresenter) presenter).getPrimetimeStartMinute(),
                    ((EpgPresenter) presenter).getPrimetimeEndHour(),
                    ((EpgPresenter) presenter).getPrimetimeEndMinute());

            binding.timeline.setOnTimeSelectedChanged((timeMillis, hasScrolledThroughToDate, fromUserInteraction) -> onTimeSelectedChanged(timeMillis, hasScrolledThroughToDate, fromUserInteraction));
        }
    }

    private void onTimeSelectedChanged(final long time, boolean hasReachedFuture, boolean fromUserInteraction) {
        if (adapter != null) {
            // Posted so the listing reload and overlay update run after the timeline's current
            // callback returns.
            new Handler().post(() -> selectTime(time, hasReachedFuture));
        }
    }

    private void scrollToTime(long time) {
        binding.timeline.scrollToTime(time);
    }

    /**
     * Shows the empty view, invalidates ChannelDataStore and reloads; used by the dialog retry and
     * by a FILTER_APPLIED event.
     */
    public void refresh() {
        String.format("[%s] refresh", this.getClass().getSimpleName());

        setEmptyViewVisibility(View.VISIBLE);
        ChannelDataStore.getInstance().invalidate();
        presenter.loadData();
    }

    private boolean onListTouch(View view, MotionEvent motionEvent) {

        // Three cases: list and timeline both idle, list idle but timeline moving, or list
        // scrolling.
        final boolean topAndIdle = atTop && isIdle;

        if (topAndIdle) {
            // Return false, but let the timeline manually process the motionEvent
            binding.timeline.forwardTouchEvent(motionEvent);
            return false;
        }

        if (atTop) {
            // press, pull
            // pass through to timeline view
            binding.timeline.forwardTouchEvent(motionEvent);
            return true;
        } else {

            // press, but continue scrolling...
            // Listen to the action, but pass through a cancel event to the timeline
            MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
            // A cancel copy makes the timeline drop any gesture it was tracking while the list
            // scrolls.
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            binding.timeline.forwardTouchEvent(cancelEvent);
            cancelEvent.recycle();
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final boolean onHeaderTouch(View view, MotionEvent motionEvent) {
        // Movement threshold of 14 dp, converted to pixels for comparison with raw coordinates.
        final int activationArea = DimensionUtils.dpToPx(14);
        final int action = motionEvent.getAction();
        if (touchLocked) {
            return false;
        }

        // Masking removes the pointer index bits so multi-touch actions match the plain constants.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = motionEvent.getRawY();
                touchY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = motionEvent.getRawY() - touchY;
                touchY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(touchY - touchStartY) < activationArea) {
                }
                break;
            default:
                break;
        }

        // Header touches are consumed whenever the lock is off.
        return true;
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Returns Unit because the dialog's back listener is a Kotlin function type.
     */
    private Unit handleBack() {
        requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }

    private void selectTime(long time, boolean hasReachedFuture) {
        // Picking a time leaves live mode so rows show the requested time instead of now.
        adapter.setLiveMode(false);

        // reload listings
        ((EpgPresenter) presenter).loadListings(time);

        adapter.setRequestTime(time);
        // The date bar follows the presenter's selected date, so scrolling the timeline past
        // midnight moves the day selection.
        binding.dateBar.setSelectedDate(((EpgPresenter) presenter).getSelectedDate());
        adapter.notifyDataSetChanged();

        // The time overlay is shown only when the selection has reached the future.
        setOverlayVisibility(hasReachedFuture ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Moves the date bar to today and lets the presenter reset its time to now.
     */
    public final void scrollToNow() {
        // Initiate back to now scroll...
        Date now = new Date();
        binding.dateBar.setSelectedDate(now);
        binding.dateBar.scrollToSelected();
        presenter.resetToNow();
    }

    public final void loadChannels() {
        // The array is sized from the channel count, and each entry carries only the channel id;
        // an empty store yields an empty list.
        ChannelEntry[] allPuzzleEntries = new ChannelEntry[ChannelDataStore.getInstance().getChannelCount(true)];
        for (int i = 0; i < ChannelDataStore.getInstance().getChannelCount(true); i++) {
            allPuzzleEntries[i] = new ChannelEntry();
            allPuzzleEntries[i].setChannelId(ChannelDataStore.getInstance().getChannel(i, true).getChannelId());
        }

        // A fixed-size list view over the array, handed straight to showChannels.
        List<ChannelEntry> puzzleEntriesList =
                java.util.Arrays.asList(allPuzzleEntries);

        showChannels(puzzleEntriesList);
    }

    private void hideOverlay() {
        final View view = binding.timeOverlay;
        // Fades out over 200 ms; HideOverlayListener then marks the overlay INVISIBLE.
        view.animate().alpha(0.0f).setDuration(200).setListener(new HideOverlayListener(this)).start();
    }

    public void setOverlayVisibility(int visibility) {
        // Cancels any pending auto-hide so only the latest timer stays active.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        // Animates only on a real change, starting from the opposite alpha so the fade is always
        // visible.
        if (visibility != binding.timeOverlay.getVisibility()) {
            binding.timeOverlay.setVisibility(visibility);
            binding.timeOverlay.clearAnimation();
            binding.timeOverlay.setAlpha((visibility == View.VISIBLE) ? 0 : 1);
            binding.timeOverlay.animate().alpha((visibility == View.VISIBLE) ? 1 : 0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // nothing
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Applies the final visibility once the fade ends.
                    if (binding.timeOverlay != null) {
                        binding.timeOverlay.setVisibility(visibility);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // nothing
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // nothing
                }

                @Override
                public void onAnimationStart(Animator animator, boolean b) {
                    // nothing
                }

                @Override
                public void onAnimationEnd(Animator animator, boolean b) {
                    // nothing
                }
            }).start();
        }
        // A visible overlay hides itself after 2000 ms; with calls at 0 s and 1 s, the first timer
        // is removed and the overlay fades out at 3 s.
        if (visibility == View.VISIBLE) {
            handler = new Handler();
            hideRunnable = () -> hideOverlay();
            handler.postDelayed(hideRunnable, 2000);
        } else if (visibility == View.INVISIBLE) {
            // An INVISIBLE request hides the overlay immediately with zero alpha.
            binding.timeOverlay.setVisibility(visibility);
            binding.timeOverlay.clearAnimation();
            binding.timeOverlay.setAlpha(0);
        }
    }

    private void onDateSelected(DateEvent dateEvent) {
        // Reports the chosen day's number to analytics before scrolling the timeline.
        Analytics.DateChange.withValue(String.valueOf(DateUtils.Companion.getDayNumber(dateEvent.date.getTime()))).send(AnalyticsScreen.TvGuide);
        binding.timeline.scrollToDate(dateEvent.date);
    }

    /**
     * Scrolls the timeline without analytics; used when restoring the selection on resume.
     */
    private void scrollToDate(DateEvent dateEvent) {
        binding.timeline.scrollToDate(dateEvent.date);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events are sticky, so a failed-day event is removed after handling to keep it from being
        // delivered again.
        switch (event.getTarget()) {
            case REFRESH_EPG_DAY:
                MessageEvent.MessageType messageType = event.getType();
                if (messageType == MessageEvent.MessageType.EPG_DAY_FAILED) {
                    EventBus.getDefault().removeStickyEvent(event);
                    this.showErrorDialog();
                }
                break;
            case REFRESH:
                messageType = event.getType();
                // Applying a filter reloads channels and listings through refresh.
                if (messageType == MessageEvent.MessageType.FILTER_APPLIED) {
                    this.refresh();
                }
                break;
            default:
                break;
        }
        super.onMessageEvent(event);
    }

    public final void showErrorDialog() {
        // Reuses the loading dialog as an error screen with retry and back enabled.
        messageDialog.show().setTitle("Sorry...").setMessage(ThemeResources.getGeneral().getErrorMessage()).setRetryVisible(true).setBackEnabled(true);
    }

    public final void setSubHeaderVisible(boolean visible) {
        // Hidden uses GONE, so the sub header takes no layout space.
        binding.subHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Sets the visibility of the empty view
    public final void setEmptyViewVisibility(int visibility) {
        binding.emptyView.setVisibility(visibility);
    }
}
