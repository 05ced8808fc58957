/*
 * Wraps a native presence record by reference number; clients are read one at a time through
 * clientAt, and no property is held on the Java side.
 */
package centrifuge;

import go.Seq;

/**
 * PresenceData contains presence information for channel.
 */
public final class PresenceData implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    PresenceData(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new PresenceData.
     */
    public PresenceData() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Pair with numClients to walk the clients: read the count, then call this once per index.
     */
    public native ClientInfo clientAt(long index);
    
    public native long numClients();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PresenceData)) {
            return false;
        }
        PresenceData that = (PresenceData)o;
        // No fields take part, so any two PresenceData wrappers compare equal and, below, all hash
        // to 1, the value of an empty array.
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PresenceData").append("{");
        return b.append("}").toString();
    }
}
