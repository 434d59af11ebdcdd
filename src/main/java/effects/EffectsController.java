/*
 * A final class that declares no fields, constructors or methods.
 */
package effects;

public final class EffectsController {
}
