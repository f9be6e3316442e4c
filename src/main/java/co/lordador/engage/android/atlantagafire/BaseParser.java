package co.lordador.engage.android.atlantagafire;

import java.util.List;

/**
 * abstract base class for parsing an xml file
 *
 */
public abstract class BaseParser {
	/**
	 * Creates a {@link BaseParser} instance.
	 */
	protected BaseParser() {
		super();
	}
	/**
	 * method called for parsing
	 * @return list of parsed objects, or null unless overridden
	 */
	public List parse() {
		return null;
	}

}
