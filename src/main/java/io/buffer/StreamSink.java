package io.buffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sends buffer bytes to an OutputStream one segment at a time, checking the timeout before each
 * write. Each fully written segment is unlinked from the buffer and handed back to SegmentPool.
 * Close and flush go straight to the stream.
 */
final class StreamSink
  implements Sink
{
  final OutputStream out;
  final Timeout timeout;

  StreamSink(Timeout timeout, OutputStream outputStream)
  {
    this.timeout = timeout;
    this.out = outputStream;
  }

  @Override
  public final void close()
    throws IOException
  {
    this.out.close();
  }

  @Override
  public final void flush()
    throws IOException
  {
    this.out.flush();
  }

  @Override
  public final Timeout timeout()
  {
    return this.timeout;
  }

  @Override
  public final String toString()
  {
    return "sink(" + this.out + ")";
  }

  @Override
  public final void write(Buffer source, long byteCount)
    throws IOException
  {
    BoundsCheck.checkOffsetAndCount(source.size, 0L, byteCount);
    while (byteCount > 0L)
    {
      this.timeout.throwIfReached();
      Segment segment = source.head;
      // One pass writes no more than the head segment's readable bytes, so larger counts take
      // several passes.
      int i = (int)Math.min(byteCount, segment.limit - segment.pos);
      this.out.write(segment.data, segment.pos, i);
      segment.pos = (i + segment.pos);
      byteCount -= i;
      source.size -= i;
      // A drained segment is unlinked and recycled; head becomes null after the last one.
      if (segment.pos == segment.limit)
      {
        source.head = segment.pop();
        SegmentPool.recycle(segment);
      }
    }
  }
}
