/*
 * Pools free segments as a stack linked through next and guarded by the class lock. take pops the
 * top segment, or allocates a new one when the pool is empty. recycle pushes a detached, unshared
 * segment with pos and limit reset, unless one more 8192-byte segment would pass MAX_SIZE, so at
 * most eight are held.
 */
package io.buffer;

/**
 * Keeps unused segments for reuse, up to 64 KiB.
 */
final class SegmentPool
{
  static final long MAX_SIZE = 65536L;
  static Segment next;
  static long byteCount;

  private SegmentPool()
  {
  }

  static Segment take()
  {
    synchronized (SegmentPool.class)
    {
      if (next != null)
      {
        Segment result = next;
        next = result.next;
        result.next = null;
        byteCount -= 8192L;
        return result;
      }
    }
    return new Segment();
  }

  static void recycle(Segment segment)
  {
    if (segment.next != null || segment.prev != null)
      throw new IllegalArgumentException();
    if (segment.shared)
      return;
    synchronized (SegmentPool.class)
    {
      if (byteCount + 8192L > MAX_SIZE)
        return;
      byteCount += 8192L;
      segment.next = next;
      segment.pos = 0;
      segment.limit = 0;
      next = segment;
    }
  }
}
