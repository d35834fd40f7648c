/*
 * Tests material FlowLayout wrapping. Each test builds a flow with 8 px item spacing, 4 px line
 * spacing and three 50 by 20 children. It measures the flow with an AT_MOST width and unbounded
 * height, lays it out at the measured size, then checks each child's row index, left and top.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.material.internal.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Item spacing 8 px, line spacing 4 px, and three children of 50 x 20 px. */
    private FlowLayout flow(int horizontalPadding) {
        // Spacing is given in px, so every expected position below is plain arithmetic with no
        // density scaling.
        FlowLayout flow = new FlowLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemSpacing, "8px")
                .addAttribute(R.attr.lineSpacing, "4px")
                .build());
        // Top and bottom padding are always 10, so the first row's top is 10 in every test.
        flow.setPadding(horizontalPadding, 10, horizontalPadding, 10);
        for (int i = 0; i < 3; i++)
            flow.addView(new View(app), new ViewGroup.LayoutParams(50, 20));
        return flow;
    }

    private void layout(FlowLayout flow, int maxWidth) {
        // AT_MOST lets the flow report a width narrower than the limit, such as 128 for a 130
        // limit.
        flow.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
    }

    private void assertPlaced(FlowLayout flow, int child, int row, int left, int top) {
        View view = flow.getChildAt(child);
        assertEquals(row, flow.getRowIndex(view));
        assertEquals(left, view.getLeft());
        assertEquals(top, view.getTop());
    }

    @Test
    public void childThatDoesNotFitWrapsToTheNextRow() {
        FlowLayout flow = flow(10);
        layout(flow, 130);
        // Limit 120: the first two end at 60 and 118, the third would end at 176.
        assertEquals(128, flow.getMeasuredWidth());
        // Two rows of 20 with 4 of line spacing between them, plus 10 of padding above and below,
        // give 54.
        assertEquals(10 + 20 + 4 + 20 + 10, flow.getMeasuredHeight());
        assertPlaced(flow, 0, 0, 10, 10);
        // 10 of padding, plus a 50 width, plus 8 of spacing, gives 68.
        assertPlaced(flow, 1, 0, 68, 10);
        // The wrapped row starts at 10 + 20 + 4 = 34.
        assertPlaced(flow, 2, 1, 10, 34);
    }

    @Test
    public void rightToLeftMirrorsTheRows() {
        FlowLayout flow = flow(0);
        flow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        layout(flow, 110);
        // With no padding, 50 + 8 + 50 = 108 fits within 110. The third child would end at 166, so
        // it wraps.
        assertEquals(108, flow.getMeasuredWidth());
        // Mirrored: the first child sits at the right, at 108 - 50 = 58, and the second at 0.
        assertPlaced(flow, 0, 0, 58, 10);
        assertPlaced(flow, 1, 0, 0, 10);
        // The wrapped child also starts from the right edge, at 58.
        assertPlaced(flow, 2, 1, 58, 34);
    }

    @Test
    public void singleLineNeverWrapsAndGoneChildrenHaveNoRow() {
        FlowLayout flow = flow(10);
        flow.getChildAt(1).setVisibility(View.GONE);
        flow.setSingleLine(true);
        flow.addView(new View(app), new ViewGroup.LayoutParams(50, 20));
        layout(flow, 130);
        // A GONE child is skipped in layout and reports row -1.
        assertEquals(-1, flow.getRowIndex(flow.getChildAt(1)));
        assertPlaced(flow, 0, 0, 10, 10);
        // Child 1 is gone, so child 2 takes its slot at 68. Child 3 ends at 176, beyond the 120
        // limit, but single-line mode keeps it on row 0.
        assertPlaced(flow, 2, 0, 68, 10);
        assertPlaced(flow, 3, 0, 126, 10);
        // One row: 10 + 20 + 10.
        assertEquals(10 + 20 + 10, flow.getMeasuredHeight());
    }
}
