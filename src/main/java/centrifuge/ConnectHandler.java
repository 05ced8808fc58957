package centrifuge;

import go.Seq;

public interface ConnectHandler {
  public void onConnect(Client context, ConnectContext event);
}
