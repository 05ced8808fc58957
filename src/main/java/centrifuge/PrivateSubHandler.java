package centrifuge;

import go.Seq;

public interface PrivateSubHandler {
  public PrivateSign onPrivateSub(Client context, PrivateRequest event) throws Exception;
}
