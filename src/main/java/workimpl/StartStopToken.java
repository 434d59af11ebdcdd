/*
 * Empty final class; without an equals override, tokens compare by identity as map keys.
 */
package workimpl;

public final class StartStopToken {
}
