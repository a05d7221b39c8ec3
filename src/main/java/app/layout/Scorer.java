/*
 * Contract giving a numeric score for one candidate label placement.
 */
package app.layout;

public interface Scorer {
   double score(Link link);
}
