/*
 * Base for wrapper datatypes that keep labels as a repeating StringType child, with the id held as
 * the element's own id. capture takes both from another wrapper, and equals, hashCode and
 * compareToLabeledId all compare id first, then labels.
 */
package org.evrinor.dalsavik.magic.fhir.datatypes;

import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.hl7.fhir.r4.model.StringType;

/**
 * Base of the FHIR datatypes that wrap a labeled id. The id is the FHIR element's own id.
 */
public abstract class LabeledId<T, W extends LabeledId<T, W>> extends FhirWrapperType<T, W> {
	private static final long serialVersionUID = 2059412468137725090L;
	@Child(name = "labels", order = Child.ORDER_UNKNOWN, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition = "the labels of this id")
	protected List<StringType> labels = new ArrayList<StringType>();

	public List<String> getLabels() {
		// A label element without a value reads as a null entry.
		return FhirWrapperHelper.fromStringCollection(labels, null);
	}

	public void setLabels(Collection<String> labels) {
		this.labels = FhirWrapperHelper.toStringCollection(labels);
	}

	@Override
	public void capture(W labeledId) {
		setId(labeledId.getId());
		// copyAll moves the other wrapper's StringType elements into this list without copying
		// them, so both wrappers then share the same label objects.
		labels = FhirWrapperHelper.copyAll(labeledId.labels, labels);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		} else {
			LabeledId<?, ?> that = (LabeledId<?, ?>) o;
			return new EqualsBuilder().append(getId(), that.getId()).append(getLabels(), that.getLabels()).isEquals();
		}
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(getId()).append(getLabels()).toHashCode();
	}

	/**
	 * Order: id, then labels element by element.
	 */
	protected int compareToLabeledId(W o) {
		// CompareToBuilder compares arrays of different length by length first, so ["a"] sorts
		// before ["a","b"]. Null ids sort before non-null ids.
		return new CompareToBuilder().append(getId(), o.getId()).append(getLabels().toArray(), o.getLabels().toArray()).toComparison();
	}
}
