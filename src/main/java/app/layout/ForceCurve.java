/*
 * Contract for a curve over distance, with a threshold test and a text description.
 */
package app.layout;

interface ForceCurve {
   double evaluate(double dist);

   boolean isAboveThreshold(double dist);

   String describe();
}
