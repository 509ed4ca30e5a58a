/*
 * Holds an id and a list of labels; idsAsList maps a collection of these objects to their ids in
 * iteration order.
 */
package org.evrinor.dalsavik.ganimed.ttp.cm2.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Configuration object identified by an id and described by a list of labels.
 */
public class LabeledId {
	private final String id;
	private final List<String> labels;

	public LabeledId(String id, List<String> labels) {
		this.id = id;
		// A null labels argument becomes a new empty list, so getLabels never returns null; a list
		// that is passed in is kept as is.
		this.labels = labels == null ? new ArrayList<String>() : labels;
	}

	public String getId() {
		return id;
	}

	public List<String> getLabels() {
		return labels;
	}

	public static List<String> idsAsList(Collection<? extends LabeledId> labeledIds) {
		return labeledIds.stream().map(LabeledId::getId).collect(Collectors.toList());
	}
}
