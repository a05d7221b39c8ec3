/*
 * Checks MotionTracker. Each actionPerformed moves the view centre by sqrt 5 along the unit vector
 * of the set direction, and getPosition keeps the offset to the centre fixed at construction.
 * Attaching the handle twice adds it once, and two detach calls leave one drawable. A null target
 * with zero direction leaves the centre and position untouched.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class MotionTrackerTest {
  @Test
  public void stepsTheCenterAlongTheDirectionAndKeepsTheOffset() {
    HandlerEvent view = new HandlerEvent();
    view.setCenter(100, 100);
    MotionTracker tracker = new MotionTracker(view, 110, 95);
    tracker.setDirection(3, 4);
    double step = Math.sqrt(5);
    tracker.actionPerformed(null);
    tracker.actionPerformed(null);
    // Direction (3,4) becomes (0.6,0.8), so two steps move the centre by about 2.683 in x and
    // 3.578 in y.
    assertEquals(100 + 2 * step * 0.6, view.getCenter().getX(), 1e-9);
    assertEquals(100 + 2 * step * 0.8, view.getCenter().getY(), 1e-9);
    // Construction at (110,95) with the centre at (100,100) fixes the offset at +10 in x and −5 in
    // y.
    assertEquals(view.getCenter().getX() + 10, tracker.getPosition().x, 1e-9);
    assertEquals(view.getCenter().getY() - 5, tracker.getPosition().y, 1e-9);

    tracker.attachHandle();
    tracker.attachHandle();
    assertEquals(1, view.getDrawables().size());
    // The handle is added a second time by hand before the two detach calls.
    view.addDrawable(tracker.getHandle());
    tracker.detachHandle();
    tracker.detachHandle();
    assertEquals(1, view.getDrawables().size());
  }

  @Test
  public void aNullTargetOrZeroDirectionLeavesTheCenter() {
    HandlerEvent view = new HandlerEvent();
    MotionTracker tracker = new MotionTracker(view, 4, 2);
    tracker.attach(null, 0, 0);
    tracker.setDirection(0, 0);
    tracker.actionPerformed(null);
    assertEquals(0, view.getCenter().getX(), 0);
    // The centre stays at 0, so the position is still the constructor's (4,2).
    assertEquals(4, tracker.getPosition().x, 0);
    assertEquals(2, tracker.getPosition().y, 0);
  }
}
