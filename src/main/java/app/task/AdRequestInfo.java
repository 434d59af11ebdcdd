/*
 * Field-less type that AdLoader.load takes as its request argument.
 */
package app.task;

public class AdRequestInfo {
}
