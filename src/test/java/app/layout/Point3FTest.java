/*
 * Checks Point3F vector arithmetic, text formatting, the tolerance of equalsWithin and setLength
 * on a zero vector.
 */
package app.layout;

import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.Test;

public class Point3FTest {
   @Test
   public void vectorArithmetic() {
      Point3F p = new Point3F(3, 4, 0);
      // setLength keeps the direction: (3, 4, 0) has length 5, so scaling it to 10 gives (6, 8,
      // 0).
      p.setLength(10);
      assertTrue(p.equalsWithin(new Point3F(6, 8, 0)));
      assertEquals(10, p.distance(new Point3F()), 1e-12);
      Point3F out = new Point3F();
      assertSame(out, p.subtractInto(new Point3F(1, 1, 1), out));
      Locale locale = Locale.getDefault();
      // formatPoint follows the default locale, so the test fixes it to US and restores it
      // afterwards; values get two decimals, so 1/3 prints as 0.33.
      Locale.setDefault(Locale.US);
      try {
         assertEquals("5.00 : 7.00 : -1.00", Point3F.formatPoint(out));
         assertEquals("0.33 : 1.00 : 2.50", Point3F.formatPoint(new Point3F(1 / 3d, 1, 2.5)));
      } finally {
         Locale.setDefault(locale);
      }
   }

   @Test
   public void toleranceIsPerAxisAndZeroLengthStays() {
      Point3F origin = new Point3F();
      // The tolerance applies per axis: 8e-6 on every axis passes, while 2e-5 on one axis fails.
      assertTrue(origin.equalsWithin(new Point3F(8e-6, 8e-6, 8e-6)));
      assertFalse(origin.equalsWithin(new Point3F(0, 0, 2e-5)));
      // A zero vector stays zero, since it has no direction to scale.
      origin.setLength(5);
      assertEquals(0, origin.length(), 0);
   }
}
