package io.buffer;

/**
 * Bytes held in a circular list of segments; head is the first readable segment.
 */
public final class Buffer
{
  Segment head;
  long size;

  /** Returns the tail segment, or a new one when the tail has less than minimumCapacity free bytes. */
  Segment writableSegment(int minimumCapacity)
  {
    // A request above 8192 bytes could never fit in one segment, so it is refused.
    if (minimumCapacity < 1 || minimumCapacity > 8192)
      throw new IllegalArgumentException();
    // An empty buffer gets one segment linked to itself as both next and prev.
    if (this.head == null)
    {
      this.head = SegmentPool.take();
      this.head.next = this.head;
      this.head.prev = this.head;
      return this.head;
    }
    // In the circular list, head.prev is the tail.
    Segment tail = this.head.prev;
    // A new segment is pushed when the tail lacks room or is not its owner; the pushed segment is
    // the one returned.
    if (tail.limit + minimumCapacity > 8192 || !tail.owner)
      tail = tail.push(SegmentPool.take());
    return tail;
  }
}
