/*
 * Wraps a native event handler object that collects client-level callbacks. Each on* method passes
 * one handler object across the bridge. The object is created with __NewEventHandler or by
 * Centrifuge.newEventHandler().
 */
package centrifuge;

import go.Seq;

public final class EventHandler implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  public EventHandler() { this.refnum = __NewEventHandler(); Seq.trackGoRef(refnum, this); }
  private static native int __NewEventHandler();
  
  EventHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  
  /**
   * Each of these methods takes one handler interface and returns nothing, so the result of
   * passing a handler is not visible from Java.
   */
  public native void onConnect(ConnectHandler p0);

  public native void onDisconnect(DisconnectHandler p0);

  public native void onError(ErrorHandler p0);

  public native void onPrivateSub(PrivateSubHandler p0);

  public native void onRefresh(RefreshHandler p0);

  

  /**
   * No state is compared, so any two EventHandler instances are equal, and hashCode, which hashes
   * an empty array, always returns 1.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof EventHandler)) {
      return false;
    }
    EventHandler that = (EventHandler)o;
    
    
    return true;
  }

  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      
    });
  }

  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("EventHandler").append("{");
    
    return b.append("}").toString();
  }
}
