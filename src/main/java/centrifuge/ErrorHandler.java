package centrifuge;

import go.Seq;

public interface ErrorHandler {
  public void onError(Client context, ErrorContext event);
}
