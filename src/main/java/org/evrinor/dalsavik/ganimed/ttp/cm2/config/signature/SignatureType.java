package org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature;

import org.evrinor.dalsavik.ganimed.ttp.cm2.config.LabeledId;

/**
 * A signature type, known by its id.
 */
public class SignatureType extends LabeledId {
	public SignatureType(String id) {
		super(id, null);
	}
}
