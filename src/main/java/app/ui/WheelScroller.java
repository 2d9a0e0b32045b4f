/*
 * Scroller that tracks a wheel's vertical offset in pixels for a WheelView. scrollBy shifts the
 * offset and clamps it for non-cyclic wheels. When the rounded item index changes, it writes the
 * new item into a DateTimePickerDialog through the WheelSelectionListener, which cascades month or
 * day refreshes. getCurrentIndex maps the offset to an item, and snapToItem animates to the
 * nearest item boundary over 400 ms.
 */
package app.ui;

import android.content.Context;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.pellenor.manager.charging.widget.time.WheelView;

public final class WheelScroller extends Scroller {
    public VelocityTracker velocityTracker;
    public int offset;
    public float lastVelocity;
    public boolean isScrolling;
    /**
     * Starting at -1 means the first real index reached is reported. An empty wheel also yields
     * -1, so it never triggers a report.
     */
    public int lastIndex = -1; //上次滚到的item

    public WheelChangeListener listener;

    public final WheelView wheel;

    public WheelScroller(Context context, WheelView view) {
        super(context);

        wheel = view;
    }

    // When immediately is true the selection change is not reported to the listener.
    public final boolean scrollBy(int dy, boolean immediately) {
        int oldY = offset;
        offset += dy;
        // a non-looping wheel stays between its first and last item
        if ( !wheel.cyclic ) {
            // For example, 5 items of height 40 allow offsets from 0 to 160.
            int maxY = (wheel.getItemSize() - 1) * wheel.itemHeight;
            if ( offset < 0 ) {
                offset = 0;
            } else if ( offset > maxY ) {
                offset = maxY;
            }
        }
        int newY = offset;
        // Returns false when the offset did not move, such as when clamping at an edge cancels the
        // step.
        if ( newY != oldY ) {
            if ( !immediately ) {
                final int i = lastIndex;
                int currentIndex = getCurrentIndex();
                if ( i != currentIndex ) {
                    lastIndex = currentIndex;

                    if ( listener != null ) {
                        final int idx = currentIndex;
                        // The listener must be a WheelSelectionListener, otherwise this cast
                        // throws.
                        final WheelSelectionListener listener = (WheelSelectionListener) this.listener;
                        final int type = listener.index;
                        final DateTimePickerDialog dialog = listener.dialog;
                        // Kind 0 is year, 1 month, 2 day, 3 weekday and 4 hour; any other value is
                        // minute. A year change refreshes only the months, and the days follow
                        // when the month wheel next changes.
                        switch ( type ) {
                            case 0:
                                dialog.selectedYear = (String) dialog.yearItems.get(idx);
                                dialog.refreshMonths();
                                dialog.syncWeekWheel();
                                break;
                            case 1:
                                dialog.selectedMonth = ((String) dialog.monthItems.get(idx));
                                dialog.refreshDays();
                                dialog.syncWeekWheel();
                                break;
                            case 2:
                                dialog.selectedDay = (String) dialog.dayItems.get(idx);
                                dialog.syncWeekWheel();
                                break;
                            case 3:
                                dialog.selectedWeek = (String) dialog.weekItems.get(idx);
                                break;
                            case 4:
                                dialog.selectedHour = (String) dialog.hourItems.get(idx);
                                break;
                            default:
                                dialog.selectedMinute = (String) dialog.minuteItems.get(idx);
                                break;
                        }
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rounds the offset to the nearest item, then wraps it into range. With height 40: offset 59
     * gives (20+59)/40 = 1, and 61 gives 2. Offset -30 gives (-50)/40 = -1 by truncation, which
     * with 5 items wraps to 4.
     */
    public final int getCurrentIndex() {
        int itemHeight = wheel.itemHeight;
        int y = offset;
        int itemSize = wheel.getItemSize();
        if ( itemSize == 0 ) {
            return -1;
        } else {
            int index = -1;
            if ( y < 0 ) {
                index = (y - itemHeight / 2) / itemHeight;
            } else {
                index = (itemHeight / 2 + y) / itemHeight;
            }
            index = index % itemSize;
            if ( index < 0 ) {
                index = index + itemSize;
            }
            return index;
        }
    }

    /**
     * The remainder takes the sign of the offset. With height 40: 95 leaves 15 and scrolls -15 to
     * 80, and 110 leaves 30 and scrolls +10 to 120. Likewise -95 scrolls +15 to -80, and -110
     * scrolls -10 to -120. A zero remainder starts no animation.
     */
    public final void snapToItem() {
        int remainder = wheel.itemHeight;
        int startY = this.offset;
        int mod = startY % remainder;
        if ( mod > 0 && mod < remainder / 2 ) {
            isScrolling = true;
            startScroll(0, startY, 0, -mod, 400);
            wheel.invalidate();
        } else if ( mod >= remainder / 2 ) {
            isScrolling = true;
            startScroll(0, startY, 0, remainder - mod, 400);
            wheel.invalidate();
        } else if ( mod < 0 && mod > -remainder / 2 ) {
            isScrolling = true;
            startScroll(0, startY, 0, -mod, 400);
            wheel.invalidate();
        } else if ( mod <= (-remainder) / 2 ) {
            isScrolling = true;
            startScroll(0, startY, 0, (-remainder) - mod, 400);
            wheel.invalidate();
        }
    }
}
