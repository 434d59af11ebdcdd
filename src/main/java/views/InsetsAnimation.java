/*
 * Empty public class with no fields or methods.
 */
package views;

public class InsetsAnimation {
}
