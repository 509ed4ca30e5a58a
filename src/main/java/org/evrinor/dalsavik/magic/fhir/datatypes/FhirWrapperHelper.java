package org.evrinor.dalsavik.magic.fhir.datatypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.PrimitiveType;
import org.hl7.fhir.r4.model.StringType;

/**
 * Conversions between FHIR values and plain Java values for the wrapper datatypes. An unset FHIR
 * value reads as the given default.
 */
public final class FhirWrapperHelper {
	private FhirWrapperHelper() {
	}

	@SuppressWarnings("unchecked")
	public static <P extends PrimitiveType<?>> P copy(P value) {
		return (P) value.copy();
	}

	/**
	 * Replaces the content of target with the elements of source (not copied) and returns target.
	 */
	public static <E> List<E> copyAll(Collection<? extends E> source, List<E> target) {
		List<E> elements = new ArrayList<E>(source);
		target.clear();
		target.addAll(elements);
		return target;
	}

	/**
	 * Like copyAll, but each element of source is copied.
	 */
	public static <W extends FhirWrapperType<?, W>> List<W> deepCopyAll(Collection<W> source, List<W> target) {
		return copyAll(source.stream().map(W::copy).collect(Collectors.toList()), target);
	}

	public static List<String> fromStringCollection(List<StringType> values, String defaultValue) {
		return values.stream().map(value -> value.hasValue() ? value.getValue() : defaultValue).collect(Collectors.toList());
	}

	public static List<StringType> toStringCollection(Collection<String> values) {
		return values.stream().map(StringType::new).collect(Collectors.toList());
	}

	public static <E extends Enum<E>> E fromEnumString(StringType value, E defaultValue, Class<E> enumClass) {
		return value.hasValue() ? Enum.valueOf(enumClass, value.getValue()) : defaultValue;
	}

	public static <E extends Enum<E>> StringType toEnumString(E value, StringType target) {
		target.setValue(value == null ? null : value.name());
		return target;
	}

	public static boolean fromBoolean(BooleanType value, boolean defaultValue) {
		return value.hasValue() ? value.getValue() : defaultValue;
	}

	public static BooleanType toBoolean(boolean value, BooleanType target) {
		target.setValue(value);
		return target;
	}
}
