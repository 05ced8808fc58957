/*
 * Holds a sign string and an info string on the native side, reached through a reference number;
 * properties are read and written by native accessors. equals, hashCode and toString each fetch
 * both properties again, so they reflect the native values at the time of the call.
 */
package centrifuge;

import go.Seq;

/**
 * PrivateSign contains sign and parameters required to subscribe client to private channel.
 */
public final class PrivateSign implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    /**
     * Set once in a constructor, then passed to Seq and to every native call on this object.
     */
    private final int refnum;
    
    /**
     * Records one more reference with Seq before returning the same number.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    PrivateSign(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new PrivateSign.
     */
    public PrivateSign() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    // Sign for private subscription.
    public final native String getSign();
    public final native void setSign(String v);
    
    // Info is additional info for channel.
    public final native String getInfo();
    public final native void setInfo(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PrivateSign)) {
            return false;
        }
        PrivateSign that = (PrivateSign)o;
        java.lang.String thisSign = this.getSign();
        java.lang.String thatSign = that.getSign();
        if (thisSign == null) {
            if (thatSign != null) {
                return false;
            }
        } else if (!thisSign.equals(thatSign)) {
            return false;
        }
        java.lang.String thisInfo = this.getInfo();
        java.lang.String thatInfo = that.getInfo();
        // Same null rule as Sign: both null match, and one null fails.
        if (thisInfo == null) {
            if (thatInfo != null) {
                return false;
            }
        } else if (!thisInfo.equals(thatInfo)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getSign(), getInfo()});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("PrivateSign").append("{");
        b.append("Sign:").append(getSign()).append(",");
        // Example: sign s and a null info print as PrivateSign{Sign:s,Info:null,}.
        b.append("Info:").append(getInfo()).append(",");
        return b.append("}").toString();
    }
}
