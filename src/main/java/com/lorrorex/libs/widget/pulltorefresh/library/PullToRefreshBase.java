/*
 * Vertical container that places a scrollable view between a header and a footer and turns drags
 * at its edges into pull-to-refresh. Subclasses create the content view and report when it is at
 * its top or bottom. The touch handlers use those checks to start a drag, grow the header or
 * footer with the finger, and step through the State values. Releasing past the threshold enters
 * REFRESHING and calls the refresh listener, and onRefreshComplete collapses both bars. A separate
 * loading flag limits automatic end-of-list loading to one load at a time.
 */
package com.lorrorex.libs.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.libs.R;

/**
 * 可下拉刷新和上拉加载的容器: 头部, 内容视图, 底部.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Finger travel is divided by this, so a bar grows at half the drag distance.
     */
    private static final float FRICTION = 2.0f;

    protected final T refreshableView;
    protected final FrameLayout refreshableViewWrapper;
    private final View header;
    private final View footer;
    /**
     * Bar height needed to trigger a refresh, and held while refreshing: 60 dp, which is 120 px at
     * density 2.
     */
    private final int refreshHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * Edge of the current or most recent drag. It is null until the first drag, and setState
     * treats null as the header.
     */
    private Mode direction;
    private State state = State.RESET;
    private float initialY;
    private boolean beingDragged;
    /**
     * True from the start of a load until a completion call. While it is set, automatic loading
     * will not fire again.
     */
    boolean loading;
    OnRefreshListener refreshListener;
    private OnPullEventListener pullEventListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The header and footer share one layout and start at zero height, so they stay hidden
        // until pulled.
        header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        footer = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        // The content sits inside a FrameLayout so that subclasses can lay views over it, as the
        // sticky list does.
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Called from this constructor before any subclass fields are assigned, so implementations
     * must not depend on those fields.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容在顶部, 可以下拉. */
    protected abstract boolean isReadyForPullStart();

    /** 内容在底部, 可以上拉. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener listener) {
        pullEventListener = listener;
    }

    /** 数据加载完成: 收起头部和底部, 可以再次自动加载. */
    public void onRefreshComplete() {
        // Clearing the flag allows automatic loading again. The RESET state collapses both bars.
        loading = false;
        setState(State.RESET);
    }

    public void onLoadComplete() {
        onRefreshComplete();
    }

    public void onLoadDone() {
        onRefreshComplete();
    }

    /** 一次加载开始了: 完成之前不再自动加载. */
    public void onRefreshDone() {
        loading = true;
    }

    public void prepareRefresh() {
        onRefreshDone();
    }

    /** 最后一项可见时自动加载, 仅在允许上拉且未在加载时. */
    protected void onLastItemVisible() {
        // This fires only if the refresh listener also implements OnLoadMoreListener. Because the
        // flag stays set until a completion call, reaching the end again in the meantime does
        // nothing.
        if (!loading && mode.permitsPullFromEnd() && refreshListener instanceof OnLoadMoreListener) {
            loading = true;
            ((OnLoadMoreListener) refreshListener).onAutoLoading();
        }
    }

    private void setState(State newState) {
        // Repeating the current state is ignored, so the event listener never hears the same state
        // twice in a row.
        if (state == newState) {
            return;
        }
        state = newState;
        // Drags from the end use the footer. Every other direction, including no drag yet, uses
        // the header.
        View layout = direction == Mode.PULL_FROM_END ? footer : header;
        boolean start = direction != Mode.PULL_FROM_END;
        TextView text = (TextView) layout.findViewById(R.id.pull_to_refresh_text);
        layout.findViewById(R.id.pull_to_refresh_progress).setVisibility(state == State.REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case RESET:
                setLayoutHeight(header, 0);
                setLayoutHeight(footer, 0);
                break;
            case PULL_TO_REFRESH:
                text.setText(start ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_from_bottom_pull_label);
                break;
            case RELEASE_TO_REFRESH:
                text.setText(start ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_from_bottom_release_label);
                break;
            case REFRESHING:
                text.setText(start ? R.string.pull_to_refresh_refreshing_label : R.string.pull_to_refresh_from_bottom_refreshing_label);
                // The bar is held open at the threshold height until onRefreshComplete is called.
                setLayoutHeight(layout, refreshHeight);
                break;
            default:
                break;
        }
        if (pullEventListener != null) {
            pullEventListener.onPullEvent(this, state, direction);
        }
    }

    private static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private void checkDrag(MotionEvent event) {
        float dy = event.getY() - initialY;
        // The direction is set only once per gesture and never while refreshing, so a new pull
        // cannot start during a load.
        if (beingDragged || state == State.REFRESHING) {
            return;
        }
        // The movement must pass the touch slop toward an edge that the mode allows and that the
        // content has reached.
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            beingDragged = true;
            direction = Mode.PULL_FROM_START;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            beingDragged = true;
            direction = Mode.PULL_FROM_END;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(event);
                break;
            default:
                break;
        }
        // Child views keep receiving events until a drag begins. From then on, this view takes the
        // rest of the gesture.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                // The gesture is claimed only when a pull is possible, so later moves reach this
                // view.
                return mode != Mode.DISABLED && (isReadyForPullStart() || isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                checkDrag(event);
                if (beingDragged) {
                    // At density 2, a 300 px drag gives 150, which passes the 120 px threshold and
                    // sets RELEASE_TO_REFRESH. Moving back below 120 returns the state to
                    // PULL_TO_REFRESH.
                    int distance = (int) (Math.abs(event.getY() - initialY) / FRICTION);
                    setLayoutHeight(direction == Mode.PULL_FROM_END ? footer : header, distance);
                    setState(distance >= refreshHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // If there is no listener, or the drag was released short of the threshold,
                    // the bar just collapses.
                    if (state == State.RELEASE_TO_REFRESH && refreshListener != null) {
                        // The state is set before the callback, so a listener that calls
                        // onRefreshComplete right away still resets the view.
                        setState(State.REFRESHING);
                        if (direction == Mode.PULL_FROM_END) {
                            refreshListener.onPullUpToRefresh(this);
                        } else {
                            refreshListener.onPullDownToRefresh(this);
                        }
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
