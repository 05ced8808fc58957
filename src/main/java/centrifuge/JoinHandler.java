package centrifuge;

import go.Seq;

public interface JoinHandler {
  public void onJoin(Sub sub, ClientInfo event);
}
