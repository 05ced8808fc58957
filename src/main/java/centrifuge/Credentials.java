/*
 * Wraps native credentials with four string fields: user, timestamp, info and token. The public
 * constructor passes all four to the native side in that order, the same order
 * Centrifuge.newCredentials takes them. Equality, hashing and printing read the fields live
 * through the native getters.
 */
package centrifuge;

import go.Seq;

public final class Credentials implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  Credentials(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  /**
   * Arguments are passed in the order user, timestamp, info, token. Swapping two of them stores
   * the wrong value in each field with no error, since all four are Strings.
   */
  public Credentials(String user, String timestamp, String info, String token) { this.refnum = __NewCredentials(user, timestamp, info, token); Seq.trackGoRef(refnum, this); }
  private static native int __NewCredentials(String user, String timestamp, String info, String token);
  
  
  public final native String getUser();
  public final native void setUser(String v);
  
  public final native String getTimestamp();
  public final native void setTimestamp(String v);
  
  public final native String getInfo();
  public final native void setInfo(String v);
  
  public final native String getToken();
  public final native void setToken(String v);
  

  /**
   * Compares all four fields with the null-safe rule and returns false at the first difference, so
   * two credentials differing only in token are unequal.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof Credentials)) {
      return false;
    }
    Credentials that = (Credentials)o;
    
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
    
    { // Timestamp
      String thisVar = this.getTimestamp();
      String thatVar = that.getTimestamp(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // Info
      String thisVar = this.getInfo();
      String thatVar = that.getInfo(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // Token
      String thisVar = this.getToken();
      String thatVar = that.getToken(); 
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
   * Covers the same four fields as equals, in the same order.
   */
  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      getUser(), getTimestamp(), getInfo(), getToken()
    });
  }

  /**
   * Prints every field verbatim, including Token. Any log line built from this string therefore
   * contains the token.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("Credentials").append("{");
    
    b.append("User:").append(getUser()).append(",");
    
    b.append("Timestamp:").append(getTimestamp()).append(",");
    
    b.append("Info:").append(getInfo()).append(",");
    
    b.append("Token:").append(getToken()).append(",");
    return b.append("}").toString();
  }
}
