package com.google.android.ads;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.HashSet;

/**
 * Keeps padding and measured size for a group of widgets; subclasses position children in
 * layoutWidgets.
 */
public abstract class WidgetGroupBase extends HelperWidget {
    private int paddingStart = 0;
    private int paddingTop = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingEnd = 0;
    private int paddingBottom = 0;

    /**
     * Resolved left/right values are written by the left, right and start setters and by
     * resolvePadding.
     */
    private int resolvedPaddingLeft = 0;
    private int resolvedPaddingRight = 0;
    private boolean rtl = false;

    private int measuredWidth = 0;
    private int measuredHeight = 0;
    protected BasicMeasure.Measure measureHolder = new BasicMeasure.Measure();
    BasicMeasure.Measurer measurer = null;

    public int getResolvedPaddingRight() {
        return resolvedPaddingRight;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    protected void measureChild(
            ConstraintWidget widget,
            ConstraintWidget.DimensionBehaviour horizontalBehavior,
            int horizontalDimension,
            ConstraintWidget.DimensionBehaviour verticalBehavior,
            int verticalDimension
    ) {
        // The measurer is fetched from the parent only while none is cached. The parent must be a
        // ConstraintWidgetContainer.
        while (measurer == null && getParent() != null) {
            measurer = ((ConstraintWidgetContainer) getParent()).getMeasurer();
        }
        measureHolder.horizontalBehavior = horizontalBehavior;
        measureHolder.verticalBehavior = verticalBehavior;
        measureHolder.horizontalDimension = horizontalDimension;
        measureHolder.verticalDimension = verticalDimension;
        // The measurer's results are copied back into the widget, baseline included.
        measurer.measure(widget, measureHolder);
        widget.setWidth(measureHolder.measuredWidth);
        widget.setHeight(measureHolder.measuredHeight);
        widget.setHasBaseline(measureHolder.measuredHasBaseline);
        widget.setBaselineDistance(measureHolder.measuredBaseline);
    }

    /**
     * Measures every child with the parent's measurer.
     *
     * @return false when no measurer is available
     */
    protected boolean measureChildrenWithMeasurer() {
        ConstraintWidget host = mParent;
        // This local measurer is not cached in the field, so it is fetched from the parent on
        // every call.
        BasicMeasure.Measurer measurer = null;
        if (host != null) {
            measurer = ((ConstraintWidgetContainer) host).getMeasurer();
        }
        if (measurer == null) {
            return false;
        }
        for (int index = 0; index < mWidgetsCount; index++) {
            ConstraintWidget widget = mWidgets[index];
            if (widget == null) {
                continue;
            }
            // Guidelines are left unmeasured.
            if (widget instanceof Guideline) {
                continue;
            }
            ConstraintWidget.DimensionBehaviour horizontalBehavior = widget.getDimensionBehaviour(HORIZONTAL);
            ConstraintWidget.DimensionBehaviour verticalBehavior = widget.getDimensionBehaviour(VERTICAL);
            // A child that is match-constraint on both axes, with neither default set to wrap,
            // keeps its current size.
            boolean skip = (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultWidth != MATCH_CONSTRAINT_WRAP
                    && verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultHeight != MATCH_CONSTRAINT_WRAP);
            if (skip) {
                continue;
            }
            // Any remaining match-constraint axis is measured as wrap-content, so the measurer
            // reports a content size.
            if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                horizontalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            }
            if (verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                verticalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            }
            measureHolder.horizontalBehavior = horizontalBehavior;
            measureHolder.verticalBehavior = verticalBehavior;
            // The child's current width and height are passed as the dimensions for both axes.
            measureHolder.horizontalDimension = widget.getWidth();
            measureHolder.verticalDimension = widget.getHeight();
            measurer.measure(widget, measureHolder);
            widget.setWidth(measureHolder.measuredWidth);
            widget.setHeight(measureHolder.measuredHeight);
            // Unlike measureChild, the hasBaseline flag is not updated here.
            widget.setBaselineDistance(measureHolder.measuredBaseline);
        }
        // Returns true whenever a measurer exists, even if there are no children.
        return true;
    }

