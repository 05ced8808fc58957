/*
 * Wraps a native object with a single ClientID string, as passed to ConnectHandler.onConnect.
 * equals, hashCode and toString read that string live through the native getter.
 */
package centrifuge;

import go.Seq;

public final class ConnectContext implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  ConnectContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  /**
   * __New creates an empty native object. Its fields take whatever values the native side gives
   * them.
   */
  public ConnectContext() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  public final native String getClientID();
  public final native void setClientID(String v);
  

  /**
   * Two contexts are equal when their ClientID values are equal, or when both are null.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof ConnectContext)) {
      return false;
    }
    ConnectContext that = (ConnectContext)o;
    
    { // ClientID
      String thisVar = this.getClientID();
      String thatVar = that.getClientID(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    return true;
  }

  /**
   * Hashes a one-element array. A null ClientID gives 31, because Arrays.hashCode computes 31*1+0.
   */
  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      getClientID()
    });
  }

  /**
   * An ID of abc prints as ConnectContext{ClientID:abc,}.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("ConnectContext").append("{");
    
    b.append("ClientID:").append(getClientID()).append(",");
    return b.append("}").toString();
  }
}
