package io.buffer;

/**
 * Range checks shared by the sources and sinks.
 */
final class BoundsCheck
{
  private BoundsCheck()
  {
  }

  /**
   * Throws unless 0 <= offset <= size and offset + byteCount <= size.
   */
  static void checkOffsetAndCount(long size, long offset, long byteCount)
  {
    // Bitwise OR is negative if either value is negative. Comparing size - offset avoids the
    // overflow offset + byteCount could hit. Example: size 10, offset 4, byteCount 7 fails because
    // 6 < 7.
    if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount)
      throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
  }
}
