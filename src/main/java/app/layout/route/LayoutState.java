/*
 * Per-item record of a kind code, a flag, an index, a weight and a count, reached only through
 * static accessors; each setter returns the value it stores so it can be used inside an
 * expression.
 */
package app.layout.route;

class LayoutState {
    private double weight;
    private int count;
    private boolean flag;
    private byte kind;
    private int index;

    /**
     * Kind and flag are fixed at construction; index, weight and count stay zero until set.
     */
    private LayoutState(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    static int getIndex(LayoutState state) {
        return state.index;
    }

    LayoutState(byte kind, boolean flag, AccessTag tag) {
        this(kind, flag);
    }

    static int setIndex(LayoutState state, int i) {
        state.index = i;
        return i;
    }

    static double setWeight(LayoutState state, double d) {
        state.weight = d;
        return d;
    }

    static int setCount(LayoutState state, int i) {
        state.count = i;
        return i;
    }

    static byte getKind(LayoutState state) {
        return state.kind;
    }

    static boolean isFlag(LayoutState state) {
        return state.flag;
    }

    static double getWeight(LayoutState state) {
        return state.weight;
    }

    static int getCount(LayoutState state) {
        return state.count;
    }
}
