package org.evrinor.dalsavik.ttp.util;

import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Readable ToStringStyle: short class name and no identity hash code.
 */
public class FlexibleToStringStyle extends ToStringStyle {
	private static final long serialVersionUID = -3907135127213384626L;
	public static final ToStringStyle THS_TO_STRING_STYLE = new FlexibleToStringStyle();

	private FlexibleToStringStyle() {
		super();
		setUseShortClassName(true);
		setUseIdentityHashCode(false);
	}
}
