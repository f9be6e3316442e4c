package io.buffer;

/**
 * Tells the AssertionErrors that stand for an I/O failure: Android's sockets throw them with a
 * getsockname message when a socket is closed under them.
 */
final class AssertionUtil
{
  private AssertionUtil()
  {
  }

  /**
   * Needs no cause and a message containing "getsockname failed"; a null message gives false.
   */
  static boolean isAssertion(AssertionError e)
  {
    return e.getCause() == null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
  }
}
