/*
 * Wraps visible children into rows with the same break rule in both passes: onMeasure adds up row
 * heights and vertical gaps and takes the widest row as its width, while onLayout recomputes the
 * rows from its real bounds and passes each finished row to layoutRow to be centred. The two
 * spacing fields are shared by all three methods, and their setters request a new layout, so the
 * breaks match whenever the laid-out width equals the measured one.
 */
package com.dorviria.bestwin.iurecustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout: lays its children out left to right and starts a new row when the next child does
 * not fit, each row centred, with the given spacing between children and between rows (the
 * daily sign-in dialog's day items).
 */
public class HDFloatLayout extends ViewGroup {
    /**
     * Pixels between neighbours in a row; stays 0 until the setter runs.
     */
    private int childHorizontalSpacing;
    private int childVerticalSpacing;

    public HDFloatLayout(Context context) {
        super(context);
    }

    public HDFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HDFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildHorizontalSpacing(int spacing) {
        childHorizontalSpacing = spacing;
        requestLayout();
    }

    public void setChildVerticalSpacing(int spacing) {
        childVerticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The rowWidth > 0 check keeps a child wider than maxWidth alone on its own row.
            // Example: maxWidth 300, spacing 10, children 100 wide: 100+10+100 = 210 fits, then
            // 210+10+100 = 320 wraps, so two per row.
            if (rowWidth > 0 && rowWidth + childHorizontalSpacing + w > maxWidth) {
                // Vertical spacing goes only between rows, so the first closed row adds none.
                height += (firstRow ? 0 : childVerticalSpacing) + rowHeight;
                widest = Math.max(widest, rowWidth);
                firstRow = false;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? childHorizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Closes the last open row; with no visible children the size is just the padding.
        if (rowWidth > 0) {
            height += (firstRow ? 0 : childVerticalSpacing) + rowHeight;
            widest = Math.max(widest, rowWidth);
        }
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the real bounds, not the measure spec, to find the row breaks.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (rowWidth > 0 && rowWidth + childHorizontalSpacing + w > maxWidth) {
                // Child i does not fit, so it starts the next row; the row's leftover width goes
                // to layoutRow for centring.
                layoutRow(rowStart, i, top, maxWidth - rowWidth);
                top += rowHeight + childVerticalSpacing;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? childHorizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        layoutRow(rowStart, getChildCount(), top, maxWidth - rowWidth);
    }

    /**
     * Places the visible children from start (inclusive) to end (exclusive) in one row at top,
     * sharing the free width equally on both sides.
     */
    private void layoutRow(int start, int end, int top, int freeWidth) {
        // Half the free width centres the row: 300 - 210 = 90 gives a 45px offset. A row wider
        // than the space has negative free width, and max keeps it flush at the left padding.
        int left = getPaddingLeft() + Math.max(0, freeWidth / 2);
        for (int i = start; i < end; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + childHorizontalSpacing;
        }
    }
}
