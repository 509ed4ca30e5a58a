package org.evrinor.dalsavik.ttp.util;

import java.util.function.Function;

/**
 * Lets functions that throw checked exceptions be used where a plain java.util.function type is
 * expected. The exception is rethrown as it is, so callers declare it with notSneaky.
 */
public final class SneakyThrowUtils {
	@FunctionalInterface
	public interface ThrowingFunction<T, R, E extends Exception> {
		R apply(T t) throws E;
	}

	private SneakyThrowUtils() {
	}

	public static <T, R, E extends Exception> Function<T, R> sneakyF(ThrowingFunction<T, R, E> function) {
		return t -> {
			try {
				return function.apply(t);
			} catch (Exception e) {
				throw SneakyThrowUtils.<RuntimeException> sneakyThrow(e);
			}
		};
	}

	/**
	 * Declares that the caller may throw the given exception through a sneaky function.
	 */
	public static <E extends Exception> void notSneaky(Class<E> exceptionClass) throws E {
	}

	@SuppressWarnings("unchecked")
	private static <E extends Exception> E sneakyThrow(Exception e) throws E {
		throw (E) e;
	}
}
