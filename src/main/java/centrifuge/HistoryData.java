/*
 * Wraps a native list of messages that can be read by index. numMessages gives the count and
 * messageAt fetches one Message by a long index.
 */
package centrifuge;

import go.Seq;

public final class HistoryData implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  HistoryData(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  public HistoryData() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  /**
   * The index is a long, matching the long returned by numMessages.
   */
  public native Message messageAt(long p0);

  public native long numMessages();

  

  /**
   * No contents are compared, so any two HistoryData instances are equal, and hashCode always
   * returns 1.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof HistoryData)) {
      return false;
    }
    HistoryData that = (HistoryData)o;
    
    
    return true;
  }

  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      
    });
  }

  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("HistoryData").append("{");
    
    return b.append("}").toString();
  }
}
