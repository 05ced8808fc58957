package centrifuge;

import go.Seq;

public interface MessageHandler {
  public void onMessage(Sub sub, Message event);
}
