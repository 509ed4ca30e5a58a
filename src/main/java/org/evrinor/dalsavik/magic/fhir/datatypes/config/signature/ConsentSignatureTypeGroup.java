/*
 * Wraps a signature type group as a FHIR datatype so it can travel in FHIR resources, and turns it
 * back into the domain group. The id and labels are handled by the inherited labeled-id logic,
 * while signature type ids are held as FHIR strings and template targets as nested
 * ConsentSignatureTypeGroupTarget wrappers. Data enters through the domain constructor or capture
 * and leaves through unwrap, each target being converted by its own wrapper in both directions.
 */
package org.evrinor.dalsavik.magic.fhir.datatypes.config.signature;

import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.model.api.annotation.Description;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureType;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroup;
import org.evrinor.dalsavik.ganimed.ttp.cm2.exceptions.InvalidExchangeFormatException;
import org.evrinor.dalsavik.magic.fhir.datatypes.FhirWrapperHelper;
import org.evrinor.dalsavik.magic.fhir.datatypes.LabeledId;
import org.evrinor.dalsavik.ttp.util.FlexibleToStringStyle;
import org.evrinor.dalsavik.ttp.util.SneakyThrowUtils;
import org.hl7.fhir.r4.model.StringType;

@DatatypeDef(name = "ConsentSignatureTypeGroup")
public class ConsentSignatureTypeGroup extends LabeledId<SignatureTypeGroup, ConsentSignatureTypeGroup> implements Comparable<ConsentSignatureTypeGroup> {
	private static final long serialVersionUID = 5275309122639989414L;
	/**
	 * Stored as FHIR strings; callers read and write them as plain strings through getTypes and
	 * setTypes.
	 */
	@Child(name = "types", order = 0, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition = "the signature types of this group")
	private List<StringType> types = new ArrayList<StringType>();
	@Child(name = "template-types", order = 1, max = Child.MAX_UNLIMITED)
	@Description(shortDefinition = "the targeted template types of this group")
	private List<ConsentSignatureTypeGroupTarget> targets = new ArrayList<ConsentSignatureTypeGroupTarget>();

	public ConsentSignatureTypeGroup() {
		super();
	}

	/**
	 * A null group is replaced by a default SignatureTypeGroup, so the wrapper is filled from its
	 * values rather than failing.
	 */
	public ConsentSignatureTypeGroup(SignatureTypeGroup group) {
		super();
		if (group == null) {
			group = new SignatureTypeGroup();
		}
		setId(group.getId());
		setLabels(group.getLabels());
		// Only the ids of the domain signature types are kept; unwrap rebuilds SignatureType
		// objects from these ids alone.
		setTypes(org.evrinor.dalsavik.ganimed.ttp.cm2.config.LabeledId.idsAsList(group.getTypes()));
		setTargets(group.getTargets().stream().map(ConsentSignatureTypeGroupTarget::new).collect(Collectors.toList()));
	}

	@Override
	public SignatureTypeGroup unwrap() throws InvalidExchangeFormatException {
		SneakyThrowUtils.notSneaky(InvalidExchangeFormatException.class);
		// Each target's unwrap declares InvalidExchangeFormatException, which a stream lambda
		// cannot throw directly, hence the sneakyF wrapping around it.
		return new SignatureTypeGroup(getId(), getTypes().stream().map(SignatureType::new).toList(),
				getTargets().stream().map(SneakyThrowUtils.sneakyF(target -> target.unwrap())).collect(Collectors.toList()), getLabels());
	}

	@Override
	public ConsentSignatureTypeGroup createEmpty() {
		return new ConsentSignatureTypeGroup();
	}

	@Override
	public void capture(ConsentSignatureTypeGroup group) {
		// Capturing null copies from a fresh empty group, which resets this group's types and
		// targets.
		if (group == null) {
			group = new ConsentSignatureTypeGroup();
		}
		super.capture(group);
		// Types are copied shallowly but targets deeply, so this group does not share target
		// wrappers with the source.
		types = FhirWrapperHelper.copyAll(group.types, types);
		targets = FhirWrapperHelper.deepCopyAll(group.targets, targets);
	}

	public List<String> getTypes() {
		return FhirWrapperHelper.fromStringCollection(types, null);
	}

	public void setTypes(Collection<String> types) {
		this.types = FhirWrapperHelper.toStringCollection(types);
	}

	/**
	 * Returns the field itself, so changes to the list act on this group.
	 */
	public List<ConsentSignatureTypeGroupTarget> getTargets() {
		return targets;
	}

	public void setTargets(Collection<ConsentSignatureTypeGroupTarget> targets) {
		this.targets = FhirWrapperHelper.copyAll(targets, this.targets);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		} else {
			ConsentSignatureTypeGroup that = (ConsentSignatureTypeGroup) o;
			// Types are compared as converted strings, and targets by the list's own equality.
			return new EqualsBuilder().appendSuper(super.equals(o)).append(getTypes(), that.getTypes()).append(targets, that.targets).isEquals();
		}
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(getTypes()).append(targets).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, FlexibleToStringStyle.THS_TO_STRING_STYLE).append("id", getId()).append("labels", labels).append("types", getTypes()).append("targets", targets)
				.toString();
	}

	@Override
	public int compareTo(ConsentSignatureTypeGroup o) {
		int comparison = compareToLabeledId(o);
		if (comparison != 0) {
			return comparison;
		}
		// Only the number of targets is compared here, not their contents; a group with 2 targets
		// sorts after one with 1 when id and labels match.
		comparison = Integer.compare(targets.size(), o.targets.size());
		if (comparison != 0) {
			return comparison;
		}
		// CompareToBuilder checks array length first, so ["c"] sorts before ["a", "b"]; only equal
		// lengths are compared element by element.
		return new CompareToBuilder().append(getTypes().toArray(), o.getTypes().toArray()).toComparison();
	}
}
