/*
 * Wraps a native record with four string fields, which the native getters and setters read and
 * write across the bridge. equals, hashCode and toString read the current values through those
 * getters, so their results change after a setter call.
 */
package centrifuge;

import go.Seq;

public final class ClientInfo implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  ClientInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  /**
   * __New allocates a new native object, and trackGoRef registers this wrapper against its number.
   */
  public ClientInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  public final native String getClient();
  public final native void setClient(String v);
  
  public final native String getUser();
  public final native void setUser(String v);
  
  public final native String getDefaultInfo();
  public final native void setDefaultInfo(String v);
  
  public final native String getChannelInfo();
  public final native void setChannelInfo(String v);
  

  /**
   * Compares the four fields in order and returns false at the first mismatch. Because the values
   * are live, two objects that are equal now can differ after a set call, so a mutated instance
   * makes an unreliable hash key.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof ClientInfo)) {
      return false;
    }
    ClientInfo that = (ClientInfo)o;
    
    { // Client
      String thisVar = this.getClient();
      String thatVar = that.getClient(); 
      // Two null values count as equal, while null against a non-null value is unequal.
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // User
      String thisVar = this.getUser();
      String thatVar = that.getUser(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // DefaultInfo
      String thisVar = this.getDefaultInfo();
      String thatVar = that.getDefaultInfo(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // ChannelInfo
      String thisVar = this.getChannelInfo();
      String thatVar = that.getChannelInfo(); 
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
   * This lists the fields in a different order from equals. That is harmless, because both use the
   * same four fields.
   */
  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      getUser(), getClient(), getDefaultInfo(), getChannelInfo()
    });
  }

  /**
   * Output has the form ClientInfo{User:u,Client:c,DefaultInfo:d,ChannelInfo:x,}, where a comma
   * follows every field and a null field prints as null.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("ClientInfo").append("{");
    
    b.append("User:").append(getUser()).append(",");
    
    b.append("Client:").append(getClient()).append(",");
    
    b.append("DefaultInfo:").append(getDefaultInfo()).append(",");
    
    b.append("ChannelInfo:").append(getChannelInfo()).append(",");
    return b.append("}").toString();
  }
}
