/*
 * Holds a client ID and a channel name in a native object reached by reference number, for a
 * backend to build a private channel sign from. Reads and writes go through native accessors.
 * Equality, hashing and text form are all built from the two properties, read again on every call.
 */
package centrifuge;

import go.Seq;

/**
 * PrivateRequest contains data required to build private sign (token) on backend of your application.
 */
public final class PrivateRequest implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps a number already issued natively; the public constructor below instead requests a new
     * object through __New.
     */
    PrivateRequest(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new PrivateRequest.
     */
    public PrivateRequest() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    // ClientID is a current client ID.
    public final native String getClientID();
    public final native void setClientID(String v);
    
    // Channel is a channel client wants to subscribe to.
    public final native String getChannel();
    public final native void setChannel(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PrivateRequest)) {
            return false;
        }
        PrivateRequest that = (PrivateRequest)o;
        java.lang.String thisClientID = this.getClientID();
        java.lang.String thatClientID = that.getClientID();
        // Null matches only null; a non-null ID is compared with String.equals.
        if (thisClientID == null) {
            if (thatClientID != null) {
                return false;
            }
        } else if (!thisClientID.equals(thatClientID)) {
            return false;
        }
        java.lang.String thisChannel = this.getChannel();
        java.lang.String thatChannel = that.getChannel();
        if (thisChannel == null) {
            if (thatChannel != null) {
                return false;
            }
        } else if (!thisChannel.equals(thatChannel)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Uses exactly the fields equals uses, so equal requests hash equally.
        return java.util.Arrays.hashCode(new Object[] {getClientID(), getChannel()});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PrivateRequest").append("{");
        // Example: ID c1 and channel news print as PrivateRequest{ClientID:c1,Channel:news,}.
        b.append("ClientID:").append(getClientID()).append(",");
        b.append("Channel:").append(getChannel()).append(",");
        return b.append("}").toString();
    }
}
