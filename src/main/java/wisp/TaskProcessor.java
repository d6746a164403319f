/*
 * Declares an empty public class with no fields or methods.
 */
package wisp;

public class TaskProcessor {
}
