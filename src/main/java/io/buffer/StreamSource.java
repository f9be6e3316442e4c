package io.buffer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bytes from an InputStream straight into a buffer's writable tail segment, checking the
 * timeout first. Each call does at most one stream read, so it may return fewer bytes than asked.
 * It returns -1 at end of stream.
 */
final class StreamSource
  implements Source
{
  final InputStream inputStream;
  final Timeout timeout;

  StreamSource(Timeout timeout, InputStream inputStream)
  {
    this.timeout = timeout;
    this.inputStream = inputStream;
  }

  @Override
  public final void close()
    throws IOException
  {
    this.inputStream.close();
  }

  @Override
  public final Timeout timeout()
  {
    return this.timeout;
  }

  @Override
  public final String toString()
  {
    return "source(" + this.inputStream + ")";
  }

  @Override
  public final long read(Buffer sink, long byteCount)
    throws IOException
  {
    long result = 0L;
    if (byteCount < 0L)
      throw new IllegalArgumentException("byteCount < 0: " + byteCount);
    // A count of zero returns 0 without checking the timeout or touching the stream.
    if (byteCount != 0L)
    {
      try
      {
        this.timeout.throwIfReached();
        Segment segment = sink.writableSegment(1);
        // The read is capped to the free room in the segment; with limit at 8000, at most 192
        // bytes are read.
        int i = (int)Math.min(byteCount, 8192 - segment.limit);
        int bytesRead = this.inputStream.read(segment.data, segment.limit, i);
        // At end of stream neither the segment's limit nor the buffer's size changes.
        if (bytesRead == -1)
        {
          result = -1L;
        }
        else
        {
          segment.limit = (bytesRead + segment.limit);
          sink.size = (bytesRead + sink.size);
          result = bytesRead;
        }
      }
      catch (AssertionError e)
      {
        // Errors that AssertionUtil.isAssertion accepts are rethrown as IOException; any other
        // AssertionError propagates as it is.
        if (AssertionUtil.isAssertion(e))
          throw new IOException(e);
        throw e;
      }
    }
    return result;
  }
}
