/*
 * Accessors for a numeric parameter with a scale, a current value, a default and minimum and
 * maximum bounds, of which only scale and value can be set.
 */
package app.layout;

interface ParameterSet {
   double getScale();

   double getMaximum();

   double getValue();

   void setScale(double scale);

   double getMinimum();

   void setValue(double value);

   double getDefault();
}
