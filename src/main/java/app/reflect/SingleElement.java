/*
 * Reduces the list-valued Result from results() to its first element, with first, find and
 * findFirst doing the same thing and single also rejecting successful results holding several
 * elements.
 */
package app.reflect;

import java.util.List;
import java.util.function.Function;

public interface SingleElement {
	Result results();
	
	default Result first() {
		return results().map((Function<List, Object>) list -> list.get(0));
	}

	default Result find() { return first(); }

	default Result findFirst() { return first(); }
	
	// Fails when a successful result holds more than one element.
	default Result single() {
		// results() is called once, so the size check and the mapping both see the same Result.
		Result result = results();
		if (result.isSuccess()) {
			if (((List) result.getValue()).size() > 1) {
				return Result.error(new ReflectException("Too many elements found!"));
			}
		}
		return result.map(
				(Function<List, Object>) list -> list.get(0));
	}
}
