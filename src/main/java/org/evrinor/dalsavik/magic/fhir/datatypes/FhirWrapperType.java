package org.evrinor.dalsavik.magic.fhir.datatypes;

import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.util.ElementUtil;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.evrinor.dalsavik.ganimed.ttp.cm2.exceptions.InvalidExchangeFormatException;
import org.evrinor.dalsavik.ttp.util.SneakyThrowUtils;
import org.hl7.fhir.instance.model.api.ICompositeType;
import org.hl7.fhir.r4.model.Type;

/**
 * Base of the FHIR datatypes that wrap an object of type T, with W the wrapper type itself.
 */
public abstract class FhirWrapperType<T, W extends FhirWrapperType<T, W>> extends Type implements ICompositeType {
	private static final long serialVersionUID = -4790353018722431361L;

	public abstract T unwrap() throws InvalidExchangeFormatException;

	public abstract W createEmpty();

	public abstract void capture(W wrapper);

	@Override
	@SuppressWarnings("unchecked")
	public W copy() {
		W copy = createEmpty();
		copy.capture((W) this);
		return copy;
	}

	@Override
	protected Type typedCopy() {
		return copy();
	}

	@Override
	public String fhirType() {
		return getClass().getAnnotation(DatatypeDef.class).name();
	}

	/**
	 * Empty only if no @Child field holds a value, since the FHIR encoder leaves out empty elements.
	 */
	@Override
	public boolean isEmpty() {
		return super.isEmpty() && FieldUtils.getFieldsListWithAnnotation(getClass(), Child.class).stream()
				.map(SneakyThrowUtils.sneakyF(field -> FieldUtils.readField(field, this, true))).allMatch(value -> ElementUtil.isEmpty(value));
	}
}
