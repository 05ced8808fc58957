/*
 * Wraps a native configuration object with a timeout, a private channel prefix, a compression
 * flag, a ping flag and ping and pong intervals. The fields are read and written through native
 * accessors. equals, hashCode and toString read them live, so they reflect the latest set calls.
 * Centrifuge.defaultConfig() is the other way to obtain one.
 */
package centrifuge;

import go.Seq;

public final class Config implements Seq.Proxy {
  static {
    Centrifuge.touch();
  }

  private final int refnum;

  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  Config(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
  
  /**
   * The field values of a new object come from the native side. No defaults are set in Java.
   */
  public Config() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
  private static native int __New();
  
  
  /**
   * The name gives the unit as milliseconds, which matches Centrifuge.DefaultTimeoutMilliseconds
   * (5000).
   */
  public final native long getTimeoutMilliseconds();
  public final native void setTimeoutMilliseconds(long v);
  
  public final native String getPrivateChannelPrefix();
  public final native void setPrivateChannelPrefix(String v);
  
  public final native boolean getWebsocketCompression();
  public final native void setWebsocketCompression(boolean v);
  
  public final native boolean getPing();
  public final native void setPing(boolean v);
  
  public final native long getPingMilliseconds();
  public final native void setPingMilliseconds(long v);
  
  public final native long getPongMilliseconds();
  public final native void setPongMilliseconds(long v);
  

  /**
   * Primitive fields are compared with !=. The prefix string is compared with the null-safe rule,
   * where null equals only null.
   */
  public boolean equals(Object o) {
    if (o == null || !(o instanceof Config)) {
      return false;
    }
    Config that = (Config)o;
    
    { // TimeoutMilliseconds
      long thisVar = this.getTimeoutMilliseconds();
      long thatVar = that.getTimeoutMilliseconds(); 
      if (thisVar != thatVar) {
        return false;
      }
    }
    
    { // PrivateChannelPrefix
      String thisVar = this.getPrivateChannelPrefix();
      String thatVar = that.getPrivateChannelPrefix(); 
      if (thisVar == null) {
        if (thatVar != null) {
          return false;
        }
      } else if (!thisVar.equals(thatVar)) {
        return false;
      }
    }
    
    { // WebsocketCompression
      boolean thisVar = this.getWebsocketCompression();
      boolean thatVar = that.getWebsocketCompression(); 
      if (thisVar != thatVar) {
        return false;
      }
    }
    
    { // Ping
      boolean thisVar = this.getPing();
      boolean thatVar = that.getPing(); 
      if (thisVar != thatVar) {
        return false;
      }
    }
    
    { // PingMilliseconds
      long thisVar = this.getPingMilliseconds();
      long thatVar = that.getPingMilliseconds(); 
      if (thisVar != thatVar) {
        return false;
      }
    }
    
    { // PongMilliseconds
      long thisVar = this.getPongMilliseconds();
      long thatVar = that.getPongMilliseconds(); 
      if (thisVar != thatVar) {
        return false;
      }
    }
    
    return true;
  }

  /**
   * Primitives are boxed so that Arrays.hashCode can take them. Long hashes as (int)(v ^ (v >>>
   * 32)), so 5000 contributes 5000, and a Boolean hashes to 1231 for true and 1237 for false.
   */
  @Override public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {
      Long.valueOf(getTimeoutMilliseconds()), getPrivateChannelPrefix(), Boolean.valueOf(getWebsocketCompression()), Boolean.valueOf(getPing()), Long.valueOf(getPingMilliseconds()), Long.valueOf(getPongMilliseconds())
    });
  }

  /**
   * Output has the form
   * Config{TimeoutMilliseconds:5000,PrivateChannelPrefix:$,...,PongMilliseconds:10000,}, with a
   * comma after each field.
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("Config").append("{");
    
    b.append("TimeoutMilliseconds:").append(getTimeoutMilliseconds()).append(",");
    
    b.append("PrivateChannelPrefix:").append(getPrivateChannelPrefix()).append(",");
    
    b.append("WebsocketCompression:").append(getWebsocketCompression()).append(",");
    
    b.append("Ping:").append(getPing()).append(",");
    
    b.append("PingMilliseconds:").append(getPingMilliseconds()).append(",");
    
    b.append("PongMilliseconds:").append(getPongMilliseconds()).append(",");
    return b.append("}").toString();
  }
}
