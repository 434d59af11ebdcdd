/*
 * Both fields are final, so an operation's fragment and the state it ends in never change once it
 * is built.
 */
package effects;

import states.FinalState;

/** A pending change to a fragment's view: the state it ends in. */
public final class EffectOperation {
    public final Fragment fragment;
    public final FinalState finalState;

    public EffectOperation(Fragment fragment, FinalState finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
