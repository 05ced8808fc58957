package centrifuge;

import go.Seq;

public interface RefreshHandler {
  public Credentials onRefresh(Client context) throws Exception;
}
