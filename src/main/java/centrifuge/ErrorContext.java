/*
 * Wraps a native record holding a single error string, as passed to ErrorHandler.onError. The
 * error is a String here, not an Exception, and equals, hashCode and toString read it live.
 */
package centrifuge;

import go.Seq;

public final class ErrorContext implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  ErrorContext(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  public ErrorContext() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  public final native String getError();
  public final native void setError(String v);
  

  /**
   * Equal when both error strings are equal or both are null.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof ErrorContext)) {
      return false;
    }
    ErrorContext that = (ErrorContext)o;
    
    { // Error
      String thisVar = this.getError();
      String thatVar = that.getError(); 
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
   * A null error hashes to 31 (31*1+0). Otherwise the result is 31 plus the string's hash.
   */
  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      getError()
    });
  }

  /**
   * An error of e prints as ErrorContext{Error:e,}.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("ErrorContext").append("{");
    
    b.append("Error:").append(getError()).append(",");
    return b.append("}").toString();
  }
}
