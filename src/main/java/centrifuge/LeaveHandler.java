package centrifuge;

import go.Seq;

public interface LeaveHandler {
  public void onLeave(Sub sub, ClientInfo event);
}
