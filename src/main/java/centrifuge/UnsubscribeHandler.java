package centrifuge;

import go.Seq;

public interface UnsubscribeHandler {
  public void onUnsubscribe(Sub context, UnsubscribeContext event);
}
