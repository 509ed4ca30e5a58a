package org.evrinor.dalsavik.ganimed.ttp.cm2.dto.enums;

/**
 * The types of consent templates.
 */
public enum ConsentTemplateType {
	CONSENT, REVOCATION, REFUSAL
}
