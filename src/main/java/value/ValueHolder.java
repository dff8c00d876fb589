/*
 * A final class with no fields or methods; an instance carries only its identity.
 */
package value;

public final class ValueHolder {
}
