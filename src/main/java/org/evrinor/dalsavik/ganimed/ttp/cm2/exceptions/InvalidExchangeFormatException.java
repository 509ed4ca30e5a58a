package org.evrinor.dalsavik.ganimed.ttp.cm2.exceptions;

/**
 * Thrown when an exchanged object cannot be turned back into its configuration object.
 */
public class InvalidExchangeFormatException extends Exception {
	private static final long serialVersionUID = 4622310979123407711L;
}
