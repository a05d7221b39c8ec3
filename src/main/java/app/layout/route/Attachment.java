/*
 * Bounds provider that wraps a value with a kind code and forwards bounds queries to a delegate.
 * The delegate comes straight from the caller, from the owning link's bounds or, when an extra
 * pose is given, from that pose's bounds, which replace the link's.
 */
package app.layout.route;

import app.geom.Bounds;
import app.geom.BoundsProvider;
import app.geom.Pose;
import app.layout.Link;

class Attachment implements BoundsProvider {
    static final byte TYPE_MIDDLE = 3;
    static final byte TYPE_END = 2;
    static final byte TYPE_NONE = 0;
    static final byte TYPE_START = 1;
    private byte kind;
    private Object value;
    private BoundsProvider delegate;
    private Link owner;
    private Pose extra;

    Attachment(Object value, BoundsProvider delegate, byte kind) {
        this.value = value;
        this.delegate = delegate;
        this.kind = kind;
        this.owner = null;
    }

    Attachment(Object value, Link owner, byte kind) {
        this.value = value;
        this.owner = owner;
        this.delegate = owner.getBounds();
        this.kind = kind;
    }

    public Attachment(Object value, Link owner, byte kind, Pose extra) {
        this(value, owner, kind);
        this.extra = extra;
        // Overrides the delegate set by the chained constructor, so bounds follow the extra pose
        // rather than the link.
        this.delegate = extra.getBounds();
    }

    public Object getValue() {
        return this.value;
    }

    public BoundsProvider getDelegate() {
        return this.delegate;
    }

    public byte getKind() {
        return this.kind;
    }

    public Link getOwner() {
        return this.owner;
    }

    public Bounds getBounds() {
        return this.delegate.getBounds();
    }

    public Pose getExtra() {
        return this.extra;
    }
}
