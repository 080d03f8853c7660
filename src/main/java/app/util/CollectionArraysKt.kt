/*
 * Copies a collection into an array by walking its iterator. The array is first sized from the
 * collection's size, but the code copes with an iterator that yields fewer or more elements. If
 * the iterator stops early, the array is trimmed or marked with a null. If it runs long, the array
 * grows by about half. toObjectArray returns one shared empty array for every empty collection.
 * toTypedArray fills the caller's array when it is large enough, and otherwise makes a new array
 * of the same component type.
 */
package app.util

private val emptyArray: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toObjectArray(): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        return emptyArray
    } else {
        val iterator: Iterator<*> = this.iterator()
        if (!iterator.hasNext()) {
            return emptyArray
        } else {
            var result = arrayOfNulls<Any?>(size)
            var index = 0

            // Each pass stores one element and then decides: return when the array is full and the
            // iterator is done, grow when it is full and more remain, or trim when the iterator
            // ends early.
            while (true) {
                val nextIndex = index + 1
                result[index] = iterator.next()
                if (nextIndex >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // the collection yields more elements than its size: grow by about half
                    var newSize = (nextIndex * 3 + 1).ushr(1)
                    if (newSize <= nextIndex) {
                        // If the multiply overflows, newSize can fall to nextIndex or below; the
                        // size is then capped at 2147483645, and an array already at that cap
                        // throws OutOfMemoryError.
                        if (nextIndex >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    // For nextIndex 4, newSize is 13 ushr 1 = 6, so the array grows from 4 to 6
                    // slots.
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // If size said 5 but only 3 elements came, this returns copyOf(3).
                    return result.copyOf(nextIndex)
                }

                index = nextIndex
            }
        }
    }
}

fun <T> Collection<T>.toTypedArray(array: Array<T?>): Array<T?> {
    val size: Int = this.size
    if (size == 0) {
        if (array.size > 0) {
            // Null at index 0 marks the end of the (empty) contents; later slots are left as they
            // were.
            array.set(0, null)
        }

        return array
    }
    val iterator: Iterator<T> = this.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array.set(0, null)
        }

        return array
    } else {
        // Reflection keeps the runtime component type of the caller's array, so the result is
        // assignable where that array type is expected.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
        var index = 0

        while (true) {
            val nextIndex = index + 1
            result.set(index, iterator.next())
            if (nextIndex >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                // the collection yields more elements than its size: grow by about half
                var newSize = (nextIndex * 3 + 1).ushr(1)
                if (newSize <= nextIndex) {
                    if (nextIndex >= 2147483645) {
                        throw OutOfMemoryError()
                    }

                    newSize = 2147483645
                }

                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // For an array of length 5 holding 3 elements, index 3 is set to null and the
                    // caller's own array is returned.
                    array.set(nextIndex, null)
                    return array
                }

                return result.copyOf(nextIndex)
            }

            index = nextIndex
        }
    }
}
