package centrifuge;

import go.Seq;

public interface DisconnectHandler {
  public void onDisconnect(Client context, DisconnectContext event);
}
