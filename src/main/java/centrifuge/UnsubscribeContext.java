/*
 * Wraps a native unsubscribe event context through a reference number and exposes no properties,
 * so Java holds only the number.
 */
package centrifuge;

import go.Seq;

/**
 * UnsubscribeContext is an event context passed to UnsubscribeHandler.
 */
public final class UnsubscribeContext implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing number; the public constructor requests a new native object instead.
     */
    UnsubscribeContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new UnsubscribeContext.
     */
    public UnsubscribeContext() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UnsubscribeContext)) {
            return false;
        }
        UnsubscribeContext that = (UnsubscribeContext)o;
        // With no fields, any two instances are equal, all hash to 1 through the empty array, and
        // all print as UnsubscribeContext{}.
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UnsubscribeContext").append("{");
        return b.append("}").toString();
    }
}
