package centrifuge;

import go.Seq;

public interface SubscribeErrorHandler {
  public void onSubscribeError(Sub context, SubscribeErrorContext event);
}
