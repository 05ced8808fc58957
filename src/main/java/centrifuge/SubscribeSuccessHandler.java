package centrifuge;

import go.Seq;

public interface SubscribeSuccessHandler {
  public void onSubscribeSuccess(Sub context, SubscribeSuccessContext event);
}
