/*
 * Wraps a native disconnect record holding a reason string and a reconnect flag, as passed to
 * DisconnectHandler.onDisconnect. equals, hashCode and toString read both fields live through the
 * native getters.
 */
package centrifuge;

import go.Seq;

public final class DisconnectContext implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  DisconnectContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  public DisconnectContext() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  public final native String getReason();
  public final native void setReason(String v);
  
  public final native boolean getReconnect();
  public final native void setReconnect(boolean v);
  

  /**
   * The reason is compared null-safely and the flag with !=. Both must match for the result to be
   * true.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof DisconnectContext)) {
      return false;
    }
    DisconnectContext that = (DisconnectContext)o;
    
    { // Reason
      String thisVar = this.getReason();
      String thatVar = that.getReason(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // Reconnect
      boolean thisVar = this.getReconnect();
      boolean thatVar = that.getReconnect(); 
      if (thisVar != thatVar) {
        return false;
      }
    }
    
    return true;
  }

  /**
   * The flag is boxed for Arrays.hashCode, where true contributes 1231 and false contributes 1237.
   */
  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      getReason(), Boolean.valueOf(getReconnect())
    });
  }

  /**
   * A reason of x with reconnect true prints as DisconnectContext{Reason:x,Reconnect:true,}.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("DisconnectContext").append("{");
    
    b.append("Reason:").append(getReason()).append(",");
    
    b.append("Reconnect:").append(getReconnect()).append(",");
    return b.append("}").toString();
  }
}
