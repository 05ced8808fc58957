/*
 * Wraps a native channel subscription by reference number and exposes its actions as native
 * methods. subscribe, unsubscribe, publish, history and presence can each throw, and history and
 * presence return further wrappers. No state lives on the Java side beyond the number.
 */
package centrifuge;

import go.Seq;

/**
 * Sub represents subscription to channel.
 */
public final class Sub implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts an existing native subscription's number, whereas the public constructor creates a
     * new one.
     */
    Sub(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new Sub.
     */
    public Sub() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    // Channel returns subscription channel.
    public native java.lang.String channel();
    
    // Subscribe to subscription.
    public native void subscribe() throws Exception;
    
    // Unsubscribe from subscription.
    public native void unsubscribe() throws Exception;
    
    // Publish data to subscription.
    public native void publish(byte[] data) throws Exception;
    
    // History for channel.
    public native HistoryData history() throws Exception;
    
    // Presence for channel.
    public native PresenceData presence() throws Exception;
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Sub)) {
            return false;
        }
        Sub that = (Sub)o;
        // No properties are compared, so any two Sub objects are equal and all hash to 1, whatever
        // channels they cover.
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Sub").append("{");
        return b.append("}").toString();
    }
}
