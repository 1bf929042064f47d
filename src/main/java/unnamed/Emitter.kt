/*
 * Declares a single suspending emit call that takes values of type T.
 */
package unnamed

public interface Emitter<T> {
    public suspend fun emit(value: T)
}
