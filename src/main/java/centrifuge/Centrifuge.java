/*
 * Holds the state constants and default timings, loads the native library once, and exposes static
 * native accessors and factories that call across the go.Seq bridge. Every other class calls
 * Centrifuge.touch() in its own static block, so the library is loaded before any of that class's
 * native methods run. The private proxy classes wrap a reference number for a handler object on
 * the native side, which lets such a handler be used as a Java interface. Each proxy registers its
 * number with Seq when it is built, and its interface methods are native calls on that handler.
 */
package centrifuge;

import go.Seq;

public abstract class Centrifuge  {
  /**
   * The private constructor, together with abstract, stops instances; the class holds only static
   * members.
   */
  private Centrifuge() {}
  /**
   * The constants form two sets that reuse numbers: DISCONNECTED 0, CONNECTING 1, CONNECTED 2,
   * CLOSED 3, and NEW 0, SUBSCRIBING 1, SUBSCRIBED 2, SUBERROR 3, UNSUBSCRIBED 4. For example,
   * CLOSED and SUBERROR are both 3, so compare a status only with constants from its own set.
   */
  public static final long CONNECTING = 1L;
  /**
   * Durations are in milliseconds, as the names state, so 5000 is 5 seconds,
   * DefaultPingMilliseconds 25000 is 25 seconds and DefaultPongMilliseconds 10000 is 10 seconds.
   */
  public static final long DefaultTimeoutMilliseconds = 5000L;
  public static final long SUBERROR = 3L;
  public static final long DISCONNECTED = 0L;
  public static final long UNSUBSCRIBED = 4L;
  public static final long CLOSED = 3L;
  public static final long SUBSCRIBED = 2L;
  /**
   * This is a String, which matches the type of Config's PrivateChannelPrefix field.
   */
  public static final String DefaultPrivateChannelPrefix = "$";
  public static final long DefaultPingMilliseconds = 25000L;
  public static final long SUBSCRIBING = 1L;
  public static final long NEW = 0L;
  public static final long DefaultPongMilliseconds = 10000L;
  public static final long CONNECTED = 2L;

  private static native void _init();
  static {
    Seq.touch(); // for loading the native library
    // _init is a native method, so it can only run after Seq.touch() has loaded the library.
    // Calling it earlier would fail with UnsatisfiedLinkError.
    _init();
  }

  /**
   * The body is empty by design. Calling it forces this class to initialize, which runs the static
   * block above once per class loader.
   */
  public static void touch() {}
  
  /**
   * Each get/set pair reads or replaces one error value held natively. The methods are static, so
   * the values are shared by the whole process and are not kept per client.
   */
  public static native Exception getErrBadPublishStatus();
  public static native void setErrBadPublishStatus(Exception v);
  
  public static native Exception getErrBadSubscribeStatus();
  public static native void setErrBadSubscribeStatus(Exception v);
  
  public static native Exception getErrBadUnsubscribeStatus();
  public static native void setErrBadUnsubscribeStatus(Exception v);
  
  public static native Exception getErrClientDisconnected();
  public static native void setErrClientDisconnected(Exception v);
  
  public static native Exception getErrClientExpired();
  public static native void setErrClientExpired(Exception v);
  
  public static native Exception getErrClientStatus();
  public static native void setErrClientStatus(Exception v);
  
  public static native Exception getErrDuplicateWaiter();
  public static native void setErrDuplicateWaiter(Exception v);
  
  public static native Exception getErrInvalidMessage();
  public static native void setErrInvalidMessage(Exception v);
  
  public static native Exception getErrReconnectFailed();
  public static native void setErrReconnectFailed(Exception v);
  
  public static native Exception getErrTimeout();
  public static native void setErrTimeout(Exception v);
  
  public static native Exception getErrWaiterClosed();
  public static native void setErrWaiterClosed(Exception v);
  
  /**
   * These factories build objects natively and return Java wrappers for them. new_ carries a
   * trailing underscore because new is a Java keyword.
   */
  public static native Config defaultConfig();
  
  public static native Credentials newCredentials(String user, String timestamp, String info, String token);
  
  public static native EventHandler newEventHandler();
  
  public static native SubEventHandler newSubEventHandler();
  
  public static native Client new_(String url, Credentials credentials, EventHandler events, Config config);
  
  public static native String timestamp();
  

  /**
   * refnum names the handler object on the native side. The constructor registers it with
   * Seq.trackGoRef, and incRefnum calls Seq.incGoRef before returning the number. Every proxy
   * class below follows the same pattern.
   */
  private static final class proxyConnectHandler implements Seq.Proxy, ConnectHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyConnectHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * A call here runs the native handler that refnum names, passing the client and the event.
     */
    public native void onConnect(Client context, ConnectContext event);
  }
  private static final class proxyDisconnectHandler implements Seq.Proxy, DisconnectHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyDisconnectHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onDisconnect(Client context, DisconnectContext event);
  }
  private static final class proxyErrorHandler implements Seq.Proxy, ErrorHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyErrorHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onError(Client context, ErrorContext event);
  }
  private static final class proxyJoinHandler implements Seq.Proxy, JoinHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyJoinHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onJoin(Sub sub, ClientInfo event);
  }
  private static final class proxyLeaveHandler implements Seq.Proxy, LeaveHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyLeaveHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onLeave(Sub sub, ClientInfo event);
  }
  private static final class proxyMessageHandler implements Seq.Proxy, MessageHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyMessageHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onMessage(Sub sub, Message event);
  }
  private static final class proxyPrivateSubHandler implements Seq.Proxy, PrivateSubHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyPrivateSubHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Together with onRefresh, this is one of only two proxy methods that return a value and
     * declare Exception, so a failure on the native side reaches Java as a thrown exception.
     */
    public native PrivateSign onPrivateSub(Client context, PrivateRequest event) throws Exception;
  }
  private static final class proxyRefreshHandler implements Seq.Proxy, RefreshHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyRefreshHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Returns new Credentials from the native handler, or throws if the handler fails.
     */
    public native Credentials onRefresh(Client context) throws Exception;
  }
  private static final class proxySubscribeErrorHandler implements Seq.Proxy, SubscribeErrorHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxySubscribeErrorHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onSubscribeError(Sub context, SubscribeErrorContext event);
  }
  private static final class proxySubscribeSuccessHandler implements Seq.Proxy, SubscribeSuccessHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxySubscribeSuccessHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onSubscribeSuccess(Sub context, SubscribeSuccessContext event);
  }
  private static final class proxyUnsubscribeHandler implements Seq.Proxy, UnsubscribeHandler {
    private final int refnum;

    @Override
    public final int incRefnum() {
    	Seq.incGoRef(refnum, this);
    	return refnum;
    }

    proxyUnsubscribeHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public native void onUnsubscribe(Sub context, UnsubscribeContext event);
  }
}
