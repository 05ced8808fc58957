package centrifuge;

import go.Seq;

/**
 * Holds a Go-side handler set. Callbacks are attached through the native on* methods below.
 */
public final class SubEventHandler implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Constructs a new SubEventHandler.
     */
    public SubEventHandler() {
        // Allocated by __NewSubEventHandler rather than __New. Tracking follows so the Go-side
        // value lives as long as this proxy.
        this.refnum = __NewSubEventHandler();
        Seq.trackGoRef(refnum, this);
    }
    
    SubEventHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __NewSubEventHandler();
    
    /**
     * OnSubscribeSuccess allows to set SubscribeSuccessHandler.
     */
    public native void onSubscribeSuccess(SubscribeSuccessHandler h);
    
    /**
     * OnSubscribeError allows to set SubscribeErrorHandler.
     */
    public native void onSubscribeError(SubscribeErrorHandler h);
    
    /**
     * OnUnsubscribe allows to set UnsubscribeHandler.
     */
    public native void onUnsubscribe(UnsubscribeHandler h);
    
    /**
     * OnMessage allows to set MessageHandler.
     */
    public native void onMessage(MessageHandler h);
    
    /**
     * OnJoin allows to set Join handler.
     */
    public native void onJoin(JoinHandler h);
    
    /**
     * OnLeave allows to set Leave handler.
     */
    public native void onLeave(LeaveHandler h);
    
    /**
     * No state is compared: every SubEventHandler equals every other, and hashCode is always 1.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SubEventHandler)) {
            return false;
        }
        SubEventHandler that = (SubEventHandler)o;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SubEventHandler").append("{");
        return b.append("}").toString();
    }
}
