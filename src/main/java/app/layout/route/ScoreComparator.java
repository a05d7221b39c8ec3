/*
 * Orders positioned items by descending index counter, so index 5 sorts before index 2. Ties
 * compare equal.
 */
package app.layout.route;

import java.util.Comparator;

class ScoreComparator implements Comparator {

	private final GraphState state;

	ScoreComparator(GraphState state) {
		this.state = state;
	}
	
	public int compare(Object a, Object b) {
		PositionedItem n1 = (PositionedItem) a;
		PositionedItem n2 = (PositionedItem) b;

		if (n1.index > n2.index)
			return -1;
		if (n1.index < n2.index)
			return 1;

		return 0;
	}
}
