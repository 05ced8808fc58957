/*
 * Carries two flags from a successful subscribe, Resubscribed and Recovered, in a native object
 * addressed by a reference number. The flags are read and written through native accessors, and
 * equals, hashCode and toString are computed from both flags on each call.
 */
package centrifuge;

import go.Seq;

/**
 * SubscribeSuccessContext is a subscribed event context.
 */
public final class SubscribeSuccessContext implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing native number; the public constructor below asks __New for a new object
     * instead.
     */
    SubscribeSuccessContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new SubscribeSuccessContext.
     */
    public SubscribeSuccessContext() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    // Resubscribed shows whether the subscribe success event came after a temporary disconnect or not.
    public final native boolean getResubscribed();
    public final native void setResubscribed(boolean v);
    
    // Recovered means that missed messages during resubscribe were recovered.
    public final native boolean getRecovered();
    public final native void setRecovered(boolean v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SubscribeSuccessContext)) {
            return false;
        }
        SubscribeSuccessContext that = (SubscribeSuccessContext)o;
        // Primitive booleans, so != compares them directly with no null handling.
        if (this.getResubscribed() != that.getResubscribed()) {
            return false;
        }
        if (this.getRecovered() != that.getRecovered()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // The booleans are boxed into the array, so with two flags only four hash values can
        // occur.
        return java.util.Arrays.hashCode(new Object[] {getResubscribed(), getRecovered()});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SubscribeSuccessContext").append("{");
        // Example: true and false print as
        // SubscribeSuccessContext{Resubscribed:true,Recovered:false,}.
        b.append("Resubscribed:").append(getResubscribed()).append(",");
        b.append("Recovered:").append(getRecovered()).append(",");
        return b.append("}").toString();
    }
}
