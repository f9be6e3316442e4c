/*
 * An empty final class; it has no members and holds no state.
 */
package co.lordador.engage.android.atlantagafire;

public final class PlaceholderHolder {
}
