/*
 * Holds the Processor passed to its constructor in a final public field.
 */
package workimpl;

public final class WorkStarter {
    public final Processor processor;

    public WorkStarter(Processor processor) {
        this.processor = processor;
    }
}
