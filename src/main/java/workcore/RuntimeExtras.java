/*
 * Empty final class, used as the value type for started work in Processor.
 */
package workcore;

public final class RuntimeExtras {
}
