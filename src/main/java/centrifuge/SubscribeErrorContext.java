/*
 * Carries the error text of a failed subscribe in a native object addressed by a reference number,
 * with Error read and written through native accessors. equals, hashCode and toString all derive
 * from that single string.
 */
package centrifuge;

import go.Seq;

/**
 * SubscribeErrorContext has a single field Error which is an error occurred during Subscribe.
 */
public final class SubscribeErrorContext implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native number rather than creating one.
     */
    SubscribeErrorContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new SubscribeErrorContext.
     */
    public SubscribeErrorContext() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    // Error of subscribing.
    public final native String getError();
    public final native void setError(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SubscribeErrorContext)) {
            return false;
        }
        SubscribeErrorContext that = (SubscribeErrorContext)o;
        java.lang.String thisError = this.getError();
        java.lang.String thatError = that.getError();
        // A null Error equals only another null Error; otherwise String.equals compares the texts.
        if (thisError == null) {
            if (thatError != null) {
                return false;
            }
        } else if (!thisError.equals(thatError)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // One-element array, so the hash follows Error alone; a null Error gives 31*1+0 = 31.
        return java.util.Arrays.hashCode(new Object[] {getError()});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SubscribeErrorContext").append("{");
        // Example: Error timeout yields SubscribeErrorContext{Error:timeout,}.
        b.append("Error:").append(getError()).append(",");
        return b.append("}").toString();
    }
}
