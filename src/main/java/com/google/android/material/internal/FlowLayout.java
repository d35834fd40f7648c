/*
 * Lays out child views left to right in rows, starting a new row when the next child would cross
 * the end padding, and mirrors the positions for right-to-left layouts. onMeasure runs the same
 * wrapping pass to find the width and height the rows need. onLayout then places each child and
 * records its 0-based row on the view as a tag, with -1 for gone children, and stores the row
 * total. Horizontal gaps between children come from itemSpacing and vertical gaps between rows
 * from lineSpacing. Single-line mode turns wrapping off, so all children stay on one row.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import app.resources.ResourceIds;
import app.resources.TagIds;

public class FlowLayout extends ViewGroup {
   /**
    * Pixels added after each child in a row; read from the layout attributes and 0 by default.
    */
   private int itemSpacing;
   /**
    * Pixels between the bottom of one row and the top of the next; 0 by default.
    */
   private int lineSpacing;
   /**
    * Rows used by the last onLayout pass, 0 when there are no children; it is not current before
    * the first layout.
    */
   private int rowCount;
   private boolean singleLine = false;

   public FlowLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.readAttributes(context, attrs);
   }

   // Applies the measure spec mode to the size the children need.
   private static int getMeasuredDimension(int size, int mode, int childrenEdge) {
      // EXACTLY takes the given size, AT_MOST caps the children's size by it, and UNSPECIFIED uses
      // the children's size as is.
      if(mode != MeasureSpec.AT_MOST) {
         // Example: with AT_MOST 300, children needing 250 give 250 and children needing 400 give
         // 300; with EXACTLY 300 the result is 300 either way.
         return mode != MeasureSpec.EXACTLY ? childrenEdge : size;
      } else {
         return Math.min(childrenEdge, size);
      }
   }

   private void readAttributes(Context context, AttributeSet attrs) {
      // Unset attributes fall back to 0 through the defaults passed below.
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.flowLayoutAttrs, 0, 0);
      this.lineSpacing = array.getDimensionPixelSize(ResourceIds.flowLayoutLineSpacing, 0);
      this.itemSpacing = array.getDimensionPixelSize(ResourceIds.flowLayoutItemSpacing, 0);
      array.recycle();
   }

   /**
    * Returns the row tag written by the last onLayout pass: 0-based for visible children, and -1
    * for gone or not yet laid out views.
    */
   public int getRowIndex(View view) {
      Object tag = view.getTag(TagIds.tagRow);
      return !(tag instanceof Integer)?-1:((Integer)tag).intValue();
   }

   public boolean isSingleLine() {
      return this.singleLine;
   }

   protected int getItemSpacing() {
      return this.itemSpacing;
   }

   protected int getLineSpacing() {
      return this.lineSpacing;
   }

   protected int getRowCount() {
      return this.rowCount;
   }

   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if(this.getChildCount() == 0) {
         this.rowCount = 0;
      } else {
         this.rowCount = 1;
         boolean isRtl;
         // In RTL, padding and margins are taken from the mirrored sides, and children are flipped
         // against the end edge further down.
         if(ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
         } else {
            isRtl = false;
         }

         int paddingStart;
         if(isRtl) {
            paddingStart = this.getPaddingRight();
         } else {
            paddingStart = this.getPaddingLeft();
         }

         int paddingEnd;
         if(isRtl) {
            paddingEnd = this.getPaddingLeft();
         } else {
            paddingEnd = this.getPaddingRight();
         }

         int childBottom = this.getPaddingTop();
         // The end edge children must stay within, measured from this view's left edge.
         int maxChildEnd = right - left - paddingEnd;
         int childStart = paddingStart;
         int childTop = childBottom;

         for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // Gone children take no space and get row -1, the same value getRowIndex returns for
            // untagged views.
            if(child.getVisibility() == View.GONE) {
               child.setTag(TagIds.tagRow, Integer.valueOf(-1));
            } else {
               LayoutParams layoutParams = child.getLayoutParams();
               int startMargin;
               int endMargin;
               if(layoutParams instanceof MarginLayoutParams) {
                  MarginLayoutParams marginParams = (MarginLayoutParams)layoutParams;
                  startMargin = MarginLayoutParamsCompat.getMarginStart(marginParams);
                  endMargin = MarginLayoutParamsCompat.getMarginEnd(marginParams);
               } else {
                  endMargin = 0;
                  startMargin = 0;
               }

               int childEnd = childStart + startMargin + child.getMeasuredWidth();
               // Wrap to the next row when the child does not fit.
               if(!this.singleLine && childEnd > maxChildEnd) {
                  // The new row starts lineSpacing below the bottom of the last child placed, and
                  // rowCount grows before the tag below is set.
                  childTop = this.lineSpacing + childBottom;
                  this.rowCount++;
                  childStart = paddingStart;
               }

               child.setTag(TagIds.tagRow, Integer.valueOf(this.rowCount - 1));
               int childLeft = childStart + startMargin;
               int childRight = child.getMeasuredWidth() + childLeft;
               childBottom = child.getMeasuredHeight() + childTop;
               if(isRtl) {
                  // Mirrors the span around the end edge. Example: a width of 100, no padding and
                  // a child from 0 to 40 becomes 60 to 100.
                  childLeft = maxChildEnd - childRight;
                  childRight = maxChildEnd - childStart - startMargin;
               }

               child.layout(childLeft, childTop, childRight, childBottom);
               // Example: a width of 100, itemSpacing 8 and 40px children put the first child at
               // 0–40 and the second at 48–88. The third would end at 136 and wraps to the next
               // row.
               childStart += startMargin + endMargin + child.getMeasuredWidth() + this.itemSpacing;
            }
         }
      }

   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int maxWidth;
      // UNSPECIFIED width makes the limit Integer.MAX_VALUE, so children never wrap while
      // measuring.
      if(widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = width;
      }

      int childLeft = this.getPaddingLeft();
      int childBottom = this.getPaddingTop();
      int maxChildRight = maxWidth - this.getPaddingRight();
      int childTop = childBottom;
      int maxRight = 0;

      for(int i = 0; i < this.getChildCount(); ++i) {
         View child = this.getChildAt(i);
         if(child.getVisibility() != View.GONE) {
            // Children are measured with this view's own specs, so each child's size is known
            // before the wrap test.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = child.getLayoutParams();
            int leftMargin;
            int rightMargin;
            if(layoutParams instanceof MarginLayoutParams) {
               MarginLayoutParams marginParams = (MarginLayoutParams)layoutParams;
               leftMargin = marginParams.leftMargin;
               rightMargin = marginParams.rightMargin;
            } else {
               leftMargin = 0;
               rightMargin = 0;
            }

            int childRight = childLeft + leftMargin;
            // The same wrap rule as onLayout, here using left and right margins.
            if(childRight + child.getMeasuredWidth() > maxChildRight && !this.isSingleLine()) {
               childLeft = this.getPaddingLeft();
               childTop = this.lineSpacing + childBottom;
            }

            childRight = childLeft + leftMargin + child.getMeasuredWidth();
            childBottom = childTop + child.getMeasuredHeight();
            if(childRight > maxRight) {
               maxRight = childRight;
            }

            childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + this.itemSpacing;
            // Only the last child's right margin is added to the widest extent; the trailing
            // itemSpacing is left out.
            if(i == this.getChildCount() - 1) {
               maxRight += rightMargin;
            }
         }
      }

      int measuredWidth = maxRight + this.getPaddingRight();
      int measuredHeight = childBottom + this.getPaddingBottom();
      // Each side is reconciled with its measure mode by getMeasuredDimension.
      this.setMeasuredDimension(getMeasuredDimension(width, widthMode, measuredWidth), getMeasuredDimension(height, heightMode, measuredHeight));
   }

   protected void setItemSpacing(int itemSpacing) {
      this.itemSpacing = itemSpacing;
   }

   protected void setLineSpacing(int lineSpacing) {
      this.lineSpacing = lineSpacing;
   }

   /**
    * Does not request a layout; the change takes effect at the next measure and layout pass.
    */
   public void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
   }
}
