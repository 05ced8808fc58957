/*
 * Client is a Java handle on a native client object named by refnum, and connect, disconnect,
 * close and both subscribe calls all act on that object. The static block runs Centrifuge.touch()
 * first, so the library is loaded before any native call.
 */
package centrifuge;

import go.Seq;

public final class Client implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  /**
   * Wraps an existing native object. The public constructor below instead asks __New for a fresh
   * one.
   */
  Client(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  public Client() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  public native void connect() throws Exception;

  public native void disconnect() throws Exception;

  public native void close();

  public native Sub subscribe(String channel, SubEventHandler events) throws Exception;

  /**
   * Unlike subscribe, this declares no checked exception.
   */
  public native Sub subscribeAsync(String channel, SubEventHandler events);

  

  /**
   * No fields are compared, so any two Client instances are equal. Likewise hashCode hashes an
   * empty array and always returns 1.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof Client)) {
      return false;
    }
    Client that = (Client)o;
    
    
    return true;
  }

  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      
    });
  }

  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("Client").append("{");
    
    return b.append("}").toString();
  }
}