    public boolean isRtl() {
        return rtl;
    }

    protected void setRtl(boolean layoutDirectionResolved) {
        this.rtl = layoutDirectionResolved;
    }

    /**
     * Sets the measured size of this widget group.
     *
     * @param width  measured width
     * @param height measured height
     */
    public void setMeasuredSize(int width, int height) {
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    /**
     * Sets the padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPadding(int padding) {
        // All six raw paddings are set, but the resolved left/right values keep their earlier
        // values.
        paddingLeft = padding;
        paddingTop = padding;
        paddingRight = padding;
        paddingBottom = padding;

        paddingStart = padding;
        paddingEnd = padding;
    }

    /**
     * Sets the top padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPaddingTop(int padding) {
        this.paddingTop = padding;
    }

    /**
     * Returns the top padding of the widget group
     *
     * @return Padding in pixels
     */
    public int getPaddingTop() {
        return this.paddingTop;
    }

    /**
     * Sets the bottom padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    /**
     * Sets the left padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPaddingLeft(int padding) {
        // The resolved left padding changes along with the raw one.
        resolvedPaddingLeft = padding;
        paddingLeft = padding;
    }

    /**
     * Returns the left padding of this widget group
     *
     * @return Value in pixels
     */
    public int getResolvedPaddingLeft() {
        return resolvedPaddingLeft;
    }

    /**
     * Sets the right padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPaddingRight(int padding) {
        resolvedPaddingRight = padding;
        paddingRight = padding;
    }

    /**
     * Sets the end padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPaddingEnd(int padding) {
        // Only the raw end value changes; the resolved paddings are untouched.
        this.paddingEnd = padding;
    }

    /**
     * Sets the start padding of the widget group
     *
     * @param padding Value in pixels
     */
    public void setPaddingStart(int padding) {
        // The start value is written to both resolved sides until resolvePadding runs.
        this.paddingStart = padding;
        resolvedPaddingLeft = padding;
        resolvedPaddingRight = padding;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {
        // The supplied host is not read; this only flags the children.
        invalidateChildren();
    }

    /**
     * Applies rtl to the paddings and resolves start/end paddings to left/right ones
     *
     * @param isRtl true if layout direction is rtl, false otherwise
     */
    public void resolvePadding(boolean isRtl) {
        int paddingStart = this.paddingStart;
        int paddingEnd = this.paddingEnd;
        // When both values are zero or negative, the resolved left/right paddings stay as they
        // were.
        if (paddingStart > 0 || paddingEnd > 0) {
            // In RTL the two values swap sides.
            if (isRtl) {
                resolvedPaddingLeft = paddingEnd;
                resolvedPaddingRight = paddingStart;
            } else {
                resolvedPaddingLeft = paddingStart;
                resolvedPaddingRight = paddingEnd;
            }
        }
    }

    /**
     * Marks every child as contained in this group
     */
    public void invalidateChildren() {
        // Only the first mWidgetsCount slots are visited, and null slots are skipped.
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (widget == null) {
                continue;
            }
            widget.setInVirtualLayout(true);
        }
    }

    /**
     * Return true if a child of this widget group is included in the supplied HashSet
     *
     * @param widgets HashSet of {@link ConstraintWidget}
     * @return true if a child is in the HashSet
     */
    public boolean hasChildIn(HashSet widgets) {
        // Stops at the first child found in the set. A null slot matches only if the set holds
        // null.
        for (int i = 0; i < mWidgetsCount; i++) {
            if (widgets.contains(this.mWidgets[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return widget group measured height
     */
    public int getMeasuredHeight() {
        return measuredHeight;
    }

    /**
     * @return widget group measured width
     */
    public int getMeasuredWidth() {
        return measuredWidth;
    }

    /**
     * Must be implemented to update the layout of their widgets
     */
    public abstract void layoutWidgets(int left, int top, int right, int bottom);
}
