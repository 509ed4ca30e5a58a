/*
 * Adds a list of signature types and a list of targets to the id and labels kept by the base
 * class.
 */
package org.evrinor.dalsavik.ganimed.ttp.cm2.config.signature;

import java.util.ArrayList;
import java.util.List;

import org.evrinor.dalsavik.ganimed.ttp.cm2.config.LabeledId;

/**
 * A group of signature types and the consent template types that it targets.
 */
public class SignatureTypeGroup extends LabeledId {
	private final List<SignatureType> types;
	private final List<SignatureTypeGroupTarget> targets;

	public SignatureTypeGroup() {
		// Gives a null id and empty, mutable type and target lists; the base class turns the null
		// labels into an empty list.
		this(null, new ArrayList<SignatureType>(), new ArrayList<SignatureTypeGroupTarget>(), null);
	}

	public SignatureTypeGroup(String id, List<SignatureType> types, List<SignatureTypeGroupTarget> targets, List<String> labels) {
		super(id, labels);
		// Types and targets are stored as passed, so a null argument stays null.
		this.types = types;
		this.targets = targets;
	}

	public List<SignatureType> getTypes() {
		return types;
	}

	public List<SignatureTypeGroupTarget> getTargets() {
		return targets;
	}
}
