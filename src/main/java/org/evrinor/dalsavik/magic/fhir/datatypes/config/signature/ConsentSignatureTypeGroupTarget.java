/*
 * Wraps one template target of a signature type group as a FHIR datatype: the targeted consent
 * template type and two flags, optional and exclude. The template type is stored as an enum name
 * in a FHIR string, and the flags as FHIR booleans. Values come in through the domain constructor,
 * the setters or capture, and unwrap rebuilds the domain target from the three getters.
 */
package org.evrinor.dalsavik.magic.fhir.datatypes.config.signature;

import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.DatatypeDef;
import ca.uhn.fhir.model.api.annotation.Description;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature.SignatureTypeGroupTarget;
import org.evrinor.dalsavik.ganimed.ttp.cm2.dto.enums.ConsentTemplateType;
import org.evrinor.dalsavik.ganimed.ttp.cm2.exceptions.InvalidExchangeFormatException;
import org.evrinor.dalsavik.magic.fhir.datatypes.FhirWrapperHelper;
import org.evrinor.dalsavik.magic.fhir.datatypes.FhirWrapperType;
import org.evrinor.dalsavik.ttp.util.FlexibleToStringStyle;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.StringType;

@DatatypeDef(name = "ConsentSignatureTypeGroupTarget")
public class ConsentSignatureTypeGroupTarget extends FhirWrapperType<SignatureTypeGroupTarget, ConsentSignatureTypeGroupTarget> {
	private static final long serialVersionUID = -1160514048378617708L;
	@Child(name = "name", order = 0)
	@Description(shortDefinition = "the name targeted consent template type")
	private StringType name = new StringType();
	@Child(name = "optional", order = 1)
	@Description(shortDefinition = "true if this target is optional")
	private BooleanType optional = new BooleanType();
	@Child(name = "exclude", order = 2)
	@Description(shortDefinition = "true if this target is for exclude")
	private BooleanType exclude = new BooleanType();

	public ConsentSignatureTypeGroupTarget() {
		super();
	}

	/**
	 * A null target is replaced by a default SignatureTypeGroupTarget, so the wrapper takes that
	 * object's name and flags.
	 */
	public ConsentSignatureTypeGroupTarget(SignatureTypeGroupTarget target) {
		super();
		if (target == null) {
			target = new SignatureTypeGroupTarget();
		}
		setName(target.getName());
		setOptional(target.isOptional());
		setExclude(target.isExclude());
	}

	@Override
	public SignatureTypeGroupTarget unwrap() throws InvalidExchangeFormatException {
		return new SignatureTypeGroupTarget(getName(), isOptional(), isExclude());
	}

	@Override
	public ConsentSignatureTypeGroupTarget createEmpty() {
		return new ConsentSignatureTypeGroupTarget();
	}

	@Override
	public void capture(ConsentSignatureTypeGroupTarget target) {
		// Capturing null copies from a fresh empty wrapper, which clears the name and both flags.
		if (target == null) {
			target = new ConsentSignatureTypeGroupTarget();
		}
		name = FhirWrapperHelper.copy(target.name);
		optional = FhirWrapperHelper.copy(target.optional);
		exclude = FhirWrapperHelper.copy(target.exclude);
	}

	public ConsentTemplateType getName() {
		// Converts the stored string back to ConsentTemplateType, with null passed as the fallback
		// value.
		return FhirWrapperHelper.fromEnumString(name, null, ConsentTemplateType.class);
	}

	public void setName(ConsentTemplateType name) {
		this.name = FhirWrapperHelper.toEnumString(name, this.name);
	}

	public boolean isOptional() {
		// False is passed as the fallback, so an unset flag reads as not optional.
		return FhirWrapperHelper.fromBoolean(optional, false);
	}

	public void setOptional(boolean optional) {
		this.optional = FhirWrapperHelper.toBoolean(optional, this.optional);
	}

	public boolean isExclude() {
		return FhirWrapperHelper.fromBoolean(exclude, false);
	}

	public void setExclude(boolean exclude) {
		this.exclude = FhirWrapperHelper.toBoolean(exclude, this.exclude);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		} else {
			ConsentSignatureTypeGroupTarget that = (ConsentSignatureTypeGroupTarget) o;
			// Compares the converted values from the getters rather than the FHIR fields, so an
			// unset flag and an explicit false count as equal.
			return new EqualsBuilder().append(getName(), that.getName()).append(isOptional(), that.isOptional()).append(isExclude(), that.isExclude()).isEquals();
		}
	}

	@Override
	public int hashCode() {
		// Built from the same getter values as equals, so equal targets produce the same hash.
		return new HashCodeBuilder(17, 37).append(getName()).append(isOptional()).append(isExclude()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, FlexibleToStringStyle.THS_TO_STRING_STYLE).append("name", getName()).append("optional", isOptional()).append("exclude", isExclude()).toString();
	}
}
