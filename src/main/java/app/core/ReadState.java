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
  /** GIF header: 0 while the data reads well, 1 on a format error. */
  public int status;
  /** Logical screen width and height. */
  public int offset;
  public int length;
  /** Whether a global colour table follows, its entries, the background colour index and colour. */
  public boolean ready;
  public int limit;
  public int[] table;
  public int mark;
  /** The frame being read, and the loop count of the NETSCAPE extension (-1 for ever). */
  public FrameInfo node;
  public int state;
}
