package org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature;

import org.evrinor.dalsavik.ganimed.ttp.cm2.dto.enums.ConsentTemplateType;

/**
 * A consent template type targeted by a signature type group, with optional and exclude flags.
 */
public class SignatureTypeGroupTarget {
	private final ConsentTemplateType name;
	private final boolean optional;
	private final boolean exclude;

	public SignatureTypeGroupTarget() {
		this(null, false, false);
	}

	public SignatureTypeGroupTarget(ConsentTemplateType name, boolean optional, boolean exclude) {
		this.name = name;
		this.optional = optional;
		this.exclude = exclude;
	}

	public ConsentTemplateType getName() {
		return name;
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isExclude() {
		return exclude;
	}
}
