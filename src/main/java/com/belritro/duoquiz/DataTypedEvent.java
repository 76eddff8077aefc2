/*
 * Adds a type tag to an event and defines equality and hashing by class and type alone, leaving
 * the data out.
 */
package com.belritro.duoquiz;

public abstract class DataTypedEvent<T, D> extends BaseEvent<D> {

    private final T type;

    protected DataTypedEvent(final T type, final D data) {
        super(data);
        this.type = type;
    }

    public T getType() {
        return type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + '}';
    }

    @Override
    public boolean equals(final Object o) {
        // Example: two AppEvent objects with type LOADING but different data are equal and share a
        // hash code, while events of two different subclasses with equal types are not equal.
        boolean equals = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                equals = false;
            } else {
                final DataTypedEvent<?, ?> that = (DataTypedEvent<?, ?>) o;
                if (type != null ? !type.equals(that.type) : that.type != null) {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Mixes in the class hash so that hashCode stays consistent with equals, which also
        // demands the same class.
        int result = getClass().hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
