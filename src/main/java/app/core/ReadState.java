package app.core;

import java.util.ArrayList;

/**
 * Mutable holder with public fields; it enforces no rules itself.
 */
public final class ReadState {
  public ReadContext context;
  public int start;
  public int end;
  public boolean done;
  public int line;
  public int column;
  public int depth;
  public int[] stack = null;
  public int stackSize = 0;
  public int position = 0;
  public final ArrayList items = new ArrayList();
  public int flags = 0;
}
