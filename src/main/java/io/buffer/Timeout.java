package io.buffer;

import java.io.InterruptedIOException;

/**
 * Stops an I/O operation whose thread has been interrupted.
 */
public class Timeout
{
  /** Throws if the thread is interrupted. */
  public void throwIfReached() throws InterruptedIOException
  {
    // Thread.interrupted clears the flag, so a second call does not throw again.
    if (Thread.interrupted())
      throw new InterruptedIOException("thread interrupted");
  }
}
