/*
 * Tests WidgetGroupBase through a subclass whose layout does nothing, on ConstraintLayout core
 * widgets alone, without an Android runner. It covers measuring children with the container's
 * Measurer, resolving start and end padding for both directions, and marking children as part of a
 * virtual layout.
 */
package com.google.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;

public class WidgetGroupBaseTest {

  static class Group extends WidgetGroupBase {
    @Override
    public void layoutWidgets(int left, int top, int right, int bottom) {
    }
  }

  /** Wrapped content is 7 wide and 5 high; a given size doubles. The baseline is half the height. */
  static class DoublingMeasurer implements BasicMeasure.Measurer {
    @Override
    public void measure(ConstraintWidget widget, BasicMeasure.Measure measure) {
      // So a fixed width of 10 measures 20, and a wrap-content side measures 7 wide or 5 high
      // whatever the widget held.
      measure.measuredWidth = measure.horizontalBehavior == DimensionBehaviour.WRAP_CONTENT ? 7 : 2 * measure.horizontalDimension;
      measure.measuredHeight = measure.verticalBehavior == DimensionBehaviour.WRAP_CONTENT ? 5 : 2 * measure.verticalDimension;
      measure.measuredBaseline = measure.measuredHeight / 2;
      measure.measuredHasBaseline = true;
    }

    @Override
    public void didMeasures() {
    }
  }

  private final ConstraintWidgetContainer container = new ConstraintWidgetContainer();
  private final Group group = new Group();

  private ConstraintWidget child(int width, int height, DimensionBehaviour horizontal, DimensionBehaviour vertical) {
    ConstraintWidget widget = new ConstraintWidget(width, height);
    widget.setHorizontalDimensionBehaviour(horizontal);
    widget.setVerticalDimensionBehaviour(vertical);
    group.add(widget);
    return widget;
  }

  @Test
  public void measuresChildrenWithTheContainersMeasurer() {
    // Before the group sits in a container with a measurer, measuring is expected to report false.
    assertFalse(group.measureChildrenWithMeasurer());
    container.setMeasurer(new DoublingMeasurer());
    container.add(group);
    ConstraintWidget fixed = child(10, 4, DimensionBehaviour.FIXED, DimensionBehaviour.FIXED);
    ConstraintWidget wide = child(3, 6, DimensionBehaviour.MATCH_CONSTRAINT, DimensionBehaviour.FIXED);
    ConstraintWidget free = child(9, 9, DimensionBehaviour.MATCH_CONSTRAINT, DimensionBehaviour.MATCH_CONSTRAINT);
    Guideline guideline = new Guideline();
    guideline.setWidth(1);
    group.add(guideline);

    // Fixed 10 by 4 doubles to 20 by 8, with baseline 8 / 2 = 4. Wide's match-constraint width
    // reaches the measurer as wrap content, giving 7, and its fixed 6 gives 12. Free,
    // match-constraint both ways, keeps width 9, and the guideline keeps width 1.
    assertTrue(group.measureChildrenWithMeasurer());
    assertEquals(20, fixed.getWidth());
    assertEquals(8, fixed.getHeight());
    assertEquals(4, fixed.getBaselineDistance());
    assertEquals(7, wide.getWidth());
    assertEquals(12, wide.getHeight());
    assertEquals(9, free.getWidth());
    assertEquals(1, guideline.getWidth());

    // Measured alone with fixed width 2 and wrap-content height, free becomes 2 x 2 = 4 wide and 5
    // high, with a baseline.
    group.measureChild(free, DimensionBehaviour.FIXED, 2, DimensionBehaviour.WRAP_CONTENT, 0);
    assertEquals(4, free.getWidth());
    assertEquals(5, free.getHeight());
    assertTrue(free.hasBaseline());
  }

  @Test
  public void resolvesStartAndEndToLeftAndRight() {
    group.setPaddingStart(10);
    group.setPaddingEnd(20);
    group.setPaddingBottom(30);
    // Left to right, start 10 becomes the left and end 20 the right; right to left swaps them.
    group.resolvePadding(false);
    assertEquals(10, group.getResolvedPaddingLeft());
    assertEquals(20, group.getResolvedPaddingRight());
    group.resolvePadding(true);
    assertEquals(20, group.getResolvedPaddingLeft());
    assertEquals(10, group.getResolvedPaddingRight());
  }

  @Test
  public void theStartSetterFillsBothResolvedSidesAndTheEndSetterNeither() {
    group.setPaddingLeft(5);
    // setPaddingLeft sets the resolved left to 5 and setPaddingEnd leaves it alone, while
    // setPaddingStart then writes 7 to both resolved sides.
    group.setPaddingEnd(3);
    assertEquals(5, group.getResolvedPaddingLeft());
    group.setPaddingStart(7);
    assertEquals(7, group.getResolvedPaddingLeft());
    assertEquals(7, group.getResolvedPaddingRight());
  }

  @Test
  public void marksAndFindsItsChildren() {
    ConstraintWidget inside = child(1, 1, DimensionBehaviour.FIXED, DimensionBehaviour.FIXED);
    group.updateConstraints(container);
    // updateConstraints is expected to mark the child as in a virtual layout. hasChildIn is true
    // for a set holding that child and false for an unrelated widget.
    assertTrue(inside.isInVirtualLayout());
    assertTrue(group.hasChildIn(new HashSet<>(Collections.singleton(inside))));
    assertFalse(group.hasChildIn(new HashSet<>(Collections.singleton(new ConstraintWidget()))));
  }
}
