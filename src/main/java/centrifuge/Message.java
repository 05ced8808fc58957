/*
 * Wraps a message object held on the native side: the Java instance stores only an integer
 * reference number, and each property read or write goes through a native getter or setter on that
 * number. Instances come from the public constructor, which asks native code for a new object, or
 * from the package constructor, which adopts an existing number; both register the number with
 * Seq. Equality, hashing and text form are rebuilt from the five properties on every call, so two
 * wrappers with different numbers can still compare equal.
 */
package centrifuge;

import go.Seq;

/**
 * Message contains data sent by client in channel with JSON payload.
 */
public final class Message implements Seq.Proxy {
    static {
        Centrifuge.touch();
    }
    
    /**
     * Fixed for the object's life; every native accessor here acts on the native object this
     * number names.
     */
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a number that already exists on the native side instead of creating a new object.
     */
    Message(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Constructs a new Message.
     */
    public Message() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getUID();
    public final native void setUID(String v);
    
    // Info data associated with client connection optional.
    public final native ClientInfo getInfo();
    public final native void setInfo(ClientInfo v);
    
    // Channel message published into.
    public final native String getChannel();
    public final native void setChannel(String v);
    
    // Data contains message payload.
    public final native String getData();
    public final native void setData(String v);
    
    // Client contains unique client ID that sent this request.
    public final native String getClient();
    public final native void setClient(String v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Message)) {
            return false;
        }
        Message that = (Message)o;
        // Each getter crosses into native code, so each side's property is read once and held in a
        // local for the comparison.
        java.lang.String thisUID = this.getUID();
        java.lang.String thatUID = that.getUID();
        // Two nulls match and null against non-null fails; otherwise String.equals decides, and
        // the same rule repeats for each string property below.
        if (thisUID == null) {
            if (thatUID != null) {
                return false;
            }
        } else if (!thisUID.equals(thatUID)) {
            return false;
        }
        ClientInfo thisInfo = this.getInfo();
        ClientInfo thatInfo = that.getInfo();
        if (thisInfo == null) {
            if (thatInfo != null) {
                return false;
            }
        } else if (!thisInfo.equals(thatInfo)) {
            return false;
        }
        java.lang.String thisChannel = this.getChannel();
        java.lang.String thatChannel = that.getChannel();
        if (thisChannel == null) {
            if (thatChannel != null) {
                return false;
            }
        } else if (!thisChannel.equals(thatChannel)) {
            return false;
        }
        java.lang.String thisData = this.getData();
        java.lang.String thatData = that.getData();
        if (thisData == null) {
            if (thatData != null) {
                return false;
            }
        } else if (!thisData.equals(thatData)) {
            return false;
        }
        java.lang.String thisClient = this.getClient();
        java.lang.String thatClient = that.getClient();
        if (thisClient == null) {
            if (thatClient != null) {
                return false;
            }
        } else if (!thisClient.equals(thatClient)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same five properties that equals compares, in the same order; a null property
        // adds 0, so equal messages get equal hashes.
        return java.util.Arrays.hashCode(new Object[] {getUID(), getInfo(), getChannel(), getData(), getClient()});
    }
    
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Message").append("{");
        // Example: UID u1 with every other property null prints as
        // Message{UID:u1,Info:null,Channel:null,Data:null,Client:null,}, with a comma after the
        // last field too.
        b.append("UID:").append(getUID()).append(",");
        b.append("Info:").append(getInfo()).append(",");
        b.append("Channel:").append(getChannel()).append(",");
        b.append("Data:").append(getData()).append(",");
        b.append("Client:").append(getClient()).append(",");
        return b.append("}").toString();
    }
}
