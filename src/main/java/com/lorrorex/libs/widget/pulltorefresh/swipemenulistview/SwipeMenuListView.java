/*
 * ListView whose rows reveal a row of menu buttons when swiped left. setAdapter wraps the caller's
 * adapter in MenuAdapter, which places each item view inside a MenuRow holding the content plus a
 * hidden menu built from a SwipeMenu filled by the creator. Both touch callbacks run handleSwipe
 * first: down records the start, a mostly horizontal move past the touch slop claims the gesture,
 * and up or cancel opens the touched row if the finger ended left of the start. At most one row is
 * open at a time, tracked in openRow.
 */
package com.lorrorex.libs.widget.pulltorefresh.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 向左滑动一行时露出菜单(由SwipeMenuCreator创建), 点击菜单项回调OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * Start point of the current gesture, set on ACTION_DOWN and compared on move and up.
     */
    private float downX, downY;
    /**
     * Adapter position under the down point; INVALID_POSITION when the touch starts outside any
     * row.
     */
    private int downPosition;
    private boolean swiping;
    /**
     * Row whose menu is showing, or null; closeMenu resets it.
     */
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The list's adapter becomes a MenuAdapter; the caller's adapter stays reachable through
        // getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once handleSwipe returns true on a move, the list takes over the gesture from the
        // touched child, and later events arrive through onTouchEvent.
        return handleSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onTouchEvent(ev);
    }

    private boolean handleSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Example: with a slop of 16 px, dx = -40 and dy = 15 starts a swipe (40 > 16 and
                // 40 > 30); dx = -40 and dy = 25 does not, leaving the move to vertical scrolling.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                // Consuming the move while swiping keeps ListView's own scrolling from acting on
                // it.
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Child index is the adapter position minus the first visible one; an invalid
                    // down position gives an out-of-range index and a null child, which the
                    // instanceof check rejects.
                    View child = getChildAt(downPosition - getFirstVisiblePosition());
                    // Any open row closes first, so a right swipe only closes, and a left swipe
                    // moves the open state to the touched row.
                    closeMenu();
                    if (ev.getX() - downX < 0 && child instanceof MenuRow) {
                        openRow = (MenuRow) child;
                        openRow.setOpen(true);
                    }
                    // Consuming the up event after a swipe keeps it from also being handled as an
                    // item click.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void closeMenu() {
        if (openRow != null) {
            openRow.setOpen(false);
            openRow = null;
        }
    }

    /** 一行: 内容和右侧的菜单. */
    private class MenuRow extends FrameLayout implements OnClickListener {
        final LinearLayout menuView;
        final SwipeMenu menu;
        /**
         * Item view from the wrapped adapter, handed back as convertView so that adapter can reuse
         * it.
         */
        View content;
        /**
         * Adapter position bound by the last getView, reported to the menu click listener.
         */
        int position;

        MenuRow(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            menuView = new LinearLayout(context);
            menuView.setVisibility(GONE);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView title = new TextView(context);
                title.setText(item.title);
                title.setTextColor(item.titleColor);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                title.setGravity(Gravity.CENTER);
                title.setBackgroundDrawable(item.background);
                // The tag holds the item index that onClick passes to the listener.
                title.setTag(i);
                title.setOnClickListener(this);
                // Each button is as wide as its item's width in pixels; setOpen shifts the content
                // by the sum of these widths.
                menuView.addView(title, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The menu sits against the row's end edge and stays hidden until setOpen(true).
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void setContent(View view) {
            // A recycled view returned unchanged by the wrapped adapter is kept as it is.
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                // Index 0 puts the content beneath the menu view added in the constructor.
                addView(view, 0);
            }
        }

        void setOpen(boolean open) {
            menuView.setVisibility(open ? VISIBLE : GONE);
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.width;
            }
            // Example: items 80 and 120 px wide shift the content by -200 px, uncovering the whole
            // menu at the right.
            content.setTranslationX(open ? -width : 0);
        }

        @Override
        public void onClick(View v) {
            // A listener returning true keeps the menu open; no listener, or a false result,
            // closes it.
            if (menuItemClickListener == null
                    || !menuItemClickListener.onMenuItemClick(position, menu, (Integer) v.getTag())) {
                closeMenu();
            }
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every view this adapter returns is a MenuRow, so a recycled convertView can be cast
            // back.
            MenuRow row = (MenuRow) convertView;
            if (row == null) {
                // The menu is built once per new row; recycled rows keep theirs, so a changed
                // creator affects only rows created later.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.createMenu(menu);
                }
                row = new MenuRow(parent.getContext(), menu);
            }
            // A recycled row may be the open one, now bound to another position; closing it keeps
            // the menu from showing on an unrelated item.
            if (row == openRow) {
                closeMenu();
            }
            row.position = position;
            // Passing row.content as convertView lets the wrapped adapter reuse its view;
            // setContent skips the swap when the same view comes back.
            row.setContent(adapter.getView(position, row.content, row));
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register on the wrapped adapter, so its notifyDataSetChanged refreshes
            // this list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through so a recycled row's content matches the type the wrapped
            // adapter expects.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
