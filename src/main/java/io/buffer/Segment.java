/*
 * Holds up to 8192 bytes for a buffer, with the readable bytes lying between pos and limit.
 * Segments link into a circular doubly linked list through prev and next, which push and pop keep
 * intact. A segment made from another shares its byte array, and both are then marked shared; the
 * copy is not the owner. writeTo moves bytes into a sink segment, and it refuses a sink that is
 * not the owner. It compacts the sink only when the sink is not shared and the bytes fit.
 */
package io.buffer;

final class Segment
{
  final byte[] data;
  int limit;
  boolean owner;
  Segment prev;
  int pos;
  boolean shared;
  Segment next;

  Segment()
  {
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }

  Segment(Segment source)
  {
    this(source.data, source.pos, source.limit);
    source.shared = true;
  }

  private Segment(byte[] data, int pos, int limit)
  {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.owner = false;
    this.shared = true;
  }

  public final Segment pop()
  {
    Segment result = null;
    // A segment whose next is itself is the only node, so null is returned to show the list is now
    // empty.
    if (this.next != this)
      result = this.next;
    this.prev.next = this.next;
    this.next.prev = this.prev;
    this.next = null;
    this.prev = null;
    return result;
  }

  public final Segment push(Segment segment)
  {
    segment.prev = this;
    segment.next = this.next;
    this.next.prev = segment;
    this.next = segment;
    return segment;
  }

  public final void writeTo(Segment sink, int byteCount)
  {
    if (!sink.owner)
      throw new IllegalArgumentException();
    // Example: sink pos 100, limit 8000, byteCount 200 gives 8200, too far; 7900 bytes plus 200 is
    // 8100, which fits, so the bytes shift to 0 and limit ends at 8100.
    if (sink.limit + byteCount > 8192)
    {
      if (sink.shared)
        throw new IllegalArgumentException();
      if (byteCount + sink.limit - sink.pos > 8192)
        throw new IllegalArgumentException();
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }
    System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
    sink.limit = (byteCount + sink.limit);
    this.pos = (byteCount + this.pos);
  }
}
